/*
 * Shows one service-list fragment under a title taken from the passed NewsItemBean's style card,
 * falling back to a string resource. The fragment's route is chosen from an open-market check and
 * then from channel flags. The fragment is added only when the container is empty, so a fragment
 * restored after recreation is reused. finish adds a close animation when the activity was opened
 * with "isAnimation".
 */
package com.dravator.basic.main.activity

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import app.advert.AppFlags
import app.ui.StatusBarUtils
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/main/activity/ServiceActivity")
class ServiceActivity : BaseActivity<Any>() {

    @BindView(R2.id.img_btn)
    lateinit var mImgBtn: ImageButton

    @BindView(R2.id.tv_title)
    lateinit var mTvTitle: TextView

    @BindView(R2.id.fl_content)
    lateinit var flContent: FrameLayout

    @JvmField
    @Autowired
    var newsItemBean: NewsItemBean? = null

    var animated = false

    var contentFragment: Fragment? = null

    override fun enableSwipeBack(): Boolean {
        return true
    }

    override fun getContentView(): Int {
        return R.layout.activity_service
    }

    override fun initViews() {
        ARouter.getInstance().inject(this)
        // Read straight from the intent, not through the router injector.
        animated = intent.getBooleanExtra("isAnimation", false)
        var title = ""
        // The style card title is used only when both the card and a non-empty title exist.
        // Otherwise the hot_services string is used.
        if (newsItemBean?.styleCardBean != null && !TextUtils.isEmpty(newsItemBean!!.styleCardBean.title)) {
            title = newsItemBean!!.styleCardBean.title
        } else {
            title = resources.getString(R.string.hot_services)
        }
        mTvTitle.text = title
        mImgBtn.setOnClickListener { onBackClick(it) }
        StatusBarUtils.applyTheme(this)
        // A non-null result means the fragment manager restored the fragment, and adding another
        // would stack a duplicate.
        contentFragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        if (contentFragment == null) {
            // Open-market builds keep this default. Otherwise the first matching flag, checked in
            // the order W, primary, group E, picks the route. If none match, the default stays.
            var path = "/main/serviceListFragment"
            if (AppThemeInstance.getInstance().isInOpenMarket(mActivity)) {
                path = "/main/serviceListFragment"
            }else{
                if (AppFlags.isChannelW()) {
                    path = "/main/SjServiceFragment"
                } else if (AppFlags.isChannelPrimary()) {
                    path = "/main/GovernmentServiceFragment"
                }else if(AppFlags.isNewsChannelGroupE()){
                    path= "/main/LJServiceListFragment"
                }
            }

            // The fragment receives the displayed title as "serviceTitle". The cast and the
            // non-null add require the chosen route to resolve to a Fragment.
            contentFragment = ARouter.getInstance().build(path).withString("tabName", "activity").withBoolean("isDetaild", true).withString("serviceTitle", mTvTitle.text.toString()).navigation() as Fragment?
            supportFragmentManager.beginTransaction().add(R.id.fl_content, contentFragment!!).commitAllowingStateLoss()
        }
    }


    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The transition is overridden after super.finish, with no enter animation and activity_close
     * as the exit.
     */
    override fun finish() {
        super.finish()
        if (animated) {
            overridePendingTransition(0,R.anim.activity_close)
        }
    }
}
