/*
 * Binds one reservable base in the list: its name with the adapter's search tag highlighted, its
 * cover image, and two buttons that open the calendar screen. The reserve tag is always shown. The
 * history button shows only when the base reports an existing reservation. Both buttons pass the
 * same base id and max count and differ only in the is_subs flag.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.practice.BaseListBean;

import civilization.adapter.ActionTypeAdapter;
import app.holder.BaseItemHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import app.download.ImageLoader;

public class SubsItemHolder<T> extends BaseItemHolder<ActionTypeAdapter, XYBaseViewHolder, T> {
    public ImageView mCoverImg;

    public String searchKey;

    public SubsItemHolder(ActionTypeAdapter adapter) {
        super(adapter);
        // This is only the initial value; bindData reads the adapter tag again before using it.
        searchKey = adapter.getTag();
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, T data, int position) {

        BaseListBean mSubsBean = (BaseListBean) data;
        // The key is read on every bind, so a new search highlights with the current tag.
        searchKey = getAdapter().getTag();
        viewHolder.setTag(AppThemeInstance.getInstance().getThemeColorHex());
        if (TextUtils.isEmpty(searchKey)) {
            viewHolder.setTextOrHide(R.id.tv_title, mSubsBean.getBaseName());
        } else {
            // String.replace wraps every literal match. For example, key "Lake" in "Lake Base"
            // gives "<font color='red'>Lake</font> Base".
            String name = mSubsBean.getBaseName().replace(searchKey, "<font color='red'>" + searchKey + "</font>");
            viewHolder.setTextOrHide(R.id.tv_title, name);
        }
        mCoverImg = viewHolder.getView(R.id.iv_cover);

        ImageLoader.load(2, mCoverImg.getContext(), mCoverImg, mSubsBean.getImgPath());
        viewHolder.setViewVisibility(R.id.tv_subs_tag, View.VISIBLE);
        // Only a value of 1 shows the history button; any other value hides it.
        viewHolder.setViewVisibility(R.id.tv_subs_history, mSubsBean.getIsHaveReservation() == 1 ? View.VISIBLE : View.GONE);
        // The background is reset on each bind, so a recycled view always gets the transparent
        // shape.
        viewHolder.getView(R.id.tv_subs_history).setBackground(ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.shape_tran_bg));


        // The history button sends is_subs false, while the reserve tag below sends true; the
        // other extras match.
        viewHolder.setOnClick(R.id.tv_subs_history, view -> {
            ARouter.getInstance().build("/civilization/calendarActivity")
                    .withString("base_id", mSubsBean.getId())
                    .withInt("max_count", mSubsBean.getMaxNum())
                    .withBoolean("is_subs", false)
                    .navigation();

        });
        viewHolder.setOnClick(R.id.tv_subs_tag, view -> {
            ARouter.getInstance().build("/civilization/calendarActivity")
                    .withString("base_id", mSubsBean.getId())
                    .withInt("max_count", mSubsBean.getMaxNum())
                    .withBoolean("is_subs", true)
                    .navigation();

        });
    }
}
