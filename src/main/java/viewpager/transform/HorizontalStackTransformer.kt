/*
 * Lays ViewPager2 pages out as a horizontal card deck. Pages ahead of the current one slide left
 * under it and shrink, and the page leaving to the left fades in place.
 */
package viewpager.transform

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class HorizontalStackTransformer : ViewPager2.PageTransformer {
    companion object {
        const val MIN_OFFSET = 0f
        const val OFFSET_DIVISOR = 1.07f
        const val SCALE_STEP = 0.1f
        const val MAX_SCALE = 1f
        const val FADE_FACTOR = 0.3f
        const val FULL_ALPHA = 1f
    }

    override fun transformPage(page: View, position: Float) {
        // A larger position gives lower elevation and Z, so nearer cards draw over the ones
        // behind.
        ViewCompat.setElevation(page, -abs(position))
        page.translationZ = -position
        // Shrinks by 0.1 per page of distance: position 1 gives 0.9, and position 3 gives 0.7.
        val scale = MAX_SCALE + position * -SCALE_STEP
        when {
            position <= 0 -> {
                page.translationX = MIN_OFFSET
                page.scaleX = MAX_SCALE
                page.scaleY = MAX_SCALE
                page.alpha = position + MAX_SCALE
            }

            position <= 3 -> {
                // Width 1070 at position 1 moves -1000, so about 7% of each card peeks out.
                page.translationX = -((page.width / OFFSET_DIVISOR) * position)
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = FULL_ALPHA
            }

            else -> {
                // Pages more than three steps away get the untransformed state.
                page.translationX = MIN_OFFSET
                page.scaleX = MAX_SCALE
                page.scaleY = MAX_SCALE
                page.alpha = FULL_ALPHA
            }
        }
    }
}
