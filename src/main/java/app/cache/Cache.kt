package app.cache

/**
 * Selects the [CacheType] to use, [CacheType.HASH_MAP] by default.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Cache(val cache: CacheType = CacheType.HASH_MAP)
