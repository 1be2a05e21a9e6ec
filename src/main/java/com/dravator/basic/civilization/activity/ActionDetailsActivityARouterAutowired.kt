/*
 * When the router injects ActionDetailsActivity, this fills its actionId from the intent extras
 * and throws IllegalStateException for any other target.
 */
package com.dravator.basic.civilization.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

import org.jetbrains.annotations.Nullable

class `ActionDetailsActivity$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable `object`: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val target: ActionDetailsActivity? = `object` as? ActionDetailsActivity
    if (target == null) {
      throw IllegalStateException("The target that needs to be injected must be ActionDetailsActivity, please check your\n            code!")
    }
    // With no extras bundle, actionId is not touched at all.
    val bundle = target.intent?.extras
    if (bundle != null) {
      // The default argument is the field's current value, so a missing key leaves actionId
      // unchanged instead of clearing it.
      target.actionId = bundle.getString("action_id", target.actionId)
    }
  }
}
