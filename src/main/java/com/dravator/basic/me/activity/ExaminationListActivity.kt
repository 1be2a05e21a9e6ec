/*
 * Shows one kind of exam list. initialize injects the "type" extra into examType, builds the
 * fragment routed at "/me/activity/ExaminationListFragment" with that type, and adds it into
 * fl_content. onCreate moves the header below the translucent status bar and sets the title from
 * examType. A NightModeEvent recreates the screen.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.NightModeEvent
import com.dravator.basic.me.R
import com.dravator.basic.me.R2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import app.widget.DisplayUtils
import app.ui.StatusBarUtils

@Route(path = "/me/activity/ExaminationListActivity")
class ExaminationListActivity : BaseActivity<Any>() {

    /**
     * Filled from the "type" extra by the generated injector, and stays 0 when the extra is
     * absent.
     */
    @Autowired(name = "type")
    @JvmField
    var examType: Int = 0

    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R2.id.cl_head)
    lateinit var cl_head: View

    @BindView(R2.id.iv_back)
    lateinit var ivBack: View

    override fun getContentView(): Int {
        return R.layout.activity_list_examination
    }

    @OnClick(R2.id.iv_back)
    fun click(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setTranslucentStatus(this)
        // The cast requires cl_head's parent to be a LinearLayout. Adding the status bar height to
        // the top margin keeps the header from sitting under the translucent status bar.
        val headLayoutParams = cl_head.layoutParams as LinearLayout.LayoutParams
        headLayoutParams.topMargin += DisplayUtils.getStatusBarHeight(this)
        cl_head.layoutParams = headLayoutParams

        tvTitle.text = this.getTypeTitle()
    }

    override fun initialize() {
        ARouter.getInstance().inject(this)
        // Passes examType on as the fragment's "type" argument, so the list and the title use the
        // same exam type.
        val fragment = ARouter.getInstance().build("/me/activity/ExaminationListFragment").withInt("type", examType).navigation() as Fragment
        addFragment(R.id.fl_content, fragment)
    }

    /**
     * examType 1 to 5 each map to a fixed title. Any other value, including the default 0, gives
     * an empty title.
     */
    fun getTypeTitle(): String {
        return when (examType) {
            1 -> {
                "固定答题"
            }
            2 -> {
                "随机答题"
            }
            3 -> {
                "闯关答题"
            }
            4 -> {
                "专项答题"
            }
            5 -> {
                "答题记录"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Delivered on the main thread, where recreate() must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNightMode(nightModeEvent: NightModeEvent) {
        recreate()
    }


}
