package com.dravator.basic.common.util

import android.widget.TextView

/**
 * Sets the text colour from a resolved colour int.
 */
fun TextView.setTextColorValue(color: Int) {
    setTextColor(color)
}
