/*
 * Binds one share option by setting the icon from the item's drawable resource id and passing its
 * title to setTextOrHide.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;

import com.dravator.basic.core.R;

import app.adapter.ShareAdapter;

import app.holder.BaseItemHolder;

import app.ui.ShareDialogManager;

public class ShareHolder extends BaseItemHolder<ShareAdapter, XYBaseViewHolder, ShareDialogManager.ShareItem> {
    public ShareHolder(ShareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ShareDialogManager.ShareItem bean, int position) {
        ImageView shareIcon = (ImageView) holder.getView(R.id.share_icon);
        shareIcon.setImageResource(bean.getIcon());
        holder.setTextOrHide(R.id.share_name, bean.getTitle());
    }
}
