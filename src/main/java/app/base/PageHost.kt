/*
 * Base fragment holding three launchers that forward each result to a nullable callback property,
 * which callers set before launching, and a main-thread coroutine scope cancelled in onDestroy.
 * Resume handling tells the first resume after each view creation (onLazyLoadResume) apart from
 * later ones (onResumeLoaded). It does this with isResumeLoaded, which onDestroyView clears.
 */
package app.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class PageHost: BaseFragment(),CoroutineScope by MainScope() {

    // true once onLazyLoadResume has run for the current view
    var isResumeLoaded: Boolean = false

    var pmsCallBack:((Map<String, Boolean>)->Unit)? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    val pmsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pmsCallBack?.invoke(it)
        }

    var takePictureBack:((ActivityResult)->Unit)? = null
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            takePictureBack?.invoke(it)
        }
    var startActivityBack:((ActivityResult)->Unit)? = null
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so a recreated view, for example after returning from the back stack, gets
        // onLazyLoadResume again.
        isResumeLoaded = false
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onPause() {
        super.onPause()
        onPauseLoaded()
    }

    override fun onResume() {
        super.onResume()
        // the first resume after the view is created does the lazy load
        if(!isResumeLoaded){
            onLazyLoadResume()
            isResumeLoaded = true
        }else {
            onResumeLoaded()
        }
    }

    open fun onPauseLoaded() {

    }

    open fun onResumeLoaded() {

    }

    open fun onLazyLoadResume() {

    }
}
