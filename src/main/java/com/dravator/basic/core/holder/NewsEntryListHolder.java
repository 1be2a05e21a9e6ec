/*
 * Binds one sign-up record, showing its title and formatted creation time.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

import app.adapter.EntryAdapter;
import app.advert.DateUtil;
import app.holder.BaseItemHolder;

/**
 * One sign-up of the user: the title of what was signed up for and when.
 */
public class NewsEntryListHolder extends BaseItemHolder<EntryAdapter, XYBaseViewHolder, CloudEntryDetailResult> {

    public NewsEntryListHolder(EntryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CloudEntryDetailResult item, int position) {
        holder.setTextOrHide(R.id.tv_title, item.getTitle());
        // Only a non-empty time is formatted; an empty or null one passes null for the date view.
        holder.setTextOrHide(R.id.tv_date, TextUtils.isEmpty(item.getCreateTime()) ? null : DateUtil.formatDate(item.getCreateTime()));
    }
}
