/*
 * Lists newspaper periods with a single view type. Every LastPeriodBean is bound by
 * ShowNewsPaperHolder using the news_read_paper_item layout registered in the constructor.
 */
package app.main.adapter;

import android.content.Context;

import app.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ShowNewsPaperHolder;

public class NewsPaperAdapter extends MultiItemAdapter<LastPeriodBean, XYBaseViewHolder> {


    public final static int DEFAULT_VIEW_TYPE = 0;

    public NewsPaperAdapter(Context context) {
        super(context);
        registerHolder(DEFAULT_VIEW_TYPE, R.layout.news_read_paper_item, ShowNewsPaperHolder.class);
    }

    @Override
    public String getItemKey(LastPeriodBean item) {
        // Returns null for every item, so no per-item key is supplied.
        return null;
    }

    @Override
    public int getItemType(LastPeriodBean item) {
        return DEFAULT_VIEW_TYPE;
    }

}
