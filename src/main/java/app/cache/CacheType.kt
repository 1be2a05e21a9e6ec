/*
 * Cache strategy choices; getDefault returns HASH_MAP, matching Cache's default.
 */
package app.cache

enum class CacheType {

    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object {
        inline fun getDefault(): CacheType {
            return HASH_MAP
        }
    }

}
