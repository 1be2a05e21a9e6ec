/*
 * Base activity that registers two result launchers, one for started activities and one for
 * permission requests, and forwards their results to replaceable callbacks. Every setContentView
 * overload rebuilds the empty/loading view attached to this activity, and its retry action calls
 * onRetry.
 */
package com.dravator.basic.core.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import emptyload.EmptyLoadView

abstract class BaseActivityKt : RxAppCompatActivity() {

    /**
     * Set this before launching through startActivityLauncher; while it is null the result is
     * dropped.
     */
    var startActivityBack: ((ActivityResult) -> Unit)? = null
    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null
    /**
     * Reading this before any setContentView call throws, because it is assigned only there.
     */
    lateinit var emptyLoad: EmptyLoadView
    /**
     * Launchers have to be registered before the activity starts, which is why they are created in
     * field initializers.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        startActivityBack?.invoke(it)
    }

    val pmsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        pmsCallBack?.invoke(it)
    }


    open fun createEmptyLoad(): EmptyLoadView {
        return EmptyLoadView.startBuilder().attach(this).setOnRetryListener {
            onRetry()
        }.build()
    }

    open fun onRetry() {

    }


    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        emptyLoad = createEmptyLoad()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        emptyLoad = createEmptyLoad()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        emptyLoad = createEmptyLoad()
    }
}
