/*
 * Binds a LeaderBean into a row for LeaderAdapter: it sizes ll_container, loads the leader icon
 * with Glide, and fills the name and administrative level. A tap opens the leader detail route
 * with the bean in a bundle. Position 0 gets the fixed width from getHeaderWidth and every other
 * position fills its parent, so the first item stands apart in width.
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

import app.main.adapter.LeaderAdapter;

import app.holder.BaseItemHolder;

import com.alibaba.android.arouter.launcher.ARouter;

import app.widget.DisplayUtils;

public class LeaderItemHolder extends BaseItemHolder<LeaderAdapter, XYBaseViewHolder, LeaderBean> {

    public LeaderItemHolder(LeaderAdapter itemAdapter) {
        super(itemAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean leaderBean, final int position) {
        LinearLayout itemLL = (LinearLayout) holder.getView(R.id.ll_container);

        // Both branches set width and height, so a reused view that was last bound at position 0
        // does not keep the header width at another position.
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

        itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bean travels as a Parcelable under "LEADER_DATA", the key the detail route
                // is given.
                bundle.putParcelable("LEADER_DATA", leaderBean);
                ARouter.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
            }
        });

        ImageView leaderImg = holder.getImageView(R.id.iv_leader);
        Glide.with(leaderImg).load(leaderBean.getLeaderIcon()).into(leaderImg);
        holder.setTextOrHide(R.id.tv_name, leaderBean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, leaderBean.getAdministrativeLevel());
    }

    /**
     * Width is 22dp plus a third of what is left after six 7dp margins, with integer division
     * truncating. For a 1080 px screen where dp2px(7) is 21 and dp2px(22) is 66: (1080 - 126) / 3
     * = 318, plus 66 gives 384 px.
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
