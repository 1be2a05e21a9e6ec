/*
 * Shows a line of text led by an inline drawable that is sized to the text.
 */
package net.dravator.priralor.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A tip line that starts with an icon drawn inline with the text.
 */
class PriraLorTipsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setTextWithDrawable(text: String, drawable: Drawable) {
        val size = textSize.toInt()
        drawable.setBounds(0, 0, size, size)
        // The first of the two added spaces is covered by the icon and the second keeps a gap
        // after it; a 42 px text size gives a 42 by 42 icon.
        val span = SpannableString("  $text")
        span.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(span)
    }
}
