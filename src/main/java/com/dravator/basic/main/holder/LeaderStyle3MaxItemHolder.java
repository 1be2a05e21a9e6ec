/*
 * Binds a LeaderBean for LeaderStyle3Adapter without touching any layout size. Tapping
 * ll_container opens "/main/LeaderDetailActivity" with the bean as a Parcelable under
 * "LEADER_DATA". The icon loads with ic_user_default as placeholder, and the name and
 * administrative level go through setTextOrHide.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;

import app.main.adapter.LeaderStyle3Adapter;

import app.holder.BaseItemHolder;

import com.alibaba.android.arouter.launcher.ARouter;

import app.widget.DisplayUtils;

public class LeaderStyle3MaxItemHolder extends BaseItemHolder<LeaderStyle3Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle3MaxItemHolder(LeaderStyle3Adapter itemAdapter) {
        super(itemAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean leaderBean, final int position) {
        LinearLayout itemLL = (LinearLayout) holder.getView(R.id.ll_container);
        // Setting the listener again on each bind replaces the old one, so a reused container
        // opens the bean it now shows.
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
     * Computes (screen width - 6 x 7dp) / 3 with no extra margin. For a 1080 px screen where
     * dp2px(7) is 21, that gives 318 px, truncated by integer division.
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
