/*
 * Copies launch extras from the target activity's intent into its fields when ARouter injects it.
 * inject first fetches the serialization service and casts the target, then reads each key using
 * the field's current value as the default. A missing intent, missing extras or absent key
 * therefore leaves the field as it was.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HotSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null;

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails here with IllegalStateException, before any field is
        // written.
        val substitute = target as? HotSearchActivity ?: throw IllegalStateException("The target that needs to be injected must be HotSearchActivity, please check your\n            code!");
        substitute.toolType = substitute.intent?.extras?.getString("toolType", substitute.toolType) ?: substitute.toolType
        substitute.channelId = substitute.intent?.extras?.getString("channelId", substitute.channelId) ?: substitute.channelId
        // The extra is named "type" but lands in searchType, and getInt falls back to the field's
        // current value, 0 unless set earlier.
        substitute.searchType = substitute.intent?.extras?.getInt("type", substitute.searchType) ?: substitute.searchType
        substitute.isHomeNews = substitute.intent?.extras?.getBoolean("is_home_news", substitute.isHomeNews) ?: substitute.isHomeNews
        substitute.searchKey = substitute.intent?.extras?.getString("search_key", substitute.searchKey) ?: substitute.searchKey
    }
}
