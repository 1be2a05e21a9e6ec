/*
 * Binds one vertical video page from a NewsItemBean and leaves each field that differs by source
 * to a subclass's abstract getters. bindData stores the page in the holder field, sets up the
 * player and texts, then runs the same update methods the list calls later when praise, comment,
 * share or follow state changes. Those update methods act on the stored page and do nothing before
 * the first bind. Taps go through the adapter's callback, which is looked up at tap time.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.ShortVideoAdapter;
import app.download.CountFormatUtils;
import app.download.ImageLoader;
import app.holder.BaseItemHolder;

/**
 * One page of the vertical short-video feed: the player (tagged with its item), title, source,
 * follow button and the praise / comment / share counts. Taps go to the adapter's
 * VideoActionListener with the page position. The subclasses read the fields from the item's
 * media or article bean.
 */
public abstract class BaseVerticalVideoHolder extends BaseItemHolder<ShortVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    /** The page this holder last bound; the list updates it in place through the methods below. */
    public XYBaseViewHolder holder;

    public BaseVerticalVideoHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }

    public abstract String getPlayUrl(NewsItemBean item);

    public abstract String getCoverUrl(NewsItemBean item);

    public abstract String getSource(NewsItemBean item);

    public abstract int getCommentCount(NewsItemBean item);

    public abstract int getPraiseCount(NewsItemBean item);

    public abstract int getIsPraise(NewsItemBean item);

    public abstract int getOpenPraise(NewsItemBean item);

    public abstract int getIsComment(NewsItemBean item);

    public abstract int getIsShield(NewsItemBean item);

    /** Whether the item's media is followed; null when the item has no media to follow. */
    public abstract Boolean getFollowed(NewsItemBean item);

    public XYVerticalPlayer getVideoPlayer() {
        // Null until bindData has run once; after that it is the player of the last bound page.
        return holder == null ? null : holder.getView(R.id.video_player);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // Must come first: changeFollowState, changePraise, initComment and initShare below read
        // this field and return early while it is null.
        this.holder = holder;
        ShortVideoAdapter adapter = getAdapter();
        XYVerticalPlayer player = holder.getView(R.id.video_player);
        // The item is stored as the player's tag, so it can be read back from the player view
        // alone.
        player.setTag(item);
        player.setUp(getPlayUrl(item), true, item.getTitle());
        ImageView cover = player.getCoverImage();
        String coverUrl = getCoverUrl(item);
        // The cover is loaded only when the player has a cover view and the subclass gives a
        // non-empty URL; otherwise the cover is left as it was.
        if (cover != null && !TextUtils.isEmpty(coverUrl)) {
            ImageLoader.load(3, holder.getContext(), cover, coverUrl);
        }
        holder.setTextOrHide(R.id.tv_title, item.getTitle());
        holder.setTextOrHide(R.id.tv_source, getSource(item));

        Boolean followed = getFollowed(item);
        // A null follow state hides the follow button and skips setting its text, for example a
        // media video whose item has no media bean.
        holder.setViewVisibility(R.id.tv_follow, followed == null ? View.GONE : View.VISIBLE);
        if (followed != null) {
            changeFollowState(followed, item.getId());
        }
        // Praise is shown only when the adapter allows praise and the item's openPraise is
        // non-zero; its text and state are still written below either way.
        holder.setViewVisibility(R.id.tv_praise,
                adapter.isEnablePraise() && getOpenPraise(item) != 0 ? View.VISIBLE : View.GONE);
        changePraise(item.getId(), getIsPraise(item), getPraiseCount(item));
        initComment(item.getId(), getCommentCount(item), getIsComment(item), getIsShield(item));
        initShare(item.getShareCount(), item.getId());

        // position is captured at bind time, so the callbacks receive the position this page had
        // when it was bound.
        holder.setOnClick(R.id.tv_praise, v -> {
            if (adapter.getCallback() != null) adapter.getCallback().onPraiseClick(position);
        });
        holder.setOnClick(R.id.tv_comment, v -> {
            if (adapter.getCallback() != null) adapter.getCallback().onCommentClick(position);
        });
        holder.setOnClick(R.id.tv_share, v -> {
            if (adapter.getCallback() != null) adapter.getCallback().onShareClick(position);
        });
        holder.setOnClick(R.id.tv_follow, v -> {
            if (adapter.getCallback() != null) adapter.getCallback().onFollowClick(position);
        });
        holder.setOnClick(R.id.tv_source, v -> {
            if (adapter.getCallback() != null) adapter.getCallback().onItemClick(position);
        });
        // Hands the player to the callback under the adapter's key for this item, and only if a
        // callback is set at bind time.
        if (adapter.getCallback() != null) {
            adapter.getCallback().onPlayerBind(adapter.getItemKey(item), player);
        }
    }

    /** Shows the comment count; comments closed or shielded hide the button. */
    public void initComment(String id, int commentCount, int isComment, int isShield) {
        if (holder == null) return;
        // Example: comments enabled, isComment 1 and isShield 0 give a visible button; isComment 0
        // or isShield 1 hides it whatever the count.
        boolean open = getAdapter().isEnableComment() && isComment != 0 && isShield != 1;
        holder.setViewVisibility(R.id.tv_comment, open ? View.VISIBLE : View.GONE);
        TextView comment = holder.getView(R.id.tv_comment);
        // A count of 0 or less shows the word label instead of a number; larger counts are
        // formatted by CountFormatUtils.
        comment.setText(commentCount > 0 ? CountFormatUtils.formatCount(commentCount) : "评论");
    }

    /** Shows the praise state (1 praised) and count. */
    public void changePraise(String id, int state, int praiseCount) {
        if (holder == null) return;
        TextView praise = holder.getView(R.id.tv_praise);
        // Any state other than 1 shows the button unselected.
        praise.setSelected(state == 1);
        praise.setText(praiseCount > 0 ? CountFormatUtils.formatCount(praiseCount) : "赞");
    }

    public void initShare(int shareCount, String id) {
        if (holder == null) return;
        TextView share = holder.getView(R.id.tv_share);
        // A share count of zero or less shows the word label in place of a number.
        share.setText(shareCount > 0 ? CountFormatUtils.formatCount(shareCount) : "分享");
    }

    public void changeFollowState(boolean followed, String id) {
        if (holder == null) return;
        TextView follow = holder.getView(R.id.tv_follow);
        // Text and selected state are set together so they always match.
        follow.setText(followed ? "已关注" : "+关注");
        follow.setSelected(followed);
    }

    /**
     * Parses a count string for subclasses: "12" gives 12, " 7 " gives 7 after trimming, and null,
     * empty or non-numeric text such as "1.2k" gives 0.
     */
    static int toInt(String count) {
        if (TextUtils.isEmpty(count)) return 0;
        try {
            return Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
