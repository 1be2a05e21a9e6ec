/*
 * Binds a LeaderBean into a row for LeaderStyle1Adapter with no sizing and no click handling.
 * Glide loads the leader icon into iv_leader with no placeholder, and the name and administrative
 * level go to tv_name and tv_job through setTextOrHide.
 */
package com.dravator.basic.main.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;

import app.main.adapter.LeaderStyle1Adapter;

import app.holder.BaseItemHolder;

public class LeaderStyle1ItemHolder extends BaseItemHolder<LeaderStyle1Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle1ItemHolder(LeaderStyle1Adapter itemAdapter) {
        super(itemAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean leaderBean, final int position) {
        ImageView leaderImg = holder.getImageView(R.id.iv_leader);
        Glide.with(leaderImg).load(leaderBean.getLeaderIcon()).into(leaderImg);
        holder.setTextOrHide(R.id.tv_name, leaderBean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, leaderBean.getAdministrativeLevel());
    }
}
