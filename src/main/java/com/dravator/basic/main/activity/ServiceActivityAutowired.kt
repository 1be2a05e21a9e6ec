/*
 * Injects the "newsItemBean" parcelable extra into ServiceActivity when the activity calls
 * inject(this). A target of any other type throws IllegalStateException.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ServiceActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ServiceActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            // Only a non-null extra is assigned, so a missing extra leaves the field's current
            // value in place.
            val parcelableExtra = intent.getParcelableExtra<NewsItemBean>("newsItemBean")
            if (parcelableExtra != null) {
                substitute.newsItemBean = parcelableExtra
            }
        }
    }
}
