/*
 * Fills PoliticDetailActivity.contentId from the "contentId" String extra of its intent. ARouter
 * runs this when the activity calls ARouter.inject. If the extra is absent, the current field
 * value is used as the default, and a null intent or bundle leaves the field unchanged.
 */
package com.dravator.module_politics.activity

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PoliticDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Any other target type ends in IllegalStateException.
        val substitute: PoliticDetailActivity =
            if (target is PoliticDetailActivity) target else null
                    ?: throw IllegalStateException("The target that needs to be injected must be PoliticDetailActivity, please check your\n            code!")
        val intent: Intent? = substitute.intent
        if (null != intent) {
            val extras: BaseBundle? = intent.extras
            if (null != extras) {
                substitute.contentId = extras.getString("contentId", substitute.contentId)
            }
        }
    }
}
