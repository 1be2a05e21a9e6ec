/*
 * Static wrappers that turn page and behaviour events into calls on the single AnalyticsTracker
 * instance, with one static flag acting as the on/off switch for every report. Page data arrives
 * as a PageInfoBean, often built by the fromPopData, fromArticle or fromTopic converters, and idOf
 * picks the identifier sent with each event. Enter and exit are paired by the caller, who keeps
 * the enter timestamp and passes it back on exit. Follow, search and shielding events carry plain
 * values and are encoded into trackItem strings instead of a bean.
 */
package app.ui;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import analytics.AnalyticsTracker;

/**
 * Page and behaviour statistics on {@link PageInfoBean}: page enter / exit (with reading depth and
 * duration), collect, praise, comment, share, follow, search and shielding. Events go to
 * {@link AnalyticsTracker}; nothing is sent between {@link #stop()} and {@link #start()}.
 */
public final class PageStatistics {

    /**
     * Starts true, so events are sent even if start() is never called; every reporting method
     * returns early while it is false.
     */
    private static boolean started = true;

    private PageStatistics() {
    }

    public static void start() {
        started = true;
        // The tracker is switched as well, so it is silenced too and not only these wrappers.
        AnalyticsTracker.getInstance().setEnabled(true);
    }

    public static void stop() {
        started = false;
        AnalyticsTracker.getInstance().setEnabled(false);
    }

    public static void reportInstall() {
        if (!started) {
            return;
        }
        AnalyticsTracker.getInstance().trackPage(true, "install");
    }

    /** A page view of the given content. */
    public static void report(PageInfoBean info) {
        if (!started || info == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackPageView(true, idOf(info), info.getTitle(), info.getUrl(),
                info.getChannelId(), info.getChannelName(), String.valueOf(info.getContentType()));
    }

    public static void reportShare(PageInfoBean info) {
        if (!started || info == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackShare(String.valueOf(info.getType()), idOf(info), info.getTitle(),
                info.getUrl(), info.getChannelId(), info.getChannelName());
    }

    public static void onPageEnter(PageInfoBean info) {
        onPageEnter(info, null);
    }

    public static void onPageEnter(PageInfoBean info, PageInfoBean referer) {
        if (!started || info == null) {
            return;
        }
        // The referer's URL is copied only when the page has none, and it is written into the
        // caller's bean, so later reports with the same bean keep it.
        if (referer != null && TextUtils.isEmpty(info.getReferUrl())) {
            info.setReferUrl(referer.getUrl());
        }
        // Unlike report(), the last argument here carries the referer URL instead of the content
        // type.
        AnalyticsTracker.getInstance().trackPageView(true, idOf(info), info.getTitle(), info.getUrl(),
                info.getChannelId(), info.getChannelName(), info.getReferUrl());
    }

    /**
     * @param percent   how far the page was read, 0..1
     * @param enterTime System.currentTimeMillis() when the page was entered
     */
    public static void onPageExit(PageInfoBean info, double percent, long enterTime) {
        if (!started || info == null) {
            return;
        }
        // Entered at 1,000,000 ms and left at 1,045,000 ms gives duration 45000; an enterTime of 0
        // or less gives 0 instead of a huge span.
        long duration = enterTime > 0 ? System.currentTimeMillis() - enterTime : 0;
        // Depth and duration share the last field, e.g. "percent=0.5;duration=45000".
        AnalyticsTracker.getInstance().trackPageView(false, idOf(info), info.getTitle(), info.getUrl(),
                info.getChannelId(), info.getChannelName(), "percent=" + percent + ";duration=" + duration);
    }

    public static void onCollect(PageInfoBean info) {
        if (!started || info == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackCollect(true, idOf(info), info.getTitle(), info.getUrl(),
                info.getChannelId(), info.getChannelName());
    }

    public static void onComment(PageInfoBean info) {
        if (!started || info == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackComment(idOf(info), info.getChannelId(), info.getChannelName(),
                info.getTitle(), info.getUrl());
    }

    public static void onPraise(boolean praise, PageInfoBean info) {
        // Only a praise is reported; withdrawing one (praise false) sends nothing.
        if (!started || info == null || !praise) {
            return;
        }
        AnalyticsTracker.getInstance().trackPraise(idOf(info), info.getTitle(), info.getUrl(),
                info.getChannelId(), info.getChannelName());
    }

    public static void recordFollow(boolean follow, int contentType, String mediaId) {
        if (!started) {
            return;
        }
        // Direction and content type are packed into one string, e.g. a follow of type 3 becomes
        // "follow:3".
        AnalyticsTracker.getInstance().trackItem(mediaId, (follow ? "follow:" : "unfollow:") + contentType);
    }

    public static void recordSearch(String keyword) {
        if (!started) {
            return;
        }
        AnalyticsTracker.getInstance().trackSearch(keyword);
    }

    public static void recordShieldContent(String contentId) {
        if (!started) {
            return;
        }
        AnalyticsTracker.getInstance().trackItem(contentId, "shield");
    }

    public static void recordShieldLabels(boolean shield, int type, String labels) {
        if (!started) {
            return;
        }
        // The labels string is the item and the direction plus type the action, e.g.
        // "unshield_labels:2".
        AnalyticsTracker.getInstance().trackItem(labels, (shield ? "shield_labels:" : "unshield_labels:") + type);
    }

    public static PageInfoBean fromPopData(PopDataBean bean) {
        // A null bean still yields an empty bean rather than null, so the report methods do not
        // drop it at their null check.
        PageInfoBean info = new PageInfoBean();
        if (bean != null) {
            info.setContentId(bean.getContentId());
            info.setContentType(bean.getContentType());
            info.setTitle(bean.getTitle());
            // The out URL serves as the page URL; no channel name is set, so reports send whatever
            // the bean defaults to.
            info.setUrl(bean.getOutUrl());
            info.setChannelId(bean.getChannelId());
        }
        return info;
    }

    public static PageInfoBean fromArticle(NewsArticleBean bean) {
        PageInfoBean info = new PageInfoBean();
        if (bean != null) {
            info.setContentId(bean.getId());
            info.setContentType(bean.getContentType());
            info.setTitle(bean.getTitle());
            info.setUrl(bean.getUrl());
            info.setPublishTime(bean.getPublishTime());
            info.setChannelId(bean.getChannelId());
        }
        return info;
    }

    public static PageInfoBean fromTopic(NewsTopicBean bean) {
        PageInfoBean info = new PageInfoBean();
        if (bean != null) {
            info.setContentId(bean.getId());
            // Every topic is reported with content type 6, whatever the bean holds.
            info.setContentType(6);
            info.setTitle(bean.getTitle());
            info.setUrl(bean.getOtherUrl());
            info.setCreateTime(bean.getCreatetime());
        }
        return info;
    }

    private static String idOf(PageInfoBean info) {
        // The content id wins when non-empty; e.g. contentId "" and id "42" yields "42".
        return !TextUtils.isEmpty(info.getContentId()) ? info.getContentId() : info.getId();
    }
}
