/*
 * Variant of NewsListAdapter2 that renders every item with one custom-ratio layout and holder. The
 * constructor registers view type 13, and getItemViewType returns 13 for each position. The ratio
 * string set by setRatio is handed back through the overridden getRatio.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCustomRatioHolder;

/**
 * 自定义高宽比
 */
public class NewsCustomRatioAdapter extends NewsListAdapter2 {

    public String ratio;

    public String title;

    public String getTitle() {
        return title;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getRatio() {
        // Null until setRatio is called.
        return this.ratio;
    }

    public NewsCustomRatioAdapter(Context context) {
        super(context);
        registerHolder(13, R.layout.news_item_custom_ratio, NewsCustomRatioHolder.class);
    }

    @Override
    public int getItemViewType(int position) {
        return 13;
    }




}
