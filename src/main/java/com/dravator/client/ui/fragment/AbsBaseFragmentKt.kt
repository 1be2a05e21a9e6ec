/*
 * A base fragment that gives subclasses a main-thread coroutine scope, hooks that split the first
 * resume after view creation from later ones, and three activity-result launchers. Each launcher
 * forwards its result to a nullable callback property that the caller sets before launching. The
 * isResumeLoaded flag is reset in onDestroyView, so a recreated view gets onLazyLoadResume again.
 */
package com.dravator.client.ui.fragment

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

abstract class AbsBaseFragmentKt : Fragment(), CoroutineScope {

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, and coroutineContext exposes it
     * for launch calls made on the fragment.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    open fun onResumeLoaded() {}

    open fun onPauseLoaded() {}

    open fun onLazyLoadResume() {}

    var isResumeLoaded: Boolean = false


    /**
     * These are registered as field initialisers, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    val pmsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pmsCallBack?.invoke(it)
        }

    val takePictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            takePictureBack?.invoke(it)
        }

    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

    /**
     * A null callback drops the result silently, so it must be assigned before the matching
     * launcher is launched.
     */
    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null
    var takePictureBack: ((ActivityResult) -> Unit)? = null
    var startActivityBack: ((ActivityResult) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        isResumeLoaded = false
    }

    override fun onPause() {
        super.onPause()
        onPauseLoaded()
    }

    override fun onResume() {
        super.onResume()
        // The first resume after the view is created triggers the lazy load.
        if (!isResumeLoaded) {
            onLazyLoadResume()
            isResumeLoaded = true
        } else {
            onResumeLoaded()
        }
    }
}
