@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.suppress

import kotlin.collections.asList
import kotlin.internal.PlatformImplementations

/**
 * Implementation of [PlatformImplementations] which uses Java 7 suppressed exceptions.
 *
 */
open class SuppressedExceptionHelper : PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // addSuppressed is used only from API 19. An unknown SDK version counts as new enough.
        if (isAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isAtLeast(19)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressed(exception)
        }
    }

    object SdkVersionHolder {
        @JvmField
        val sdkVersion: Int? = try {
            // Reflection lets this run where android.os.Build is absent. Any failure or
            // non-positive value becomes null.
            val versionField = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
            versionField.get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    /**
     * Will return true if the Android SDK version available at runtime is at least the given [level]
     * or cannot be determined.
     */
    fun isAtLeast(level: Int): Boolean {
        return SdkVersionHolder.sdkVersion?.let { it >= level } ?: true
    }
}
