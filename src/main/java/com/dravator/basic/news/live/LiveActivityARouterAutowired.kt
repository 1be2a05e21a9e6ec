/*
 * Copies five launch values from the `LiveActivity` intent extras into its fields: `contentId`,
 * `detailJsonPath`, `liveState`, `channelId` and `channelName`. Each read passes the field's
 * current value as the default, so a key missing from the extras leaves any preset value in place.
 * The intent and its extras are read again before each field, and every field is skipped when
 * either is null.
 */
package com.dravator.basic.news.live

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? LiveActivity
            ?: throw IllegalStateException("The target that needs to be injected must be LiveActivity, please check your code!")
        var intent: Intent? = substitute.intent
        if (null != intent) {
            val extras = intent.extras
            if (null != extras) {
                // `Bundle.getString` with a default returns that default when the key is absent or
                // maps to null, so null never overwrites an existing value.
                substitute.contentId = extras.getString("contentId", substitute.contentId)
            }
        }
        intent = substitute.intent
        if (null != intent) {
            val extras = intent.extras
            if (null != extras) {
                substitute.detailJsonPath = extras.getString("detailJsonPath", substitute.detailJsonPath)
            }
        }
        intent = substitute.intent
        if (null != intent) {
            val extras = intent.extras
            if (null != extras) {
                // `liveState` is read as an Int, so the extra must have been stored as an Int to
                // take effect.
                substitute.liveState = extras.getInt("liveState", substitute.liveState)
            }
        }
        intent = substitute.intent
        if (null != intent) {
            val extras = intent.extras
            if (null != extras) {
                substitute.channelId = extras.getString("channelId", substitute.channelId)
            }
        }
        intent = substitute.intent
        if (null != intent) {
            val extras = intent.extras
            if (null != extras) {
                substitute.channelName = extras.getString("channelName", substitute.channelName)
            }
        }
    }
}
