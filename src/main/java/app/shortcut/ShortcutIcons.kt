/*
 * Extension helpers for ShortcutInfoCompat.Builder that set a shortcut's icon or intent and return
 * the same builder so calls can chain. The resource and drawable variants convert their input to a
 * Bitmap through BitmapUtils and then delegate to setIconFromBitmap, which decides whether to
 * compress it.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat
import app.download.BitmapUtils

/**
 * The annotation lets lint treat a true result as proof that API 26 (Build.VERSION_CODES.O) or
 * higher is running.
 */
@ChecksSdkIntAtLeast(api = 26)
fun isApi26OrHigher(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

fun ShortcutInfoCompat.Builder.setIconFromResource(
        resId: Int, context: Context, adaptive: Boolean = true
): ShortcutInfoCompat.Builder {
    val iconDrawable = ResourcesCompat.getDrawable(context.resources, resId, context.applicationContext.theme)
    return setIconFromBitmap(BitmapUtils.drawable2Bitmap(iconDrawable), context, adaptive)
}

fun ShortcutInfoCompat.Builder.setIconFromBitmap(
        bitmap: Bitmap, context: Context, adaptive: Boolean = true
): ShortcutInfoCompat.Builder {
    // The bitmap goes through BitmapUtils.compressBitmap only when adaptive is true and the device
    // is on API 26 or higher. In every other case it is used as given.
    if (adaptive && isApi26OrHigher()) {
        setIcon(IconCompat.createWithBitmap(BitmapUtils.compressBitmap(bitmap, context)))
    } else {
        setIcon(IconCompat.createWithBitmap(bitmap))
    }
    return this
}

fun ShortcutInfoCompat.Builder.setIconFromDrawable(
        drawable: Drawable, context: Context, adaptive: Boolean = true
): ShortcutInfoCompat.Builder {
    return setIconFromBitmap(BitmapUtils.drawable2Bitmap(drawable), context, adaptive)
}

/**
 * set Shortcut Intent
 * without action  Intent.ACTION_VIEW
 *
 * @param intent an intent from the shortcut
 */
fun ShortcutInfoCompat.Builder.setIntentWithAction(
        intent: Intent, action: String = Intent.ACTION_VIEW
): ShortcutInfoCompat.Builder {
    intent.apply {
        // The caller's intent is changed in place, and an action is written only when the existing
        // one is null or empty. For example, an intent without an action, using the default
        // argument, ends up with ACTION_VIEW, while an intent that has its own action keeps it.
        if (TextUtils.isEmpty(intent.action))
            action.also { this.action = it }
    }
    return setIntent(intent)
}
