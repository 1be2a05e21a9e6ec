/*
 * Injects the two router extras into MediaVideoDetailActivity: the parcelable under
 * "live_media_bean" replaces mediaBean only when it is present. Any target of another type throws
 * IllegalStateException.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.subscribe.MediaBean

class `MediaVideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as? MediaVideoDetailActivity
                ?: throw IllegalStateException("The target that needs to be injected must be MediaVideoDetailActivity, please check your\n            code!")

        target.intent?.let {
            it.getParcelableExtra<MediaBean>("live_media_bean")?.let{value->
                target.mediaBean = value
            }
        }

        target.intent?.extras?.let {
            // With the current cId as the default, a missing "cId" key leaves the earlier value in
            // place.
            target.cId = it.getString("cId", target.cId)
        }
    }
}
