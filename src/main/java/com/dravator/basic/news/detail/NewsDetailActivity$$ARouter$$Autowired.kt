/*
 * Fills a NewsDetailActivity's contentId, contentType, channelId and channelName from the
 * same-named extras of its launch intent when ARouter injects it; passing any other target type
 * throws IllegalStateException.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `NewsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? NewsDetailActivity ?: run {
            throw IllegalStateException("The target that needs to be injected must be NewsDetailActivity, please check your\n            code!")
        }
        // A missing intent, extras bundle or key leaves the field at its current value, and getInt
        // uses contentType itself as the default, so injection never clears a value set earlier.
        substitute.contentId = substitute.intent?.extras?.getString("contentId") ?: substitute.contentId
        substitute.contentType = substitute.intent?.extras?.getInt("contentType", substitute.contentType) ?: substitute.contentType
        substitute.channelId = substitute.intent?.extras?.getString("channelId") ?: substitute.channelId
        substitute.channelName = substitute.intent?.extras?.getString("channelName") ?: substitute.channelName
    }
}
