/*
 * Sets StationListActivity's argBundle from the intent's "bundle" parcelable when inject is
 * called, and leaves it unset otherwise.
 */
package com.dravator.basic.civilization.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

// Copies the "bundle" route extra into the activity's @Autowired field.
class `StationListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    // A target of another class raises IllegalStateException.
    val activity = target as? StationListActivity
      ?: throw IllegalStateException("The target that needs to be injected must be StationListActivity, please check your\n            code!")
    val parcelableExtra = activity.intent?.getParcelableExtra<Bundle>("bundle")
    // With a null intent or no such extra, argBundle stays uninitialised, and the activity's first
    // read of it throws.
    if (parcelableExtra != null) {
      activity.argBundle = parcelableExtra
    }
  }
}
