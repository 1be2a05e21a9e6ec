/*
 * Small View extensions that set visibility, toggle enabled state and take snapshots.
 */
package app.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/**
 * Clickable is set along with enabled, so enable and disable also switch click handling.
 */
fun View.enable() {
    isEnabled = true
    isClickable = true
}

/**
 * Draws the view over white at its current size; createBitmap throws when width or height is 0,
 * for example before layout.
 */
fun View.captureBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    draw(canvas)
    return bitmap
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.disable() {
    isEnabled = false
    isClickable = false
}

fun View.visible() {
    visibility = View.VISIBLE
}
