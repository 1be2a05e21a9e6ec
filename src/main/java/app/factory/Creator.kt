package app.factory

/**
 * Service factory: hands out the [Creation] for a service interface.
 */
interface Creator {
    fun <T> create(service: Class<T>): Creation<T>
}

/**
 * What a [Creator] produces for one service interface.
 */
interface Creation<T>
