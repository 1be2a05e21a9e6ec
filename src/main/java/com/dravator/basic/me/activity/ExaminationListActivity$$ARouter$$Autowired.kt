/*
 * Copies the "type" extra of an ExaminationListActivity's intent into its examType field after
 * looking up the serialization service. Any other target raises IllegalStateException.
 */
package com.dravator.basic.me.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [ExaminationListActivity] from its intent extras.
 */
class `ExaminationListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? ExaminationListActivity
    if (substitute == null)
      throw IllegalStateException("The target that needs to be injected must be ExaminationListActivity, please check your\n            code!")
      // If the intent, its extras or the key is missing, examType keeps its current value, which
      // defaults to 0.
      substitute.examType = substitute.intent?.extras?.getInt("type", substitute.examType) ?: substitute.examType
  }
}
