/*
 * Shows one ad in a single container: ARouter fills `adDetailResponse` from the launching intent,
 * then `loadAdFragment` picks a fragment by `adType`. Types 1 and 3 get the video and picture
 * fragments, 2 and 4 both get the web view fragment, and any other value adds nothing. Injection
 * runs inside `loadAdFragment` itself, so the field is only usable from that point on.
 */
package com.dravator.basic.news.live

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.live.ADDetailResponse
import com.dravator.basic.news.R
import com.dravator.basic.news.live.ad_fragment.AdPicFragment
import com.dravator.basic.news.live.ad_fragment.AdVideoFragment
import com.dravator.basic.news.live.ad_fragment.AdWebViewFragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @describe  广告活动页
 */
@Route(path = "/news/AdDetailActivity")
class AdDetailActivity : BaseActivity<Any>() {

    @Autowired(name = "ADDetailResponse")
    lateinit var adDetailResponse: ADDetailResponse

    override fun getContentView() = R.layout.activity_ad_detail

    override fun loadAdFragment() {
        //添加fragment
        ARouter.getInstance().inject(this)
        when {
            adDetailResponse.adType == 1 -> {
                addFragmentToLayoutId(R.id.fl_container, AdVideoFragment.getInstance(adDetailResponse))
            }
            adDetailResponse.adType == 2 -> {
                addFragmentToLayoutId(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse))
            }
            adDetailResponse.adType == 3 -> {
                addFragmentToLayoutId(R.id.fl_container, AdPicFragment.getInstance(adDetailResponse))
            }
            adDetailResponse.adType == 4 -> {
                addFragmentToLayoutId(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
