/*
 * Fills StyleCardMoreActivity.styleCardBean from its launching intent when the router injects that
 * activity.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.StyleCardBean

// Generated code. Do not modify!
class `StyleCardMoreActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
     serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = (target as? StyleCardMoreActivity) ?: throw IllegalStateException(
        "The target that needs to be injected must be StyleCardMoreActivity, please check your\n            code!"
    )

    val intent = substitute.intent
    if (intent != null) {
        // The bean is read under the key styleCardBean and assigned only when present, so a
        // missing extra leaves the field unchanged. A target of any other type throws
        // IllegalStateException before this point.
        val parcelableExtra = intent.getParcelableExtra<StyleCardBean>("styleCardBean")
        if(parcelableExtra != null) {
            substitute.styleCardBean = parcelableExtra
        }
    }
  }
}
