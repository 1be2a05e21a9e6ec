/*
 * Binds a LeaderBean for LeaderStyle3Adapter, setting the size on the holder's root view. Position
 * 0 gets the width from getHeaderWidth and later positions match the parent. The icon loads
 * through Glide with ic_user_default as placeholder, and the name and level fill tv_name and
 * tv_job. No click listener is attached here.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;

import app.main.adapter.LeaderStyle3Adapter;

import app.holder.BaseItemHolder;

import app.widget.DisplayUtils;

public class LeaderStyle3ItemHolder extends BaseItemHolder<LeaderStyle3Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle3ItemHolder(LeaderStyle3Adapter itemAdapter) {
        super(itemAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean leaderBean, final int position) {
        View itemView = holder.rootView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

        // Width and height are set in both branches, so a root view first bound at position 0 is
        // reset to MATCH_PARENT when it is reused further down.
        if (position == 0) {
            layoutParams.width = getHeaderWidth(holder.getContext());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // The changed parameters take effect only once they are set back on the view.
        itemView.setLayoutParams(layoutParams);
        ImageView leaderImg = holder.getImageView(R.id.iv_leader);

        Glide.with(leaderImg).load(leaderBean.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(leaderImg);

        holder.setTextOrHide(R.id.tv_name, leaderBean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, leaderBean.getAdministrativeLevel());
    }

    /**
     * Returns 22dp plus a third of (screen width - 6 x 7dp). For 1080 px with dp2px(7) = 21 and
     * dp2px(22) = 66: 66 + (1080 - 126) / 3 = 66 + 318 = 384 px.
     */
    private int getHeaderWidth(Context context) {
        int screenwidth = com.dravator.luck.picture.lib.tools.ScreenUtils.getScreenWidth
                (context);
        int mlCount = 6;
        int marginleft = DisplayUtils.dp2px(7);
        int margin = DisplayUtils.dp2px(22);
        int ct = 3;
        int w = margin + (screenwidth - (marginleft * mlCount)) / ct;
        return w;
    }
}
