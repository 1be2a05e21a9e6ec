/*
 * When the router injects ActionShowDetailsActivity, this copies the action_id extra into its
 * actionId field; any other target raises IllegalStateException.
 */
package com.dravator.basic.civilization.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

import org.jetbrains.annotations.Nullable

class `ActionShowDetailsActivity$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable `object`: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val target: ActionShowDetailsActivity? = `object` as? ActionShowDetailsActivity
    // The as? cast gives null both for a null argument and for a wrong type, so either case throws
    // here.
    if (target == null) {
      throw IllegalStateException("The target that needs to be injected must be ActionShowDetailsActivity, please check\n            your code!")
    }
    val bundle = target.intent?.extras
    if (bundle != null) {
      // A missing key falls back to the field's current value rather than to null.
      target.actionId = bundle.getString("action_id", target.actionId)
    }
  }
}
