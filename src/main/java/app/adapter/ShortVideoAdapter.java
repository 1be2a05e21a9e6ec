/*
 * Shows full-screen vertical short videos. Each entry is either subscribed media or an article,
 * and both use the same layout with a different holder. Before each bind, the praise switch on the
 * item's bean is turned off unless keepPraise has been set. itemMap and addItemPraise update
 * praise counts on MediaBean or ArticleDetailResult values by key. Player, seek, praise, share,
 * comment and follow events are routed to the VideoActionListener stored in callback.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.HashMap;

import app.holder.BaseItemHolder;

/**
 * 短视频适配器：支持订阅/文章两种类型。
 */
public class ShortVideoAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * The two types differ only in holder class; both use item_short_video.
     */
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_ARTICLE = 2;

    public static final int MAX_ITEMS = 100;

    /**
     * Values are expected to be MediaBean or ArticleDetailResult; addItemPraise ignores any other
     * type. The map may be null when the one-argument constructor is used.
     */
    public HashMap<String, Object> itemMap;

    public boolean enablePraise;
    public boolean enableComment;
    public VideoActionListener callback;
    /**
     * Defaults to false, so by default every bind zeroes openPraise.
     */
    public boolean keepPraise;

    public ShortVideoAdapter(Context context) {
        this(context, null, true, true);
    }

    public ShortVideoAdapter(Context context, HashMap<String, Object> itemMap, boolean enablePraise, boolean enableComment) {
        super(context);
        this.itemMap = itemMap;
        this.enablePraise = enablePraise;
        this.enableComment = enableComment;

        int layoutId = R.layout.item_short_video;
        registerHolder(TYPE_MEDIA, layoutId, MediaVerticalVideoHolder.class);
        registerHolder(TYPE_ARTICLE, layoutId, NormalVerticalVideoHolder.class);
    }

    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, int position) {
        // The bean is changed before super binds, so the holder already sees openPraise as 0. The
        // change stays on the bean itself, so it persists after setKeepPraise(true) is called
        // later.
        if (!keepPraise) {
            // 不保留点赞时关闭条目的点赞开关
            NewsItemBean item = getItem(position);
            if (item.isSubscribe()) {
                MediaBean bean = item.getMediaBean();
                if (bean != null) {
                    bean.setOpenPraise(0);
                }
            } else {
                NewsArticleBean bean = item.getArticleBean();
                if (bean != null) {
                    bean.setOpenPraise(0);
                }
            }
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        // The type is chosen from content type, while onBindViewHolder checks item.isSubscribe()
        // to pick the bean.
        if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
            return TYPE_MEDIA;
        }
        return TYPE_ARTICLE;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @Override
    public BaseItemHolder getBinder(int itemType, String itemKey) {
        BaseItemHolder holder = super.getBinder(itemType, itemKey);
        return holder;
    }

    /**
     * Returns whatever the bean's addPraise returns. It returns 0 when the map is null, when the
     * key is absent, or when the value is neither supported type.
     */
    public int addItemPraise(String key, boolean isPraise) {
        if (itemMap != null && itemMap.containsKey(key)) {
            Object item = itemMap.get(key);
            if (item instanceof MediaBean) {
                return ((MediaBean) item).addPraise(isPraise);
            }
            if (item instanceof ArticleDetailResult) {
                return ((ArticleDetailResult) item).addPraise(isPraise);
            }
        }
        return 0;
    }

    public void setKeepPraise(boolean keepPraise) {
        this.keepPraise = keepPraise;
    }

    public boolean isEnablePraise() {
        return enablePraise;
    }

    public boolean isEnableComment() {
        return enableComment;
    }

    public HashMap<String, Object> getItemMap() {
        return itemMap;
    }

    public void setCallback(VideoActionListener callback) {
        this.callback = callback;
    }

    public VideoActionListener getCallback() {
        return callback;
    }

    /**
     * Most callbacks identify the video by adapter position. onPlayerBind identifies it by item
     * key.
     */
    public interface VideoActionListener {
        void onPlayerBind(String itemKey, XYVerticalPlayer player);
        void onProgressUpdate(int pos, long progress);
        void startTracking();
        void stopTracking();
        void onPraiseClick(int pos);
        void onPlayStateChanged(int pos);
        void onSeekTo(long progress, int pos);
        void onShareClick(int pos);
        void onCommentClick(int pos);
        void onItemClick(int pos);
        void onFollowClick(int pos);
    }
}
