/*
 * Binds a LeaderBean for LeaderStyleNthhAdapter with no sizing or click handling. Unlike the other
 * leader holders it loads getLeaderListIcon rather than getLeaderIcon, using ic_user_default as
 * placeholder, then fills the name and level.
 */
package com.dravator.basic.main.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;

import app.main.adapter.LeaderStyleNthhAdapter;

import app.holder.BaseItemHolder;

public class LeaderStyleNthhItemHolder extends BaseItemHolder<LeaderStyleNthhAdapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyleNthhItemHolder(LeaderStyleNthhAdapter itemAdapter) {
        super(itemAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean leaderBean, final int position) {
        ImageView leaderImg = holder.getImageView(R.id.iv_leader);
        Glide.with(leaderImg).load(leaderBean.getLeaderListIcon()).placeholder(R.drawable.ic_user_default).into(leaderImg);
        holder.setTextOrHide(R.id.tv_name, leaderBean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, leaderBean.getAdministrativeLevel());
    }

}
