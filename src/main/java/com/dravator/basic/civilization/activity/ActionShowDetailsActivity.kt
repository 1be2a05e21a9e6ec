/*
 * Hosts the action-show detail fragment in the same layout as the action detail screen and follows
 * the same order: inject actionId, set up the bar, set the empty layout to type 2, then build the
 * fragment routed with that id and add it. Unlike that screen, the bar setup only shows the back
 * and share buttons and sets no back icon or title text. Share clicks go to the fragment, and
 * results go to the Umeng share API.
 */
package com.dravator.basic.civilization.activity

import android.content.Intent
import android.view.View
import android.widget.ImageButton

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.civilization.fragment.ActionShowDetailsFragment
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

@Route(path = "/civilization/actionShowDetailActivity")
class ActionShowDetailsActivity : BaseActivity<Any>() {

    companion object {
        /**
         * Must match the literal key the injector reads.
         */
        const val ACTION_ID = "action_id"
    }

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton
    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageButton

    @Autowired(name = ACTION_ID)
    @JvmField
    var actionId: String? = null

    @BindView(R2.id.emptyLayout)
    lateinit var mEmptyLayout: EmptyLayout

    var detailFragment: ActionShowDetailsFragment? = null

    override fun initData() {
        // Fills actionId, which has to happen before it is passed to the fragment below.
        RouterHelper.getInstance().inject(this)
        setupTopBar()
        mEmptyLayout.setErrorType(2)
        detailFragment =
            RouterHelper.getInstance().build("/civilization/ActionShowDetailsFragment")
                .withString(ACTION_ID, actionId).navigation() as ActionShowDetailsFragment?
        addFragment(R.id.fl_content, detailFragment)
    }

    fun setupTopBar() {
        leftBtn.visibility = View.VISIBLE
        // The back button keeps whatever image the layout gives it; only share gets an icon here.
        rightBtn.visibility = View.VISIBLE
        rightBtn.setImageResource(R.drawable.ic_share_black)
    }

    override fun getContentView(): Int {
        return R.layout.activity_action_details
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the Umeng share SDK receive the result of a share screen it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    @OnClick(R2.id.left_btn, R2.id.right_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> {
                finish()
            }
            R.id.right_btn -> {
                // With no fragment the click is ignored.
                detailFragment?.setShare()
            }
        }
    }

    fun showEmptyView(type: Int) {
        mEmptyLayout.setErrorType(type)
    }
}
