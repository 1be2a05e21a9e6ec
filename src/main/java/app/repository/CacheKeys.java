package app.repository;

/**
 * Keys of values kept in the local cache (LocalDataCache).
 */
public final class CacheKeys {

    /** Ids of the contents the user has praised (a string list). */
    public static final String PRAISED_CONTENT_IDS = "praised_content_ids";

    private CacheKeys() {
    }
}
