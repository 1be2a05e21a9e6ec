/*
 * Maps each news item to a view type and a registered holder, and keeps the per-item praise,
 * collect and comment properties that holders read. getItemType picks a type from the content
 * type, the style card, the topic and finally the list pattern, and the constructor registers the
 * holder for each of those types. Properties arrive through setProperties or updateProperties, are
 * stored by news id in propertiesMap and trigger a rebind with PAYLOAD_PROPERTIES. Most other
 * members are page settings stored for holders, with several pairs of names reaching the same
 * field.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsAdvertPictureHolder;
import com.dravator.basic.core.holder.MinshengExpressStyleHolder;
import com.dravator.basic.core.holder.NewsAdvertVideoHolder;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoCQLJHolder;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsRecommendVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsSmallPicRightHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.SubstationHolder;
import com.dravator.basic.core.holder.TopicStyleHolder;
import com.dravator.basic.core.holder.TopicTimelineHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.advert.AppFlags;
import app.holder.BaseItemHolder;

/**
 * The news list adapter: one view type per list pattern of the item (subclasses choose their own
 * types), a holder registered per type, and the properties (praise / collect / comment counts) of
 * the shown items kept by news id so holders can show and update them.
 */
public class NewsListAdapter2 extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {
    /**
     * Integer payloads passed to notifyItemChanged so that holders refresh only one aspect of a
     * row; this class itself sends only PAYLOAD_PROPERTIES.
     */
    public static final int PAYLOAD_AUDIO = 1;
    public static final int PAYLOAD_FOLLOW = 2;
    public static final int PAYLOAD_PROPERTIES = 3;
    public static final int PAYLOAD_SUBSCRIBE = 4;
    public static final int PAYLOAD_LIVE_PROGRAM = 5;
    public static final int PAYLOAD_REFRESH_ALL = 6;
    public static final int PAYLOAD_REFRESH_ITEM = 7;
    public static final int PAYLOAD_UPDATE_RECOMMEND = 8;

    /** Advert rows that AdvertManager inserts into the feed (content type 40000). */
    public static final int TYPE_ADVERT_PICTURE = 40000;
    public static final int TYPE_ADVERT_VIDEO = 40001;
    /** List patterns of plain feed rows: 1 the row with its picture on the right, 10 the video row. */
    public static final int TYPE_SMALL_PIC_RIGHT = 1;
    public static final int TYPE_VIDEO = 10;
    /**
     * Style cards (content type 20) by card type, as StyleCardMoreActivity and NewsFragmentPresenter
     * read them: 2 the horizontal video strip, 3 the short-video strip, 7 the minsheng card; a sub-site
     * card (substation) has its own row.
     */
    public static final int TYPE_STYLE_CARD = 2000;
    public static final int TYPE_STYLE_CARD_SUBSTATION = 2100;
    /** Topics (content type 6) with their own look (NewsCardViewHolder.bindCardMode): list pattern 12, cover style 1 or 2. */
    public static final int TYPE_TOPIC_TIMELINE = 612;
    public static final int TYPE_TOPIC_STYLE = 600;

    /** List style of the page (108 media detail, 109 ...); set by setListStyle / setStyle. */
    public int pageStyle;
    /**
     * Kept for holders to read; nothing in this class reads it.
     */
    public boolean firstItemRoundTop;
    /** 107 close, 111 praise. */
    public int listType;
    /**
     * Zero means no fixed type; BaseVideoAdapter returns a non-zero value from getItemType for
     * every row instead of choosing per item.
     */
    public int itemType;

    /**
     * May be null, in which case getChannelId, getChannelName and getChannelCode all return null.
     */
    public ChannelBean channelBean;
    public int channelType;
    public boolean hasHeader;
    public Fragment fragment;
    public int pageIdentityHashCode;
    public boolean mediaDetailStyle;
    public int sourceTag;
    public boolean nested;
    public Object listConfig;
    public String cardStyle;
    public String ratio;
    public int sceneType;
    public boolean unPlayable;
    public NewsItemBean playTagBean;
    public NewsItemBean selectedItem;
    /**
     * The last whole result given to setProperties, kept as given, while propertiesMap collects
     * the beans of every result so far.
     */
    public NewsPropertiesResult propertiesResult;
    /**
     * Keyed by news id, the same key getItemKey returns; entries are added or replaced but never
     * removed, so properties outlive a reset of the items.
     */
    public final Map<String, NewsPropertiesBean> propertiesMap = new HashMap<>();

