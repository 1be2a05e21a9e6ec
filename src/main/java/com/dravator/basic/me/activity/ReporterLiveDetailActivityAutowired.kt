/*
 * Implements ARouter's ISyringe for ReporterLiveDetailActivity: inject copies the
 * live_media_bean_id extra into castId and throws IllegalStateException for any other target.
 */
package com.dravator.basic.me.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `ReporterLiveDetailActivity$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any?) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? ReporterLiveDetailActivity
        ?: throw IllegalStateException("The target that needs to be injected must be ReporterLiveDetailActivity, please check\n            your code!")
    // If the intent, its extras or the key is absent, castId keeps its current value.
    substitute.castId = substitute.intent?.extras?.getString("live_media_bean_id", substitute.castId) ?: substitute.castId
  }
}
