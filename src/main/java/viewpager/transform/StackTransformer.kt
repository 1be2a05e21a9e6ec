/*
 * Stacks pages vertically behind the current page and shrinks each one by stackOffset dp per
 * position. Each stacked page is also pulled up over the front page, shifted down stackGap dp per
 * step, while the page leaving fades out.
 */
package viewpager.transform

import android.view.View
import com.blankj.utilcode.util.SizeUtils

class StackTransformer(var stackOffset: Int = 20, var stackGap: Int = 10) : BasePageTransformer() {
    override fun transformPage(page: View, position: Float) {
        page.translationZ = -position
        if (position <= 0f) {
            page.alpha = 1 + position
            page.translationY = 0f
            page.scaleX = 1f
            page.scaleY = 1f
            // Only the front page stays clickable.
            page.isClickable = true
        } else if (position <= 2f) {
            val scale =
                (page.width - SizeUtils.dp2px(stackOffset * position)).toFloat() / page.width
            page.alpha = 1F
            page.isClickable = false
            page.pivotX = page.width / 2f
            page.pivotY = page.height / 2f
            page.scaleX = scale
            page.scaleY = scale
            // Lifts the page by its full height per position, adds back half the height lost to
            // scaling, then lowers it stackGap dp per position.
            page.translationY =
                -page.height * position + page.height * 0.5f * (1 - scale) + SizeUtils.dp2px(stackGap * 1f) * position
        }
    }
}
