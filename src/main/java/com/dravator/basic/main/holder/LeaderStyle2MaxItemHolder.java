/*
 * Binds a LeaderBean for LeaderStyle2Adapter like the plain style-2 holder, but it sizes and
 * listens on the inner ll_container instead of the root. A tap opens "/main/LeaderDetailActivity"
 * with the bean as a Parcelable under "LEADER_DATA". Glide shows ic_user_default while the icon
 * loads. Its header width drops the extra 22dp that the other style-2 holder adds.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;

import app.main.adapter.LeaderStyle2Adapter;

import app.holder.BaseItemHolder;

import com.alibaba.android.arouter.launcher.ARouter;

import app.widget.DisplayUtils;

public class LeaderStyle2MaxItemHolder extends BaseItemHolder<LeaderStyle2Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle2MaxItemHolder(LeaderStyle2Adapter itemAdapter) {
        super(itemAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean leaderBean, final int position) {
        LinearLayout itemLL = (LinearLayout) holder.getView(R.id.ll_container);

        // Position 0 takes the computed width; the else branch restores MATCH_PARENT, so a
        // container reused from position 0 does not stay narrow.
        if (position == 0) {
            ViewGroup.LayoutParams llp = itemLL.getLayoutParams();
            llp.width = getHeaderWidth(itemLL.getContext());
            llp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemLL.setLayoutParams(llp);
        } else {
            ViewGroup.LayoutParams llp = itemLL.getLayoutParams();
            llp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemLL.setLayoutParams(llp);
        }

        // Each bind replaces the previous listener, so a tap always opens the bean currently bound
        // to this row, not one from an earlier binding.
        itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("LEADER_DATA", leaderBean);
                ARouter.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
            }
        });

        ImageView leaderImg = holder.getImageView(R.id.iv_leader);
        Glide.with(leaderImg).load(leaderBean.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(leaderImg);
        holder.setTextOrHide(R.id.tv_name, leaderBean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, leaderBean.getAdministrativeLevel());
    }

    /**
     * Returns (screen width - 6 x 7dp) / 3 with no added margin. For a 1080 px screen where
     * dp2px(7) is 21, that is (1080 - 126) / 3 = 318 px; integer division drops any remainder.
     */
    private int getHeaderWidth(Context context) {
        int screenwidth = com.dravator.luck.picture.lib.tools.ScreenUtils.getScreenWidth
                (context);
        int mlCount = 6;
        int marginleft = DisplayUtils.dp2px(7);
        int ct = 3;
        int w = (screenwidth - (marginleft * mlCount)) / ct;
        return w;
    }
}
