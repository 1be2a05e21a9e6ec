package com.dravator.client

import android.Manifest
import android.os.Build

/**
 * The runtime permissions needed to read pictures and videos from the gallery.
 */
object GalleryPermissions {
    @JvmStatic
    fun permissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
}
