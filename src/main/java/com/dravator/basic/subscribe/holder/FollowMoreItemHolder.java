/*
 * Binds one subscribed-account row for FollowMoreAdapter: logo, name with the adapter's search key
 * highlighted, a verification badge and a follow button. A full bind goes through bindData. A
 * partial update whose payload is the Integer 11 goes through bindDataPayloads and changes only
 * the button's followed state. Taps on the button are forwarded to the adapter's item click
 * listener with the row position.
 */
package com.dravator.basic.subscribe.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import subscribe.adapter.FollowMoreAdapter;

import java.util.List;

import app.holder.BaseItemHolder;

import user.UserManager;

import app.download.ImageLoader;
import app.download.CountFormatUtils;

public class FollowMoreItemHolder extends BaseItemHolder<FollowMoreAdapter, XYBaseViewHolder, SubscribeBean> {
    public FollowMoreItemHolder(FollowMoreAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, SubscribeBean data, int position) {
        Context context = holder.getContext();
        ImageView imageView = (ImageView) holder.getImageView(R.id.iv_logo);
        ImageLoader.loadImageWithError(3, context, imageView, data.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView tvTitle = holder.getTextView(R.id.tv_name);
        // The highlight path runs only when the adapter holds a non-empty search key; a null or
        // empty key sets the plain name and builds no span.
        if (!TextUtils.isEmpty(getAdapter().getSearchKey())) {
            tvTitle.setText(CountFormatUtils.highlightKeyword(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4), data.getName(), getAdapter().getSearchKey()));
        } else {
            tvTitle.setText(data.getName());
        }
        holder.setViewVisibility(R.id.tv_summary, View.GONE);
        holder.setViewVisibility(R.id.iv_logo_v, data.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        FollowButton tvSubs = (FollowButton) holder.getView(R.id.btn_subs);
        // Only an isSubscribe of 1 marks the button followed; any other value shows it unfollowed.
        tvSubs.setFollowed(data.getIsSubscribe() == 1);
        // The button is hidden when the row's id matches the current user's, so a user gets no
        // follow control on their own entry.
        tvSubs.setVisibility(UserManager.getInstance().isCurrentUser(data.getId()) ? View.GONE : View.VISIBLE);
        holder.setOnClick(R.id.btn_subs, v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, SubscribeBean data, int position, List<Object> payloads) {
        // The base implementation runs first, and the loop below then changes only the follow
        // button.
        super.bindDataPayloads(holder, data, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object bundle : payloads) {
                if (bundle instanceof Integer) {
                    // payload 11 refreshes only the follow state
                    if ((int) bundle == 11) {
                        FollowButton tvSubs = (FollowButton) holder.getView(R.id.btn_subs);
                        tvSubs.setFollowed(data.getIsSubscribe() == 1);
                    }
                }
            }
        }
    }
}
