/*
 * Copies launch extras into a NewsFlashActivity. inject fetches the serialization service and
 * casts the target, throwing for any other type. It then reads contentId from the intent's extras
 * and styleCardBean as a parcelable extra. A missing intent, extras bundle or key leaves each
 * field at its current value.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.alibaba.android.arouter.launcher.ARouter

class `NewsFlashActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(obj: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = obj as? NewsFlashActivity
            ?: throw IllegalStateException("The target that needs to be injected must be NewsFlashActivity, please check your\n            code!")
        val bundle = substitute.intent
        if (null != bundle) {
            if (null != bundle.extras) {
                // The default argument makes getString return contentId unchanged when the key is
                // absent.
                substitute.contentId = bundle.extras!!.getString("contentId", substitute.contentId)

            }
        }
        if (null != bundle) {
            substitute.styleCardBean =
                bundle.getParcelableExtra<StyleCardBean?>("styleCardBean") ?: substitute.styleCardBean
        }

    }
}
