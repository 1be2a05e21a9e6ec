/*
 * Shows reporter live entries. Only content type 17 maps to the registered NewsReporterLiveHolder,
 * and items are keyed by id. It also stores a current id and an auto-play flag that callers can
 * set and read.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsReporterLiveHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ReporterLiveAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    private static final int TYPE_CONTENT_REPORTER_LIVE_STATE = 17;

    public ReporterLiveAdapter(Context context) {
        super(context);
        registerHolder(TYPE_CONTENT_REPORTER_LIVE_STATE, R.layout.news_item_reporter_live_video, NewsReporterLiveHolder.class);

    }


    /**
     * Both values are only stored and returned here; nothing in this class reads them.
     */
    public String currentId;
    public boolean autoPlay;

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        // Any content type other than 17 maps to type 0, for which no holder is registered in this
        // adapter.
        if (newsItemBean.getContentType() == TYPE_CONTENT_REPORTER_LIVE_STATE) {
            return newsItemBean.getContentType();
        }
        return 0;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }
}
