// Stand-in for Anko org.jetbrains.anko.support.v4 SupportDimensions.kt (anko-support-v4-commons 0.10.8, not served here;
// on the AndroidX Fragment, as after jetifying).
package org.jetbrains.anko.support.v4

import androidx.fragment.app.Fragment
import org.jetbrains.anko.dip as contextDip

fun Fragment.dip(value: Int): Int = requireActivity().contextDip(value)
