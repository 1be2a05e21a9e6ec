/*
 * Binds one NewsItemBean into the shared card views of an XYBaseViewHolder for NewsListAdapter2:
 * card background and margins, title, tags, time and source line, subscribe header, counters and
 * the share/praise/comment/collect bar. bindData only applies card styling and then theme colors;
 * the title, bottom info, subscribe header and operation bar are bound by separate public methods.
 * bindDataPayloads lets the adapter refresh just the counters or the subscribe header without a
 * full rebind. Views are fetched with getViewOrNull and skipped when absent, so one method works
 * across layouts that lack some views. Clicks on item sub-views are forwarded to the adapter's
 * item-view click listener with the bound position.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.advert.AppFlags;
import app.advert.ChannelListManager;
import app.advert.DateUtil;
import app.advert.FeatureConfig;
import app.advert.ReadStateColor;
import app.advert.TagBitmaps;

import app.adapter.NewsListAdapter2;

import java.util.List;

import app.holder.BaseItemHolder;

import app.download.ColorParser;
import app.download.CountFormatUtils;

import app.ui.AppRouter;
import app.ui.ShareDialogManager;
import app.ui.NewsTagUtils;

import user.UserManager;

/**
 * 新闻卡片显示
 */
public abstract class NewsCardViewHolder extends BaseItemHolder<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {
    /**
     * Pixel size of list_item_card_margin; 0 means not yet read, and bindCardMode loads it on
     * first use and then reuses it for this holder.
     */
    private int horizontalMargin;
    /**
     * Cached horizontal-video channel style; -1 means not read yet. It is only set when the
     * channel type is 2, so for other channels it stays -1 and the channel is re-checked on every
     * call.
     */
    private int hVideoChannelStyle = -1;
    /**
     * The build and channel flags are read once when the holder is constructed and then drive the
     * layout branches in the binding methods below.
     */
    public final boolean isZjMediaCenter = AppFlags.isPartnerBuild();
    public final boolean isEeds = AppFlags.isChannelF();
    public final boolean isAiyw = AppFlags.isChannelPrimary();
    public final boolean isNthh = AppFlags.isChannelTOrU();
    public final boolean isZssm = AppFlags.isBetaOrPilotBuild();

