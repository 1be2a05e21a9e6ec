/*
 * Fills `AdDetailActivity.adDetailResponse` from the parcelable intent extra keyed
 * "ADDetailResponse". ARouter's `inject(this)` finds this class through the
 * `Target$$ARouter$$Autowired` naming pattern.
 */
package com.dravator.basic.news.live

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.live.ADDetailResponse
import com.alibaba.android.arouter.launcher.ARouter

class `AdDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type stops injection with an exception.
        val substitute = target as? AdDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be AdDetailActivity, please check your\n            code!")
        val intent = substitute.intent
        if (intent != null) {
            val objParsedField = intent.getParcelableExtra<ADDetailResponse>("ADDetailResponse")
            // When the extra is absent, the field is left as it was.
            if (objParsedField != null) {
                substitute.adDetailResponse = objParsedField
            }
        }
    }
}
