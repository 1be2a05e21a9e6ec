/*
 * Shows the details of one BaseListBean by passing it, received through the router, to a routed
 * fragment placed in fl_content. initData injects detailsResult, shows a back button and a title,
 * then builds the fragment and adds it. The back button finishes the activity.
 */
package com.dravator.basic.civilization.activity

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.practice.BaseListBean

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.download.AppContext

@Route(path = "/civilization/baseSubsDetailsActivity")
class BaseSubsDetailsActivity : BaseActivity<Any>() {

    companion object {
        /**
         * The injector reads this same literal "details_result" to fill detailsResult.
         */
        const val DETAILS_RESULT = "details_result"
    }

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton
    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView

    @Autowired(name = DETAILS_RESULT)
    @JvmField
    var detailsResult: BaseListBean? = null

    override fun initData() {
        RouterHelper.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = AppContext.getString(R.string.detail)
        val fragment =
            RouterHelper.getInstance().build("/civilization/BaseSubsDetailsFragment")
                .withParcelable("detail_result", detailsResult)
                .navigation() as Fragment?
        addFragment(R.id.fl_content, fragment)
    }

    override fun getContentView(): Int {
        return R.layout.activity_base_subs_details
    }

    @OnClick(R2.id.left_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> {
                finish()
            }
        }
    }


}
