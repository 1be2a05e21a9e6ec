@file:JvmName("SingleClick")

package click

import android.view.View

/**
 * Sets a click listener that ignores clicks coming within [interval] ms of the last one taken.
 */
fun View.setSingleClickListener(interval: Long = 500, block: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            block(v)
        }
    }
}
