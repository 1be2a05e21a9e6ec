/*
 * Fills O2OClientActivity's o2oUrl and pageInfo from its launch intent, and throws if given any
 * other target. It also looks up ARouter's SerializationService and stores it in a field.
 */
package com.dravator.basic.core.o2o

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.module_uar.bean.param.PageInfoBean

class `O2OClientActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? O2OClientActivity
      ?: throw IllegalStateException(
          "The target that needs to be injected must be O2OClientActivity, please check your\n            code!")
    val bundle = substitute.intent?.extras
    // Absent extras or a missing key keep each field's current value, so values set before
    // injection remain.
    substitute.o2oUrl = bundle?.getString("KEY_O2O_URL", substitute.o2oUrl) ?: substitute.o2oUrl
    substitute.pageInfo = substitute.intent?.getParcelableExtra<PageInfoBean>("page_info") ?: substitute.pageInfo
  }
}
