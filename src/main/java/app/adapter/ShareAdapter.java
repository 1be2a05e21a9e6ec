/*
 * Share panel adapter with three layouts that all use ShareHolder. The layout for every item comes
 * from the panel-wide shareStyle rather than from the item itself.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShareHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import app.ui.ShareDialogManager;

public class ShareAdapter extends BaseNewsAdapter<ShareDialogManager.ShareItem, XYBaseViewHolder> {
    public static final int TYPE_DEFAULT = 1;//默认
    public static final int TYPE_POSTER = 2;//海报
    public static final int TYPE_VERTICAL = 3;//内容和海报分享垂直

    public ShareAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DEFAULT, R.layout.share_item, ShareHolder.class);
        registerHolder(TYPE_POSTER, R.layout.share_poster_item, ShareHolder.class);
        registerHolder(TYPE_VERTICAL, R.layout.share_item_vertical, ShareHolder.class);
    }

    @Override
    public int getItemType(ShareDialogManager.ShareItem item) {
        // 0, the unset default, maps to TYPE_DEFAULT; 1 to 3 are returned as they are and match
        // the registered layouts.
        return shareStyle == 0 ? TYPE_DEFAULT : shareStyle;
    }

    @Override
    public String getItemKey(ShareDialogManager.ShareItem item) {
        // The key is the item's hashCode as a string, so two items with equal hash codes share a
        // key.
        return item.hashCode() + "";
    }

    public int shareStyle;

    /**
     * Only stores the value; the new style applies when items are next typed and bound.
     */
    public void setShareStyle(int style) {
        this.shareStyle = style;
    }


}
