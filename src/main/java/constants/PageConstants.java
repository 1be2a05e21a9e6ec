package constants;

/**
 * Page codes that the statistics (PageInfoBean page name) carry.
 */
public final class PageConstants {

    /** The media (we-media) article detail page. */
    public static final String PAGE_MEDIA_NEWS_DETAIL = "MediaNewsDetail";

    private PageConstants() {
    }
}
