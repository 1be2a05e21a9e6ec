/*
 * Copies intent extras into SearchActivity's router-annotated fields when the activity calls
 * inject(this). Each read passes the field's current value as the default, so an absent extra
 * leaves that field unchanged.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        // Any target other than a SearchActivity, including null, throws IllegalStateException.
        val substitute = target as? SearchActivity
            ?: throw IllegalStateException("The target that needs to be injected must be SearchActivity, please check your code!")
        substitute.intent?.extras?.let { extras ->
            substitute.toolType = extras.getString("toolType", substitute.toolType)
        }
        substitute.intent?.extras?.let { extras ->
            substitute.channelId = extras.getString("channelId", substitute.channelId)
        }
        // The extra key "type" maps to the searchType field.
        substitute.intent?.extras?.let { extras ->
            substitute.searchType = extras.getInt("type", substitute.searchType)
        }
        substitute.intent?.extras?.let { extras ->
            substitute.isHomeNews = extras.getBoolean("is_home_news", substitute.isHomeNews)
        }
        substitute.intent?.extras?.let { extras ->
            substitute.searchKey = extras.getString("search_key", substitute.searchKey)
        }
    }
}
