/*
 * Lays ViewPager2 pages out as a vertical card deck. Pages below the current one move up beneath
 * it and shrink by 0.1 per step, and the page leaving upward fades in place.
 */
package viewpager.transform

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class VerticalStackTransformer : ViewPager2.PageTransformer {
    companion object {
        const val MIN_OFFSET = 0f

        const val OFFSET_DIVISOR = 1.07f
        const val SCALE_STEP = 0.1f
        const val MAX_SCALE = 1f
        const val FADE_FACTOR = 0.3f

        const val FULL_ALPHA = 1f
    }

    override fun transformPage(view: View, position: Float) {
        // Negative elevation and Z keep the current page drawn above the stacked ones.
        ViewCompat.setElevation(view, -abs(position))

        view.translationZ = -position
        val scale = MAX_SCALE + position * -SCALE_STEP
        when {
            position <= 0 -> {
                view.translationY = MIN_OFFSET
                view.scaleX = MAX_SCALE
                view.scaleY = MAX_SCALE
                // At position -0.4 the alpha is 0.6, and it reaches zero once the page is fully
                // off.
                view.alpha = position + MAX_SCALE
            }

            position <= 2 -> {
                // Height 1070 at position 2 moves -2000, so each card's bottom 7% stays visible.
                view.translationY = -((view.height / OFFSET_DIVISOR) * position)
                view.scaleX = scale
                view.scaleY = scale
                view.alpha = FULL_ALPHA
            }

            else -> {
                // Pages beyond two steps get the untransformed state.
                view.translationY = MIN_OFFSET
                view.scaleX = MAX_SCALE
                view.scaleY = MAX_SCALE
                view.alpha = FULL_ALPHA
            }
        }
    }
}
