/*
 * Horizontal list of recommended subscription accounts, where each NewsItemBean's SubscribeBean is
 * bound into a card with logo, name, description, VIP badge and follow button. Content clicks and
 * follow clicks are forwarded to a SubscribeActionListener, and a follow click also records the
 * clicked button in lastFollowView. After the follow request, the caller calls updateFollowState,
 * which writes the new state into the model and flips that recorded button. Card width and bottom
 * margin come from the screen width, a channel flag and the app theme.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.advert.AppFlags;
import app.download.AppContext;
import app.download.CountFormatUtils;
import app.widget.DisplayUtils;
import app.download.ImageLoader;
import app.ui.AppRouter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.WeMediaFont;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;

import user.UserManager;

import java.util.List;

/**
 * 推荐
 */
public class SubscribeRecommendAdapter extends RecyclerView.Adapter<SubscribeRecommendAdapter.SubscribeViewHolder> {
    public final static int MAX_RECOMMEND_COUNT = 6;

    public List<NewsItemBean> items;
    /**
     * Only stored and returned; nothing here reads it while binding.
     */
    public int selectedPosition;
    public final WeMediaFont weMediaFont;
    /**
     * Holds the button from the latest follow click that passed the login check. updateFollowState
     * casts and updates it, so a follow click must come before that call.
     */
    public View lastFollowView;
    public Context context;
    public SubscribeActionListener listener;
    public SubRecommendPresenter presenter;


    public SubscribeRecommendAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
        weMediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
        presenter = new SubRecommendPresenter(AppContext.getContext());
    }

    /**
     * Refresh replaces the list reference with data. Append adds to the current list, so that list
     * must be mutable. Both paths notify a full data set change, so the item count may change.
     */
    public void updateData(boolean isRefresh, List<NewsItemBean> data) {
        if (isRefresh) {
            items = data;
        } else {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }


    public List<NewsItemBean> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateFollowState(int position, int subscribeState) {
        // position should be the row whose button is held in lastFollowView, since the model is
        // updated by position but the view by reference.
        items.get(position).getSubscribeBean()
                .setIsSubscribe(subscribeState);
        ((FollowButton) lastFollowView).setFollowed(subscribeState == 1);
    }

    @Override
    public void onBindViewHolder(SubscribeViewHolder holder, int position) {
        final SubscribeBean subscribeBean = items.get(position).getSubscribeBean();
        // Listeners are replaced on every bind and capture this position's bean, so a recycled
        // view always reports the item it currently shows.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(subscribeBean);
                }
            }
        });

        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in returns here before lastFollowView is recorded, so
                // neither a listener call nor a later state update targets this button.
                if (AppRouter.isNotLoggedIn()) return;
                lastFollowView = v;
                if (listener != null) {
                    listener.onFollowClick(subscribeBean, v);
                }
            }
        });
        // 1 means subscribed; any other value shows the unfollowed state.
        holder.followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);
        if (UserManager.getInstance().isCurrentUser(subscribeBean.getId())) {
            // INVISIBLE rather than GONE keeps the button's space, so the card layout stays the
            // same for the user's own account.
            holder.followButton.setVisibility(View.INVISIBLE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(subscribeBean.getName());
        // An empty or null description falls back to the account name.
        final String desc = TextUtils.isEmpty(subscribeBean.getDescription()) ? subscribeBean.getName() : subscribeBean.getDescription();
        holder.descView.setText(CountFormatUtils.formatText(desc));

        holder.vipBadge.setVisibility(subscribeBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        ImageLoader.loadImage(3, context, holder.logoView, subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootView.getLayoutParams();
        // List style 2 removes the gap below the card; every other style gets 12 dp, converted to
        // pixels.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(12.0F);
        }
        holder.rootView.setLayoutParams(layoutParams);
    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_recommend_type_one, parent, false);
        rootView.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        final ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Card width is a fraction of the screen width. For example, a 1080 px wide screen gives
        // 400 px (1080 / 2.7) for channel group E and 300 px (1080 / 3.6) otherwise, so about 2.7
        // or 3.6 cards are visible at once.
        layoutParams.width = (int) (DisplayUtils.getScreenWidth(rootView.getContext()) / (AppFlags.isNewsChannelGroupE() ? 2.7d : 3.6d));
        return new SubscribeViewHolder(rootView);
    }

    public static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView logoView;
        public TextView nameView;
        public FollowButton followButton;
        public TextView descView;
        public ImageView vipBadge;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            logoView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            followButton = itemView.findViewById(R.id.follow_btn);
            descView = itemView.findViewById(R.id.tv_desc);
            vipBadge = itemView.findViewById(R.id.iv_v);
        }
    }

    public void setListener(SubscribeActionListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface SubscribeActionListener {
        void onContentClick(SubscribeBean subscribeBean);

        void onFollowClick(SubscribeBean subscribeBean, View followView);
    }
}
