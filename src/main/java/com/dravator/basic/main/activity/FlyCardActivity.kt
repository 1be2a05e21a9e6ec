/*
 * Hosts a FlyCardFragment in fl_content and passes the launching intent's extras unchanged as its
 * arguments, so whatever the caller puts in the intent reaches the fragment.
 */
package com.dravator.basic.main.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.main.R
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import app.channel.ui.FlyCardFragment

@Route(path = "/main/FlyCardActivity")
class FlyCardActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {
    override fun setupViews() {
        super.setupViews()
        addFragment(R.id.fl_content, FlyCardFragment().apply {
            arguments = intent.extras
        })
    }
}
