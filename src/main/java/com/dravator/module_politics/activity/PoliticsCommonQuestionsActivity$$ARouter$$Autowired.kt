/*
 * Fills PoliticsCommonQuestionsActivity.type from the "type" Int extra of its intent when the
 * activity calls ARouter.inject. A missing extra keeps the current value, 1 by default. A null
 * intent or bundle changes nothing, and any other target type throws IllegalStateException.
 */
package com.dravator.module_politics.activity

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PoliticsCommonQuestionsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute: PoliticsCommonQuestionsActivity =
            if (target is PoliticsCommonQuestionsActivity) target else null
                    ?: throw IllegalStateException("The target that needs to be injected must be PoliticsCommonQuestionsActivity, please\n            check your code!")
        val intent: Intent? = substitute.intent
        if (null != intent) {
            val extras: BaseBundle? = intent.extras
            if (null != extras) {
                substitute.type = extras.getInt("type", substitute.type)
            }
        }
    }
}