    public NewsCardViewHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // A null item leaves the views untouched; card styling runs before theme colors are
        // applied.
        if (data != null) {
            bindCardMode(holder, data, position);
            setThemeColor(holder);
        }
    }
    
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean data, int position, List<Object> payloads) {
        // The base class handles the payloads first; here only Integer payloads are acted on, and
        // any other payload types are ignored.
        super.bindDataPayloads(holder, data, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    // A properties payload rebinds only the praise, comment and collect counters
                    // from the adapter's current NewsPropertiesBean.
                    if (((Integer) payload).intValue() == NewsListAdapter2.PAYLOAD_PROPERTIES) {
                        setNewsProperties(holder, data, position);
                    } else if (((Integer) payload).intValue() == NewsListAdapter2.PAYLOAD_SUBSCRIBE &&
                        data.isSubscribe()) {
                        // A subscribe payload only rebinds the header for subscribe items, so a
                        // non-subscribe card's header visibility is not changed by this payload.
                        setSubscribeHeader(holder, data, position);
                    }
                }
            }
        }
    }
    
    //列表卡片样式
    private void bindCardMode(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The adapter's card style string together with its page style picks one of two card
        // treatments, or neither.
        String cardStyle = getAdapter().getCardStyle();
        // Because && binds tighter than ||, this reads as (non-empty and equal to "cankaodygz") or
        // pageStyle == 108.
        if (!TextUtils.isEmpty(cardStyle) &&
            TextUtils.equals(cardStyle, "cankaodygz") ||
            getAdapter().pageStyle == 108) {
            View itemRoot = holder.getViewOrNull(R.id.rl_item_root);
            if (itemRoot != null) {
                // Each item gets a distinct transition name, for example "skipDetail3" at position
                // 3.
                itemRoot.setTransitionName("skipDetail" + position);
                // Only the first row gets the rounded-top background, and only when the adapter
                // asks for it; every other row gets the flat empty_bg color.
                if (position == 0 && getAdapter().firstItemRoundTop) {
                    itemRoot.setBackgroundResource(R.drawable.shape_top_radius_12_white);
                } else {
                    itemRoot.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.empty_bg));
                }
            }
        } else if (getAdapter().pageStyle != 109 && AppThemeInstance.getInstance().getAppTheme()
            .getListStyle() == 2) {
            View itemRoot = holder.getViewOrNull(R.id.rl_item_root);
            if (itemRoot == null) {
                return;
            }
            // Style cards (content type 20) only get the card look when cardType is 1 and the card
            // is not a substation card; otherwise the method returns and keeps the layout's own
            // background.
            if (data.getContentType() == 20) {
                StyleCardBean styleCardBean = data.getStyleCardBean();
                if (styleCardBean.getCardType() != 1 || styleCardBean.isSubstation()) {
                    return;
                }
            } else if (data.getContentType() == 6) {
                if (data.getMListpattern() == 12) {
                    return;
                }
                NewsTopicBean topicBean = data.getTopicBean();
                if (topicBean.getCoverStyle() == 1 || topicBean.getCoverStyle() == 2) {
                    return;
                }
            }
            itemRoot.setBackgroundResource(R.drawable.shape_news_list_card);
            // This cast assumes the parent gives the item root MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) itemRoot.getLayoutParams();
            // The dimension is resolved once per holder and cached in horizontalMargin.
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.list_item_card_margin);

            }
            // Only the left and right margins change; the top and bottom margins stay as the
            // layout set them.
            layoutParams.rightMargin = layoutParams.leftMargin = horizontalMargin;
            itemRoot.setLayoutParams(layoutParams);
        }
    }
    
    //底部显示时间、来源、点赞、评论等
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean data, int position) {
        int i = data.getContentType();
        // Radio/TV content (types 22, 23, 26, 27) binds its own bottom info and skips this block.
        if (i != 22
            && i != 23
            && i != 26
            && i != 27) {
            // Tags are bound first so the tag slots are updated before the time and source line.
            bindTagView(holder, data);
            ImageView iv_news_close = (ImageView) holder.getViewOrNull(R.id.iv_news_close);
            // isTop 0 hides the top label. A pinned item shows the label and also hides the close
            // button.
            if (data.getIsTop() == 0) {
                holder.setViewVisibility(R.id.tv_top, View.GONE);
            } else {
                holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                if (iv_news_close != null) {
                    iv_news_close.setVisibility(View.GONE);
                }
            }
            // The close listener is attached whether or not the button is visible; a null view is
            // ignored by setOnItemViewClickListener.
            setOnItemViewClickListener(iv_news_close, position);
            TextView tv_news_time = holder.getTextView(R.id.tv_news_time);
            // In the isNthh flavor the time is never shown, and the close button switches to a
            // point icon with 10dp of left padding.
            if (isNthh) {
                tv_news_time.setVisibility(View.GONE);
                if (iv_news_close != null) {
                    iv_news_close.setImageResource(R.drawable.ic_news_close_point);
                    iv_news_close.setPadding(SizeUtils.dp2px(10), 0, 0, 0);
                }
            } else if (isZssm && data.isTopic()) {
                tv_news_time.setVisibility(View.GONE);
            } else {
                tv_news_time.setVisibility(View.VISIBLE);
                tv_news_time.setText(getDateTime(data));
            }
            // Counters are bound here as well as through the properties payload, so a full bind
            // and a partial refresh show the same numbers.
            setNewsProperties(holder, data, position);
            TextView tv_news_source = holder.getTextView(R.id.tv_news_source);
            // The source is hidden in the isAiyw and isZssm flavors and whenever the name is empty
            // or only whitespace.
            if (isAiyw || isZssm || TextUtils.isEmpty(data.getSourceName()) || TextUtils.isEmpty(data.getSourceName().trim())) {
                tv_news_source.setVisibility(View.GONE);
            } else {
                // In channel group E the source is held to one line and at most 10 characters, so
                // a 14-character name is cut to its first 10.
                if (AppFlags.isNewsChannelGroupE()) {
                    tv_news_source.setMaxLines(1);
                    tv_news_source.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
                tv_news_source.setVisibility(View.VISIBLE);
                tv_news_source.setText(data.getSourceName());
            }
            ImageView ivPaywall = (ImageView) holder.getViewOrNull(R.id.iv_paywall);
            if (ivPaywall != null) {
                // The paywall icon shows only for non-audio items with a pay amount above 0.
                ivPaywall.setVisibility(!data.isAudio() && data.getPayAmount() > 0 ? View.VISIBLE : View.GONE);
            }
            TextView tvRelationChannel = (TextView) holder.getViewOrNull(R.id.tv_relation_channel);
            if (tvRelationChannel != null) {
                // getRelationChannel decides whether a related-channel label applies; null or
                // empty hides the label.
                String channelName = getRelationChannel(data);
                if (!TextUtils.isEmpty(channelName)) {
                    tvRelationChannel.setVisibility(View.VISIBLE);
                    tvRelationChannel.setText(channelName);
                    int color = AppThemeInstance.getInstance().getThemeBaseColor();
                    tvRelationChannel.setTextColor(color);
                    // The label background uses the theme color at about 4% opacity with a 12dp
                    // corner value.
                    tvRelationChannel.setBackground(ColorParser.createRoundRectDrawable(0, 0,
                        com.blankj.utilcode.util.ColorUtils.setAlphaComponent(color, 0.04f),
                        SizeUtils.dp2px(12)));
                    Drawable drawable = ContextCompat.getDrawable(tvRelationChannel.getContext(), R.drawable.ic_right_arrow_red);
                    if (drawable != null) {
                        // The arrow is tinted to the theme color so it matches the label text.
                        drawable.setTint(color);
                        tvRelationChannel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                    tvRelationChannel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the channel using the item's channel id and the label text
                            // that was shown.
                            AppRouter.openChannelByIdAndName(holder.getContext(), data.getChannelId(), channelName);
                        }
                    });
                } else {
                    tvRelationChannel.setVisibility(View.GONE);
                }
            }
        }
    }
    
    //底部bottom shareLayout commentLayout commentLayout
    public void setBottomShareCommentPraise(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // showBottomShareCommentPraise decides between the operation bar and the plain bottom
        // container.
        if (showBottomShareCommentPraise(holder, data)) {
            // With the bar shown, the bottom container stays visible only in channel group E.
            holder.setVisible(R.id.ll_bottom_container, AppFlags.isNewsChannelGroupE());
            holder.setVisible(R.id.ll_opr_bar, true);
            View view_share = holder.getViewOrNull(R.id.shareLayout);
            if (view_share != null) {
                // Share is handled in this class; praise, comment and collect clicks are forwarded
                // to the adapter's listener.
                view_share.setOnClickListener(v -> share(data, holder));
            }
            View view_praise = holder.getViewOrNull(R.id.praiseLayout);
            if (view_praise != null) {
                setOnItemViewClickListener(view_praise, position);
            }
            View view_comments = holder.getViewOrNull(R.id.commentLayout);
            if (view_comments != null) {
                setOnItemViewClickListener(view_comments, position);
            }
            View view_collect = holder.getViewOrNull(R.id.collectLayout);
            if (view_collect != null) {
                setOnItemViewClickListener(view_collect, position);
            }
            // Praise and comment entries are then shown or hidden from the item's own switches.
            handleBottomOprBtnVisible(data, view_praise, view_comments);
        } else {
            // Without the bar, the plain bottom container is shown and the operation bar is
            // hidden.
            holder.setVisible(R.id.ll_bottom_container, true);
            holder.setVisible(R.id.ll_opr_bar, false);
        }
    }

    //底部属性
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView tv_visit = (TextView) holder.getViewOrNull(R.id.tv_visit);
        TextView tv_praise = (TextView) holder.getViewOrNull(R.id.tv_praise);
        TextView tv_comment = (TextView) holder.getViewOrNull(R.id.tv_comment);
        TextView tv_collect = (TextView) holder.getViewOrNull(R.id.tv_collect);
        NewsListAdapter2 adapter = getAdapter();
        // Counts and states come from the adapter's properties object for this item rather than
        // from the bean itself, which is what lets the properties payload refresh them.
        NewsPropertiesBean newsProperties = adapter.getNewsProperties(data);
        if (tv_praise != null) {
            // The left drawable reflects whether the user has praised, using the adapter's shared
            // drawables.
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(newsProperties.isPraise() ?
                adapter.getPraisedDrawable() : adapter.getUnpraisedDrawable(), null, null, null);
            int praiseCount = newsProperties.getPraiseCount();
            // A count of 0 or less shows an empty label instead of "0".
            if (praiseCount > 0) {
                tv_praise.setText(CountFormatUtils.formatCount(praiseCount));
            } else {
                tv_praise.setText("");
            }
        }
        if (tv_comment != null) {
            int commentCount = newsProperties.getCommentCount();
            // Comment counts are also blanked for shielded items.
            if (commentCount > 0 && !data.isShield()) {
                tv_comment.setText(CountFormatUtils.formatCount(commentCount));
            } else {
                tv_comment.setText("");
            }
        }
        final TextView tv_news_comment_num = (TextView) holder.getViewOrNull(R.id.tv_news_comment_num);
        if (tv_collect != null) {
            // The collect entry follows the same pattern as praise: the drawable shows the
            // collected state and the count is blank when 0 or less.
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(newsProperties.isCollected() ?
                adapter.getCollectedDrawable() : adapter.getUncollectedDrawable(), null, null, null);
            int collectCount = newsProperties.getCollectCount();
            if (collectCount > 0) {
                tv_collect.setText(CountFormatUtils.formatCount(collectCount));
            } else {
                tv_collect.setText("");
            }
        }
    }

    //标签样式
    public void bindTagView(XYBaseViewHolder holder, NewsItemBean newsBean) {
        // Up to three tags come from the comma-separated tally string, one per slot.
        final TextView tvTag1 = (TextView) holder.getViewOrNull(R.id.tv_news_special1);
        final TextView tvTag2 = (TextView) holder.getViewOrNull(R.id.tv_news_special2);
        final TextView tvTag3 = (TextView) holder.getViewOrNull(R.id.tv_news_special3);
        final String tally = newsBean.getTally();
        // An empty tally hides all three slots and stops here.
        if (TextUtils.isEmpty(tally)) {
            if (tvTag1 != null) {
                tvTag1.setVisibility(View.GONE);
            }
            if (tvTag2 != null) {
                tvTag2.setVisibility(View.GONE);
            }
            if (tvTag3 != null) {
                tvTag3.setVisibility(View.GONE);
            }
            return;
        }
        String content = tally;
        // The primary channel also strips "原创"; every build strips "书记稿" and "市长稿". Stripped words
        // leave empty entries: "原创,书记稿,热点" becomes ",,热点", so only the third slot shows 热点.
        if (AppFlags.isChannelPrimary()) {
            content = content.replace("原创", "");
        }
        content = content.replace("书记稿", "");
        content = content.replace("市长稿", "");
        // String.split drops trailing empty strings, so "热点,," yields one entry and slots two and
        // three are hidden.
        String[] tvtags = content.split(",");

        if (tvTag3 != null) {
            if (tvtags.length > 2 && !TextUtils.isEmpty(tvtags[2])) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tvtags[2]);
            } else {
                tvTag3.setVisibility(View.GONE);
            }
        }
        if (tvTag2 != null) {
            if (tvtags.length > 1 && !TextUtils.isEmpty(tvtags[1])) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tvtags[1]);
            } else {
                tvTag2.setVisibility(View.GONE);
            }
        }
        if (tvTag1 != null) {
            if (tvtags.length > 0 && !TextUtils.isEmpty(tvtags[0])) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tvtags[0]);
            } else {
                tvTag1.setVisibility(View.GONE);
            }
        }
    }

    //更新关注状态
    public void setSubscribeHeader(XYBaseViewHolder holder, NewsItemBean data, int position) {
        LinearLayout topLayout = (LinearLayout) holder.getViewOrNull(R.id.ll_subscribe_info);
        LinearLayout ll_news_property = (LinearLayout) holder.getViewOrNull(R.id.ll_news_property);
        View llMediaInfoBottom = holder.getViewOrNull(R.id.ll_media_info_bottom);
        boolean isSubscribeHidden = getAdapter().isHideSubscribe();
        // The adapter can force the header off even for subscribe items, which then take the
        // hidden branch.
        boolean isSubscribe = !isSubscribeHidden && data.isSubscribe();
        if (isSubscribe) {
            MediaBean mediaBean = data.getMediaBean();
            // A subscribe item without media info returns early, leaving the header views as they
            // were.
            if (mediaBean == null) {
                return;
            }
            String name = mediaBean.getMediaName();
            if (topLayout != null) {
                topLayout.setVisibility(View.VISIBLE);
            }
            if (llMediaInfoBottom != null) {
                llMediaInfoBottom.setVisibility(View.GONE);
            }
            // The logo is only loaded when the layout contains the logo view.
            if (holder.findView(R.id.iv_subscribe_logo) != null) {
                holder.loadImageSized(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
            }
            TextView tv_subscribe_name = (TextView) holder.getViewOrNull(R.id.tv_subscribe_name);
            if (tv_subscribe_name != null) {
                tv_subscribe_name.setText(name);
                tv_subscribe_name.setTextSize(16);
                tv_subscribe_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // The verified badge shows only when isVipAuthentication equals 1.
            holder.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            FollowButton followBtn = (FollowButton) holder.getViewOrNull(R.id.follow_btn);
            if (followBtn != null) {
                boolean isFollowed = UserManager.getInstance().isFollowed(mediaBean.getMediaId());
                // The follow button is visible only outside source type 111, for items from the
                // same publish site, with basic-function mode off, and when UserManager does not
                // report the media as followed.
                if (getAdapter().getSourceType() != 111
                    && data.fromSamePublishSite()
                        && !FeatureConfig.isFirstBasicFunction(holder.getContext())
                    && !isFollowed) {
                    followBtn.setVisibility(View.VISIBLE);
                } else {
                    followBtn.setVisibility(View.GONE);
                }
                // The button's followed state is then taken from the local media-follow table
                // instead, so visibility and displayed state come from two different sources.
                isFollowed = AppDataBase.getInstance(holder.getContext())
                    .mediaFollowDao()
                    .findByMediaId(mediaBean.getMediaId()) != null;
                followBtn.setFollowed(isFollowed);
                // Follow clicks are forwarded to the adapter's listener rather than handled here.
                setOnItemViewClickListener(followBtn, position);
            }
            if (topLayout != null) {
                // Tapping the header opens the media detail for this item's media.
                topLayout.setOnClickListener(v -> AppRouter.openMediaDetail(mediaBean));
            }
        } else {
            // Non-subscribe items, or items whose header is hidden by the adapter, hide both the
            // top header and the bottom media info.
            if (topLayout != null) {
                topLayout.setVisibility(View.GONE);
            }
            if (llMediaInfoBottom != null) {
                llMediaInfoBottom.setVisibility(View.GONE);
            }
        }
    }

    //标题
    public void setTitle(XYBaseViewHolder holder, NewsItemBean data, int position) {
        SpannableTextView tv_title = (SpannableTextView) holder.getTextView(R.id.tv_news_title);
        // Layouts without a title view are skipped.
        if (tv_title == null) {
            return;
        }
        holder.limitTwoLines(tv_title);
        if (!data.isRadioAndTelevision()) {
            // 广播电视节目标题不需着色
            ReadStateColor.setReadColor(tv_title, data.getId());
        }
        // The title is parsed as HTML before any icon is attached.
        final CharSequence sourceTitle = Html.fromHtml(data.getTitle());
        // Branch order sets precedence: a title tag wins over the live icon of type 18, then
        // radio/TV types 22 and 23, then programs, then plain text.
        String tagName = NewsTagUtils.getTitleTag(data);
        if (!TextUtils.isEmpty(tagName)) {
            // Rendering is posted to the title view's message queue and runs later on the UI
            // thread; the tag bitmap is rendered from the title view and its size is passed as the
            // icon size.
            tv_title.post(() -> {
                final Bitmap bitmap = TagBitmaps.renderTagBitmap(tv_title, R.layout.icon_vote_tag, tagName);
                tv_title.setTextWithIconSize(sourceTitle,
                    new BitmapDrawable(holder.getContext().getResources(), bitmap), bitmap.getWidth(),
                    bitmap.getHeight());
            });
        } else if (data.getContentType() == 18) {
            tv_title.post(() -> {
                // Type 18 items are expected to carry media info with a cast state.
                int castState = data.getMediaBean().getCastState();
                Drawable drawable;
                // States 0 and 3 are live, 1, 2 and 5 finished; any other state gets the
                // broadcast icon.
                switch (castState) {
                    case 0:
                    case 3:
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_living2);
                        break;
                    case 1:
                    case 2:
                    case 5:
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                        break;
                    default:
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                }
                if (drawable != null) {
                    tv_title.setTextWithIcon(sourceTitle, drawable);
                } else {
                    tv_title.setText(sourceTitle);
                }
            });
        } else if (data.getContentType() == 22 ||
            data.getContentType() == 23) {
            // Radio/TV items with an empty URL show a plain title; a URL adds the live icon.
            if (TextUtils.isEmpty(data.getRadioTelevisionBean().getUrl())) {
                tv_title.setText(sourceTitle);
            } else {
                Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_living2);
                if (drawable != null) {
                    tv_title.setTextWithIcon(sourceTitle, drawable);
                } else {
                    tv_title.setText(sourceTitle);
                }
            }
        } else if (data.isRadioAndTelevisionProgram()) {
            TelevisionRadioProgramBean bean = data.getTvRadioProgramBean();
            tv_title.setText(Html.fromHtml(bean.getProgramName()));
            // Program items show the program name instead of the item title and hide the view when
            // the name is empty.
            tv_title.setVisibility(TextUtils.isEmpty(bean.getProgramName()) ? View.GONE : View.VISIBLE);
        } else {
            tv_title.setText(sourceTitle);
        }
    }
    
    //新闻卡片分享处理
    public void share(NewsItemBean data, XYBaseViewHolder holder) {
        ShareInfo shareInfo = null;
        // Only articles and subscribe items with their bean present can be shared; any other item
        // leaves shareInfo null and nothing happens.
        if (data.isArticle() && data.getArticleBean() != null) {
            shareInfo = ShareInfo.getShareInfo(data.getArticleBean());
        } else if (data.isSubscribe() && data.getMediaBean() != null) {
            shareInfo = ShareInfo.getShareInfo(data.getMediaBean());
        }
        if (shareInfo != null) {
            // The listener is set on the shared dialog manager before the sheet opens; only a
            // successful share has an effect.
            ShareDialogManager.getInstance().setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // A successful share adds 1 to the adapter's share count for this item id and
                    // writes it into tv_share when that view is a TextView.
                    NewsPropertiesBean newsProperties = getAdapter().getNewsPropertiesById(data.getId());
                    newsProperties.setShareCount(newsProperties.getShareCount() + 1);
                    View view = holder.getViewOrNull(R.id.tv_share);
                    if (view instanceof TextView) {
                        int shareCount = newsProperties.getShareCount();
                        if (shareCount > 0) {
                            ((TextView) view).setText(CountFormatUtils.formatCount(shareCount));
                        } else {
                            ((TextView) view).setText("");
                        }
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
            // The sheet is shown on the holder's activity with the share info built above.
            ShareDialogManager.getInstance().showShareSheetWithOptions(holder.getActivity(), shareInfo, false);
        }
    }

    /**
     * The position is captured at bind time; the listener is looked up at click time, so a null
     * listener makes the click do nothing.
     */
    public void setOnItemViewClickListener(View view, int position) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });
        }
    }

    public void setThemeColor(XYBaseViewHolder holder) {
        // All three tag slots use the theme's base color.
        int color = AppThemeInstance.getInstance().getThemeBaseColor();
        holder.setTextColor(R.id.tv_news_special1, color);
        holder.setTextColor(R.id.tv_news_special2, color);
        holder.setTextColor(R.id.tv_news_special3, color);
        TextView tvTop = holder.getTextView(R.id.tv_top);
        if (tvTop != null) {
            // isNthh gives the top label a fixed text color and no background; other builds use
            // the theme color with a rounded drawable built from 0.5dp, the theme color, a 6%
            // alpha fill and 1dp.
            if (isNthh) {
                tvTop.setTextColor(Color.parseColor("#B80011"));
                tvTop.setBackground(null);
            } else {
                tvTop.setTextColor(color);
                tvTop.setBackground(ColorParser.createRoundRectDrawable(
                    SizeUtils.dp2px(0.5f), color,
                    com.blankj.utilcode.util.ColorUtils.setAlphaComponent(color, 0.06f),
                    SizeUtils.dp2px(1f)));
            }
        }
    }

    /**
     * True when the adapter's channel is the horizontal-video style 2 channel.
     */
    private boolean isHorizontalVideo2Channel() {
        // 样式只在频道为横版视频类型时读取一次
        if (hVideoChannelStyle < 0) {
            ChannelBean channelBean = getAdapter().getChannelBean();
            if (channelBean != null) {
                // The "sptuijian" alias returns true at once without caching anything.
                if (TextUtils.equals(channelBean.getAlias(), "sptuijian")) {
                    return true;
                }
                // For channel type 2 the theme's style is read once and cached; if that style is 2
                // the method returns true from then on.
                if (channelBean.getChannelType() == 2) {
                    hVideoChannelStyle = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
                }
            }
        }
        return hVideoChannelStyle == 2;
    }
    
    //底部日期
    public String getDateTime(NewsItemBean data) {
        // Content type 53 uses the program date format; every other type uses the news time format
        // with both flags false.
        if (data.getContentType() == 53) {
            return DateUtil.formatProgramDate(data.getPublishTime());
        }
        return DateUtil.formatNewsTime(data.getPublishTime(), false, false);
    }

    public String getRelationChannel(NewsItemBean itemBean) {
        // On page type 110 in the channel F build, the item's own channel name is returned
        // directly and may be empty.
        if (getAdapter() != null
            && getAdapter().getPageType() == 110
            && AppFlags.isChannelF()) {
            return itemBean.getChannelName();
        }
        // Otherwise the guide value for the item's channel is returned only when the current
        // channel is missing or not open-recommend and has a different name; for example, guide
        // "体育" while viewing a channel named "体育" returns null and the label is hidden.
        String guideValue = ChannelListManager.getGuideValue(itemBean.getChannelId());
        if (!TextUtils.isEmpty(guideValue)
            && getAdapter() != null
            && (getAdapter().getChannelBean() == null
            || !getAdapter().getChannelBean().isOpenRecommend())
            && !TextUtils.equals(guideValue,
            getAdapter().getChannelBean() == null ?
                "" : getAdapter().getChannelBean().getName())) {
            return guideValue;
        }
        return null;
    }
    
    public boolean showBottomShareCommentPraise(XYBaseViewHolder holder, NewsItemBean data) {
        // Basic-function mode always hides the operation bar.
        boolean hideBasicFun = FeatureConfig.isFirstBasicFunction(holder.getContext());
        if (hideBasicFun) {
            return false;
        }
        // Checks run in order: horizontal-video channel first, then group E subscribe items, then
        // videos in the isEeds or isZjMediaCenter builds, then isAiyw videos with list pattern 10;
        // anything else returns false.
        if (isHorizontalVideo2Channel()) {
            return true;
        } else if (AppFlags.isNewsChannelGroupE()) {
            return data.isSubscribe();
        } else if (isEeds || isZjMediaCenter) {
            return data.isVideo();
        } else if (isAiyw) {
            return data.isVideo() && data.getMListpattern() == 10;
        }
        return false;
    }

    //底部交互显示
    public void handleBottomOprBtnVisible(NewsItemBean adapterData, View itemViewPraise,
                                          View itemViewComments) {
        // Both switches start false, so items that are neither articles nor subscribe items, or
        // that lack a bean, hide praise and comments.
        boolean closeComment = false;
        boolean openPraise = false;
        if (adapterData.isArticle()) {
            NewsArticleBean articleBean = adapterData.getArticleBean();
            if (articleBean != null) {
                // closeComment is true when isComment is not 0 or isShield is not 1, and true
                // makes the comment entry visible; for example, isComment 0 with isShield 1 gives
                // false and the entry is hidden.
                closeComment = articleBean.getIsComment() != 0 || articleBean.getIsShield() != 1;
                openPraise = articleBean.getOpenPraise() == 1;
            }
        } else if (adapterData.isSubscribe()) {
            MediaBean bean = adapterData.getMediaBean();
            if (bean != null) {
                closeComment = bean.getIsComment() != 0 || bean.getIsShield() != 1;
                openPraise = bean.getOpenPraise() == 1;
            }
        }
        // 接口开关
        boolean opr_praise = openPraise;
        boolean opr_comment = closeComment;

        if (itemViewPraise != null) {
            // In group E, praise is only VISIBLE or GONE; elsewhere a view tagged "1" becomes
            // INVISIBLE so it keeps its space in the bar.
            if (AppFlags.isNewsChannelGroupE()) {
                itemViewPraise.setVisibility(opr_praise ? View.VISIBLE : View.GONE);
            } else {
                itemViewPraise.setVisibility(
                    opr_praise ? View.VISIBLE : TextUtils.equals("1", String.valueOf(itemViewPraise.getTag())) ?
                        View.INVISIBLE : View.GONE);
            }
        }
        if (itemViewComments != null) {
            // Comments follow the same tag rule: when off, a view tagged "1" keeps its space as
            // INVISIBLE and any other view collapses to GONE.
            itemViewComments.setVisibility(
                opr_comment ? View.VISIBLE : TextUtils.equals("1", String.valueOf(itemViewComments.getTag())) ?
                    View.INVISIBLE : View.GONE);
        }
    }
}
