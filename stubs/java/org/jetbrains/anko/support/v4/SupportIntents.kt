// Stand-in for Anko org.jetbrains.anko.support.v4 SupportIntents.kt (anko-support-v4-commons 0.10.8, not served here;
// on the AndroidX Fragment, as after jetifying).
package org.jetbrains.anko.support.v4

import android.content.Intent
import androidx.fragment.app.Fragment
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Any> Fragment.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(requireActivity(), T::class.java, params)
