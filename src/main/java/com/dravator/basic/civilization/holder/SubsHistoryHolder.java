/*
 * Binds one entry of the user's reservation history: base name, address, a colored status from the
 * reservation result, and an optional introduction framed by left and right images. Only a waiting
 * reservation shows the edit icon. Tapping that icon reopens the calendar screen in update mode
 * with this history bean attached. Every branch sets visibility both ways, so recycled rows don't
 * keep an earlier row's state.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;

import civilization.adapter.ActionTypeAdapter;
import app.holder.BaseItemHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import app.download.AppContext;

public class SubsHistoryHolder<T> extends BaseItemHolder<ActionTypeAdapter, XYBaseViewHolder, T> {


    private TextView mTvStatus;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvDesc;

    public SubsHistoryHolder(ActionTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, T data, int position) {

        MySubsHistoryBean mSubsBean = (MySubsHistoryBean) data;

        // String.valueOf renders a null base name as the text "null" rather than an empty value.
        viewHolder.setTextOrHide(R.id.tv_title, String.valueOf(mSubsBean.getBaseName()));
        mTvStatus = viewHolder.getView(R.id.tv_status);
        // Result 0 is waiting and the only state that shows the edit icon; 1 is success and 2 is
        // failure. Any other value hides the status label.
        mTvStatus.setVisibility(View.VISIBLE);
        // The label is made visible just above, so only the default branch needs to hide it again.
        switch (mSubsBean.getReservationResult()) {
            case 0:
                mTvStatus.setTextColor(AppContext.getApplication().getResources().getColor(R.color.subs_wait));
                mTvStatus.setText("待确认");
                viewHolder.setViewVisibility(R.id.iv_edit_reser, View.VISIBLE);
                break;
            case 1:
                mTvStatus.setTextColor(AppContext.getApplication().getResources().getColor(R.color.subs_success));
                mTvStatus.setText("预约成功");
                viewHolder.setViewVisibility(R.id.iv_edit_reser, View.GONE);
                break;
            case 2:
                mTvStatus.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_tit_99_66));
                mTvStatus.setText("预约失败");
                viewHolder.setViewVisibility(R.id.iv_edit_reser, View.GONE);
                break;
            default:
                mTvStatus.setVisibility(View.GONE);
                viewHolder.setViewVisibility(R.id.iv_edit_reser, View.GONE);
        }
        viewHolder.setTextOrHide(R.id.tv_base_address, mSubsBean.getBaseAddress());

        mIvLeft = viewHolder.getView(R.id.iv_left);
        mIvRight = viewHolder.getView(R.id.iv_right);
        mTvDesc = viewHolder.getView(R.id.tv_desc_info);
        // An empty or null introduction hides the text and both side images together; a non-empty
        // one shows all three.
        if (TextUtils.isEmpty(mSubsBean.getIntroduce())) {
            mIvLeft.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
        } else {
            mIvLeft.setVisibility(View.VISIBLE);
            mIvRight.setVisibility(View.VISIBLE);
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(String.valueOf(mSubsBean.getIntroduce()));
        }

        // The listener is registered on every bind, but only case 0 makes the icon visible. The
        // extras mark update mode and carry the base id, the max count parsed with
        // Integer.valueOf, and this bean, which withParcelable requires to be a Parcelable.
        viewHolder.setOnClick(R.id.iv_edit_reser, view -> {
            ARouter.getInstance().build("/civilization/calendarActivity")
                    .withBoolean("is_subs", true)
                    .withBoolean("isUpdate", true)
                    .withString("base_id", mSubsBean.getBaseId())
                    .withInt("max_count", Integer.valueOf(mSubsBean.getMaxNum()))
                    .withParcelable("mHistoryBean", mSubsBean)
                    .navigation();

        });
    }
}
