/*
 * Copies launch-intent extras into a CalendarActivity's autowired fields when ARouter injection
 * runs. Each key is read with the field's current value as the fallback, so a missing extra,
 * intent or extras bundle leaves the field unchanged.
 */
package com.dravator.basic.civilization.activity

import org.jetbrains.annotations.Nullable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

class `CalendarActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable `object`: Any?) {
        serializationService = RouterHelper.getInstance().navigation(
            SerializationService::class.java
        )
        // Injection fails with an exception for any other target type, including null.
        val target = `object` as? CalendarActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be CalendarActivity, please check your\n            code!"
            )
        target.maxCount = target.intent?.extras?.getInt("max_count", target.maxCount) ?: target.maxCount
        target.isSubs = target.intent?.extras?.getBoolean("is_subs", target.isSubs) ?: target.isSubs
        target.baseId = target.intent?.extras?.getString("base_id", target.baseId) ?: target.baseId
        // The keys "isUpdate" and "mHistoryBean" are the field names themselves, because those
        // fields' @Autowired carries no name.
        target.isUpdate = target.intent?.extras?.getBoolean("isUpdate", target.isUpdate) ?: target.isUpdate
        // The parcelable is assigned only when present, so mHistoryBean otherwise keeps its prior
        // value.
        target.intent?.getParcelableExtra<MySubsHistoryBean>("mHistoryBean")?.let {
            target.mHistoryBean = it
        }
    }
}
