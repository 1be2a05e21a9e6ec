package app.suppress

import iu.t
import vu.l_2

/**
 * Implementation of [l_2] which uses Java 7 suppressed exceptions.
 *
 */
open class SuppressedExceptionHelper : l_2() {
    override fun a(cause: Throwable, exception: Throwable) {
        // addSuppressed is used only from API 19. An unknown SDK version counts as new enough.
        if (isAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    override fun d(exception: Throwable): List<Throwable> {
        return if (isAtLeast(19)) {
            exception.suppressed.t()
        } else {
            super.d(exception)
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
