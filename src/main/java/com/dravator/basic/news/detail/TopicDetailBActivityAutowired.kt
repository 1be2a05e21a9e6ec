/*
 * Fills TopicDetailBActivity's routed fields from its intent extras; inject throws
 * IllegalStateException for any other target. Each field takes the extra under its key with the
 * current value as default, and keeps that value when the intent or its extras are null.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Generated code. Do not modify!
class `TopicDetailBActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TopicDetailBActivity
            ?: throw IllegalStateException("The target that needs to be injected must be TopicDetailBActivity, please check your\n            code!")
        substitute.`contentId` = substitute.getIntent()?.extras?.getString("contentId", substitute.`contentId`) ?: substitute.`contentId`
        substitute.`detailJsonPath` = substitute.getIntent()?.extras?.getString("detailJsonPath", substitute.`detailJsonPath`) ?: substitute.`detailJsonPath`
        // childType is read from the key "isChild", not from its own name, so without that extra
        // it stays -1.
        substitute.`childType` = substitute.getIntent()?.extras?.getInt("isChild", substitute.`childType`) ?: substitute.`childType`
        substitute.`title` = substitute.getIntent()?.extras?.getString("title", substitute.`title`) ?: substitute.`title`
        substitute.`url` = substitute.getIntent()?.extras?.getString("url", substitute.`url`) ?: substitute.`url`
        substitute.`channelId` = substitute.getIntent()?.extras?.getString("channelId", substitute.`channelId`) ?: substitute.`channelId`
        substitute.`channelName` = substitute.getIntent()?.extras?.getString("channelName", substitute.`channelName`) ?: substitute.`channelName`
    }
}
