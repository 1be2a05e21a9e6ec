/*
 * Adapter rendering every XcLiveBean with one view type, 10011, registered to the
 * news_item_xc_live layout and XcHolder.
 */
package subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.XcHolder;

import app.adapter.MultiItemAdapter;

public class XcLiveAdapter extends MultiItemAdapter<XcLiveBean, XYBaseViewHolder> {

    public static final int TYPE_XC_LIVE = 10011;

    /**
     * Stays 0 until setColumns is called; this class never reads it.
     */
    public int columns;

    public XcLiveAdapter(Context mContext) {
        super(mContext);
        registerHolder(TYPE_XC_LIVE, R.layout.news_item_xc_live, XcHolder.class);
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    @Override
    public int getItemType(XcLiveBean xcLiveBean) {
        return TYPE_XC_LIVE;
    }

    @Override
    public String getItemKey(XcLiveBean newsItemBean) {
        // Every item gets the same empty key, so keys cannot tell two items apart.
        return "";
    }

}
