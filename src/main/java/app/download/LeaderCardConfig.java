package app.download;

/**
 * Settings of the leader card in news lists, from the site's leader configuration.
 */
public class LeaderCardConfig {

    private static boolean showMore;

    /** Whether the card shows its "more" entry. */
    public static boolean isShowMore() {
        return showMore;
    }

    public static void setShowMore(boolean showMore) {
        LeaderCardConfig.showMore = showMore;
    }
}
