/*
 * Wraps a host's result launcher so each call first stores the caller's lambda as the single
 * pending callback, then launches; launching again before a result arrives replaces that callback.
 */
package app.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import com.dravator.basic.core.base.BaseActivityKt

fun BaseActivityKt.launchActivityForResult(intent:Intent,granted:(ActivityResult)->Unit){
    startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent)
}

/**
 * The options are passed through to launch together with the intent.
 */
fun PageHost.launchFragmentForResultWithOptions(intent:Intent,options: ActivityOptionsCompat,granted:(ActivityResult)->Unit){
    startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent,options)
}

fun PageHost.launchFragmentForResult(intent:Intent,granted:(ActivityResult)->Unit){
    startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent)
}
