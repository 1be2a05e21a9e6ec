/*
 * Fills PracticeDetailsActivity's routed fields from its intent extras when inject is called. Each
 * field's current value is the fallback, so a missing key keeps the default.
 */
package com.dravator.basic.civilization.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

// Copies the route extras into the activity's @Autowired fields.
class `PracticeDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    // Any other target type raises IllegalStateException.
    val activity = target as? PracticeDetailsActivity
      ?: throw IllegalStateException("The target that needs to be injected must be PracticeDetailsActivity, please check your\n            code!")
    // If the intent or its extras are null, the block is skipped and requestType stays 0.
    activity.intent?.extras?.let { extras ->
      activity.requestType = extras.getInt("requestType", activity.requestType)
    }
    // getString returns the fallback when the key is missing or maps to null.
    activity.intent?.extras?.let { extras ->
      activity.requestId = extras.getString("requestId", activity.requestId)
    }
  }
}
