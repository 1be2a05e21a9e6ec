package com.dravator.certification.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.modle_media_certification.R;

import app.holder.BaseItemHolder;
import tallavo.adapter.CertificationInfoAdapter;

/**
 * One line of certification information; the adapter takes items of any type, so the line shows
 * the item's text.
 */
public class CertificationInfoHolder<T> extends BaseItemHolder<CertificationInfoAdapter, XYBaseViewHolder, T> {

    public CertificationInfoHolder(CertificationInfoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        holder.setTextOrHide(R.id.tv_title, item == null ? null : String.valueOf(item));
    }
}
