/*
 * Shows one action's detail screen by hosting a routed fragment under a top bar. In initData the
 * router first injects actionId from the launching intent. The bar then gets back, title and share
 * buttons, the empty layout is set to type 2, and the fragment is built with the same id and added
 * to fl_content. Back finishes the activity, share is handed to the fragment, and activity results
 * are forwarded to the Umeng share API.
 */
package com.dravator.basic.civilization.activity

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.civilization.fragment.ActionDetailFragment
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.download.AppContext

@Route(path = "/civilization/actionDetailActivity")
class ActionDetailsActivity : BaseActivity<Any>() {

    companion object {
        /**
         * Extra key used for both the actionId field and the fragment argument; the injector reads
         * the literal "action_id", so the two must stay equal.
         */
        const val ACTION_ID = "action_id"
    }

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton
    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageButton
    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView

    @Autowired(name = ACTION_ID)
    @JvmField
    var actionId: String? = null
    @BindView(R2.id.emptyLayout)
    lateinit var mEmptyLayout: EmptyLayout

    /**
     * Null when the route yields nothing, in which case share clicks do nothing.
     */
    var detailFragment: ActionDetailFragment? = null

    override fun initData() {
        // Must run before the fragment is built, or a null actionId would be forwarded.
        RouterHelper.getInstance().inject(this)
        setupTopBar()
        mEmptyLayout.setErrorType(2)
        detailFragment =
            RouterHelper.getInstance().build("/civilization/ActionDetailFragment")
                .withString(ACTION_ID, actionId).navigation() as ActionDetailFragment?
        addFragment(R.id.fl_content, detailFragment)
    }

    fun setupTopBar() {
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = AppContext.getString(R.string.action_detail)
        rightBtn.visibility = View.VISIBLE
        rightBtn.setImageResource(R.drawable.ic_share_black)
    }

    override fun getContentView(): Int {
        return R.layout.activity_action_details
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    /**
     * The annotation takes R2 ids because annotation arguments must be compile-time constants,
     * while the when compares against the runtime R ids.
     */
    @OnClick(R2.id.left_btn, R2.id.right_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> {
                finish()
            }
            R.id.right_btn -> {
                detailFragment?.setShare()
            }
        }
    }

    fun showEmptyView(type: Int) {
        mEmptyLayout.setErrorType(type)
    }
}
