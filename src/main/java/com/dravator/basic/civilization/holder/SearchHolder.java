/*
 * Binds one search-result row. It shows the institute name with each occurrence of the adapter's
 * current search tag wrapped in a red font tag, and chooses a badge from the possess type. The
 * select image is always hidden in this row.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.practice.SearchBean;

import civilization.adapter.ActionTypeAdapter;
import app.holder.BaseItemHolder;

public class SearchHolder<T> extends BaseItemHolder<ActionTypeAdapter, XYBaseViewHolder, T> {

    private TextView mTag;

    public SearchHolder(ActionTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, T data, int position) {

        SearchBean mSearchBean = (SearchBean) data;
        viewHolder.setTag(AppThemeInstance.getInstance().getThemeColorHex());
        viewHolder.setViewVisibility(R.id.iv_select_img, View.GONE);
        // An empty or null tag shows the plain name with no highlighting.
        if (TextUtils.isEmpty(getAdapter().getTag())) {
            viewHolder.setTextOrHide(R.id.tv_item_title, mSearchBean.getInstituteName());
        } else {
            // String.replace swaps every literal match, not regex matches. For example, tag "Park"
            // in "Park Hall" gives "<font color='red'>Park</font> Hall".
            String name = mSearchBean.getInstituteName().replace(getAdapter().getTag(), "<font color='red'>" + getAdapter().getTag() + "</font>");
            viewHolder.setTextOrHide(R.id.tv_item_title, name);
        }
        mTag = viewHolder.getTextView(R.id.tv_tag);
        // The tag is made visible first, so a recycled row hidden by the else branch reappears for
        // types 2 and 3.
        mTag.setVisibility(View.VISIBLE);
        // Only types 2 and 3 set the label and badge. Other values hide the tag.
        if (mSearchBean.getPossessType() == 2) {
            mTag.setText("所");
            mTag.setBackgroundResource(R.mipmap.ic_search_tag_red);
        }else if (mSearchBean.getPossessType() == 3) {
            mTag.setText("站");
            mTag.setBackgroundResource(R.mipmap.ic_search_tag_yellow);
        } else {
            mTag.setVisibility(View.GONE);
        }
    }
}
