/*
 * Hosts `RftVodDetailHaveCommentFragment` in `fl_content` and keeps the screen on for as long as
 * the window is up. The activity's intent extras become the fragment's arguments, so the fragment
 * reads the same keys the activity was launched with.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.rft.R
import com.dravator.basic.rft.fragment.RftVodDetailHaveCommentFragment
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding

@Route(path = "/rft/RftVodDetailHaveCommentActivity")
class RftVodDetailHaveCommentActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {

    override fun setupWindow() {
        super.setupWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        addFragmentToLayoutId(R.id.fl_content, RftVodDetailHaveCommentFragment().apply {
            arguments = intent.extras
        })
    }

    /**
     * Status bar colour is solid black.
     */
    override fun getStatusBarColor(): String {
        return "#000000"
    }
}
