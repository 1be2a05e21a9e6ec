/*
 * When the router injects BaseSubsDetailsActivity, this fills its detailsResult from the
 * details_result parcelable extra of the intent and throws IllegalStateException for any other
 * object.
 */
package com.dravator.basic.civilization.activity

import android.content.Intent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.practice.BaseListBean

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

import org.jetbrains.annotations.Nullable

class `BaseSubsDetailsActivity$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable `object`: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val target: BaseSubsDetailsActivity? = `object` as? BaseSubsDetailsActivity
    if (target == null) {
      throw IllegalStateException("The target that needs to be injected must be BaseSubsDetailsActivity, please check your\n            code!")
    }
    // With no intent, detailsResult is left as it was.
    val intent: Intent? = target.intent
    if (intent != null) {
      // The value is read as a BaseListBean parcelable, and a missing key gives null.
      val parcelableExtra = intent.getParcelableExtra<BaseListBean>("details_result")
      // Only non-null values are assigned, so an absent extra keeps the field's previous value.
      if (parcelableExtra != null) {
        target.detailsResult = parcelableExtra
      }
    }
  }
}
