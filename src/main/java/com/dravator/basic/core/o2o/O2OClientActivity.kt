/*
 * Hosts a WebFragment for a URL and page info passed in as ARouter extras, and ties page tracking
 * to the activity lifecycle. Injection in onCreate fills o2oUrl and pageInfo, and
 * addClientFragment, getUrl and the tracking calls then read them. When pageInfo has a non-empty
 * contentId, creation posts count and integral events and records read integral. Each resume and
 * pause then reports visibility to AnalyticsTracker. The title bar pass restyles the back icon and
 * lets the redirect URL decide whether the share button shows.
 */
package com.dravator.basic.core.o2o

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.client.ui.activity.AbsClientActivity
import com.dravator.client.ui.listener.OnReceiveWebTitleListener
import com.dravator.module_uar.bean.param.PageInfoBean
import app.advert.IntegralHelper
import client.web.WebFragment
import analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import app.ui.UrlUtils
import android.content.Intent

@Route(path = "/core/activity/O2OClientActivity")
class O2OClientActivity : AbsClientActivity(), OnReceiveWebTitleListener {

    @Autowired(name = "KEY_O2O_URL")
    @JvmField
    var o2oUrl: String? = null

    @Autowired(name = "page_info")
    @JvmField
    var pageInfo: PageInfoBean? = null

    override fun addClientFragment() {
        add(WebFragment.newInstance(o2oUrl))
    }

    override fun getUrl(): String? {
        return o2oUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so both injected fields are set before any base-class setup
        // reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        pageInfo?.run {
            if (!contentId.isNullOrEmpty()) {
                // Both events pass 0 as their third argument, and these three steps repeat on each
                // onCreate.
                EventBus.getDefault().post(AddCountEvent(contentId, contentType, 0))
                EventBus.getDefault().post(AddIntegralEvent(contentId, contentType, 0))
                IntegralHelper.addReadIntegral(this@O2OClientActivity, contentId)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pageInfo?.run {
            if (!contentId.isNullOrEmpty()) {
                AnalyticsTracker.getInstance().onPageVisibilityChanged(false, contentId, pageType, pageName, channelId, null)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        pageInfo?.run {
            if (!contentId.isNullOrEmpty()) {
                AnalyticsTracker.getInstance().onPageVisibilityChanged(true, contentId, pageType, pageName, channelId, null)
            }
        }
    }

    override fun setTitleBar() {
        super.setTitleBar()
        ivBack?.let {
            it.setImageResource(R.drawable.ic_left_back_black)
            // If dp2px(5f) gives 10 px, the padding is 20 px on the left and 10 px on the other
            // sides.
            val dp2px = SizeUtils.dp2px(5f)
            it.setPadding(dp2px * 2, dp2px, dp2px, dp2px)
        }
        updateShareVisibility(url)
    }

    // Toggles the share button from the showOutlinkMenu flag in the redirect URL's query.
    fun updateShareVisibility(url: String?) {
        // Returns early for a null or empty url, and below when the url has no redirectUrl
        // parameter.
        if (url.isNullOrEmpty()) {
            return
        }
        val params = UrlUtils.parseQuery(url)
        val redirectUrl = params["redirectUrl"] as String?
        if (redirectUrl.isNullOrEmpty()) {
            return
        }
        val redirectParams = UrlUtils.parseQuery(redirectUrl)
        val keys = redirectParams.keys
        for (key in keys) {
            val value = redirectParams[key]

            // Only the showOutlinkMenu key has an effect: "1" shows the share button and any other
            // value hides it. A missing key or a null ivShare leaves the button as it is.
            if (TextUtils.equals(key, "showOutlinkMenu")) {
                if (ivShare != null) {
                    if (TextUtils.equals("1", value)) {
                        ivShare!!.visibility = View.VISIBLE
                    } else {
                        ivShare!!.visibility = View.GONE
                    }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the Umeng share SDK, then to the hosted WebFragment if that is
        // the current fragment.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (fragment is WebFragment) {
            (fragment as WebFragment).onActivityResult(requestCode, resultCode, data)
        }
    }

}