    public NewsListAdapter2(Context context) {
        super(context);
        // Each type is registered with its layout and holder class; a type that getItemType
        // returns is expected to have one of these registrations.
        registerHolder(TYPE_ADVERT_PICTURE, R.layout.news_item_advert_picture, NewsAdvertPictureHolder.class);
        registerHolder(TYPE_ADVERT_VIDEO, R.layout.news_item_advert_video, NewsAdvertVideoHolder.class);
        registerHolder(TYPE_SMALL_PIC_RIGHT, R.layout.news_item_small_pic_right, NewsSmallPicRightHolder.class);
        registerHolder(TYPE_VIDEO, R.layout.news_item_video, NewsVideoHolder.class);
        // Group E shows the horizontal strip in its own look, as NewsMultiTypeAdapter does its rows.
        if (AppFlags.isNewsChannelGroupE()) {
            // AppFlags is read once here, so the holder chosen for card type 2 is fixed for the
            // life of this adapter.
            registerHolder(TYPE_STYLE_CARD + 2, R.layout.news_item_recommend_horizontal_video, NewsRecommendHorizontalVideoCQLJHolder.class);
        } else {
            registerHolder(TYPE_STYLE_CARD + 2, R.layout.news_item_recommend_horizontal_video, NewsRecommendHorizontalVideoHolder.class);
        }
        registerHolder(TYPE_STYLE_CARD + 3, R.layout.news_item_recommend_horizontal_video, NewsRecommendVerticalVideoHolder.class);
        registerHolder(TYPE_STYLE_CARD + 7, R.layout.news_item_style_card_strip, MinshengExpressStyleHolder.class);
        registerHolder(TYPE_STYLE_CARD_SUBSTATION, R.layout.news_item_style_card_strip, SubstationHolder.class);
        registerHolder(TYPE_TOPIC_TIMELINE, R.layout.news_item_topic_timeline_card, TopicTimelineHolder.class);
        registerHolder(TYPE_TOPIC_STYLE, R.layout.news_item_topic_style, TopicStyleHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean data) {
        // An item with content type 40000 but no advert bean is not treated as an advert and falls
        // through to the checks below.
        if (data.getContentType() == 40000 && data.getAdvertBean() != null) {
            return data.getAdvertBean().isVideo() ? TYPE_ADVERT_VIDEO : TYPE_ADVERT_PICTURE;
        }
        StyleCardBean card = data.getStyleCardBean();
        if (data.getContentType() == 20 && card != null) {
            // For example, a non-substation card of card type 3 gives 2000 + 3 = 2003, the
            // vertical video strip; a substation card gives 2100 whatever its card type.
            return card.isSubstation() ? TYPE_STYLE_CARD_SUBSTATION : TYPE_STYLE_CARD + card.getCardType();
        }
        NewsTopicBean topic = data.getTopicBean();
        // Checked before the cover style, so a topic with list pattern 12 becomes a timeline even
        // with cover style 1 or 2, and this check does not need the topic bean.
        if (data.getContentType() == 6 && data.getMListpattern() == 12) {
            return TYPE_TOPIC_TIMELINE;
        }
        if (data.getContentType() == 6 && topic != null && (topic.getCoverStyle() == 1 || topic.getCoverStyle() == 2)) {
            return TYPE_TOPIC_STYLE;
        }
        // Everything else uses the list pattern as its type, so pattern 1 gets the small-picture
        // row and 10 the video row.
        return data.getMListpattern();
    }

    @Override
    public String getItemKey(NewsItemBean data) {
        // The news id; the same id is the key into propertiesMap.
        return data.getId();
    }

    // ---- channel ----
    public void setChannel(ChannelBean channel) {
        this.channelBean = channel;
    }

    /**
     * Same as setChannel.
     */
    public void setChannelBean(ChannelBean channel) {
        setChannel(channel);
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public ChannelBean getChannel() {
        return channelBean;
    }

    public String getChannelId() {
        return channelBean == null ? null : channelBean.getId();
    }

    public String getChannelName() {
        return channelBean == null ? null : channelBean.getName();
    }

    public String getChannelCode() {
        return channelBean == null ? null : channelBean.getLongCode();
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * Returns the channel type set through setChannelType.
     */
    public int getPageType() {
        return channelType;
    }

    // ---- style and flags ----
    public void setListStyle(int style) {
        this.pageStyle = style;
    }

    /**
     * Same as setListStyle.
     */
    public void setStyle(int style) {
        setListStyle(style);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Returns listType, the value set through setListType.
     */
    public int getSourceType() {
        return listType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPageIdentityHashCode(int hashCode) {
        this.pageIdentityHashCode = hashCode;
    }

    public void setMediaDetailStyle(boolean mediaDetailStyle) {
        this.mediaDetailStyle = mediaDetailStyle;
    }

    /** The subscribe row is hidden on a media's own page. */
    public boolean isHideSubscribe() {
        // True only when setMediaDetailStyle(true) was called.
        return mediaDetailStyle;
    }

    public void setSourceTag(int sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    public void setListConfig(Object listConfig) {
        this.listConfig = listConfig;
    }

    public Object getListConfig() {
        return listConfig;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setCardStyle(String cardStyle) {
        this.cardStyle = cardStyle;
    }

    public String getCardStyle() {
        return cardStyle;
    }

    public void setUnPlayable(boolean unPlayable) {
        this.unPlayable = unPlayable;
    }

    public boolean isUnPlayable() {
        return unPlayable;
    }

    /**
     * Same as isUnPlayable.
     */
    public boolean isUnPlay() {
        return unPlayable;
    }

    public NewsItemBean getPlayTagBean() {
        return playTagBean;
    }

    public void setPlayTagBean(NewsItemBean playTagBean) {
        this.playTagBean = playTagBean;
    }

    public NewsItemBean getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(NewsItemBean selectedItem) {
        this.selectedItem = selectedItem;
    }

    // ---- items ----
    /** Header rows before the first news row. */
    public int getHeaderCount() {
        // Rows in this adapter start at this offset, which is why every item index below is
        // shifted by it before a notify call.
        return getHeaderLayoutCount();
    }

    public void setData(boolean reset, List<NewsItemBean> list) {
        // setData and updateItems both only forward to setItems.
        setItems(reset, list);
    }

    public void updateItems(boolean reset, List<NewsItemBean> list) {
        setItems(reset, list);
    }

    // ---- properties ----
    public NewsPropertiesBean getProperties(NewsItemBean item) {
        // A null item or a null id gives null, as does an id with no stored properties.
        return item == null ? null : getPropertiesById(item.getId());
    }

    public NewsPropertiesBean getNewsProperties(NewsItemBean item) {
        return getProperties(item);
    }

    public NewsPropertiesBean getNewsProperties(String id) {
        return getPropertiesById(id);
    }

    public NewsPropertiesBean getPropertiesById(String id) {
        return id == null ? null : propertiesMap.get(id);
    }

    public NewsPropertiesBean findPropertiesById(String id) {
        return getPropertiesById(id);
    }

    public NewsPropertiesBean getNewsPropertiesById(String id) {
        return getPropertiesById(id);
    }

    public NewsPropertiesResult getPropertiesResult() {
        return propertiesResult;
    }

    /** Stores the properties of the result by news id and rebinds the rows with the property payload. */
    public void setProperties(NewsPropertiesResult result) {
        // The result is kept even when null; a null result or list stores nothing but still
        // rebinds the rows below.
        this.propertiesResult = result;
        if (result != null && result.getList() != null) {
            for (NewsPropertiesBean bean : result.getList()) {
                // Beans without an id are skipped; for a repeated id the later bean replaces the
                // earlier one.
                if (bean != null && bean.getId() != null) {
                    propertiesMap.put(bean.getId(), bean);
                }
            }
        }
        // The range skips the header rows: with 2 headers and getItemCount of 12, positions 2 to
        // 11 are rebound with PAYLOAD_PROPERTIES, so holders refresh only the counts.
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount() - getHeaderLayoutCount(), PAYLOAD_PROPERTIES);
    }

    public void setPropertiesResult(NewsPropertiesResult result) {
        setProperties(result);
    }

    public void updateNewsProperties(NewsPropertiesResult result) {
        setProperties(result);
    }

    /** Replaces the properties of one news item and rebinds its row. */
    public void updateProperties(NewsPropertiesBean bean) {
        // A null bean or one without an id changes nothing and triggers no rebind.
        if (bean == null || bean.getId() == null) {
            return;
        }
        propertiesMap.put(bean.getId(), bean);
        List<NewsItemBean> items = getItems();
        // The whole list is scanned and every row whose id matches is rebound, so an item shown
        // twice is updated in both places; index 4 with 1 header is adapter position 5.
        for (int i = 0; i < items.size(); i++) {
            if (bean.getId().equals(items.get(i).getId())) {
                notifyItemChanged(i + getHeaderLayoutCount(), PAYLOAD_PROPERTIES);
            }
        }
    }

    // ---- icons ----
    public Drawable getPraiseIcon() {
        return getUnpraisedDrawable();
    }

    public Drawable getPraiseSelectedIcon() {
        return getPraisedDrawable();
    }

    public Drawable getPraisedDrawable() {
        // Each call loads the drawable from resources; drawables of one resource share their
        // state, so a caller that tints one should mutate it first, as
        // BaseVideoAdapter.getLikedDrawable does.
        return ContextCompat.getDrawable(context, R.drawable.ic_praise);
    }

    public Drawable getUnpraisedDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
    }

    public Drawable getCollectedDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_live_collect_selected);
    }

    public Drawable getUncollectedDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_live_collect);
    }

    /** Width:height ratio of cover images in this list, as "w:h". */
    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /** The holder cached for the given view type and item key, or null. */
    public BaseItemHolder findHolder(int viewType, String key) {
        // Looks up a holder through getBinder by the view type and the item key from getItemKey.
        return getBinder(viewType, key);
    }

    /** Called when a row's view is attached; rows need no work here by default. */
    public void onChildViewAttach(View view, int position) {
    }
}
