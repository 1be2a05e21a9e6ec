/*
 * Binds a message row from QueryMessageByMediaListBean: the sender's portrait, name, sign,
 * formatted time, content and a reply-status label. The holder is raw-typed, so each item is cast.
 * The label's text, background and text color depend on the state and, for unanswered messages, on
 * whether the blue theme is active.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.subscribe.R;

import app.advert.DateUtil;

import app.holder.BaseItemHolder;

public class QueryGiveMessageByMediaHolder extends BaseItemHolder {
    public QueryGiveMessageByMediaHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object data, int position) {
        QueryMessageByMediaListBean bean = (QueryMessageByMediaListBean) data;
        TextView qaStatus = (TextView) holder.getTextView(R.id.qa_status);

        // A null or empty portrait URL shows the placeholder resource instead of starting a load.
        if(!TextUtils.isEmpty(bean.getUserPortrait())){
            holder.loadCircleImage(R.id.iv_quest_img,bean.getUserPortrait());
        }else {
            holder.showImageResource(R.id.iv_quest_img,R.drawable.ic_circle_replace);
        }
        holder.getTextView(R.id.tv_quest_name).setText(bean.getUserName());
        // Empty or null sign and content values are replaced with "" before they reach
        // setTextOrHide, so it never receives null for them.
        if (!TextUtils.isEmpty(bean.getUserSign())) {
            holder.setTextOrHide(R.id.tv_quest_sign, bean.getUserSign());
        } else {
            holder.setTextOrHide(R.id.tv_quest_sign, "");
        }
        holder.setTextOrHide(R.id.tv_quest_time, DateUtil.formatTime(bean.getCreateTime(), false));
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.setTextOrHide(R.id.qa_personal_content,  "");
        } else {

            holder.setTextOrHide(R.id.qa_personal_content, bean.getContent());
        }
        // Only a state exactly equal to "1" gets the replied style; TextUtils.equals accepts a
        // null state, which falls to the unanswered branch.
        if (TextUtils.equals("1", bean.getState())) {
            qaStatus.setText(holder.getContext().getString(R.string.has_replay));
            qaStatus.setBackgroundResource(R.drawable.ic_no_reply_btn);
            qaStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));

        } else {
            qaStatus.setText(holder.getContext().getString(R.string.string_unanswered));
            if(AppThemeInstance.getInstance().isBlueTheme()){
                qaStatus.setBackgroundResource(R.mipmap.ic_btn_shadow_blue);
            }else {
                qaStatus.setBackgroundResource(R.drawable.politic_shape_complain_type_selected_red);
            }
            qaStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));

        }
    }
}
