/*
 * Fills VideoSingleActivity's routed fields from extras under their own names, and throws
 * IllegalStateException for any other target. An absent extra, or a null intent or extras, keeps
 * the field's current value, so showSmall stays false unless the extra is given.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Generated code. Do not modify!
class `VideoSingleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? VideoSingleActivity
            ?: throw IllegalStateException("The target that needs to be injected must be VideoSingleActivity, please check your\n            code!")
        substitute.`videoUrl` = substitute.getIntent()?.extras?.getString("videoUrl", substitute.`videoUrl`) ?: substitute.`videoUrl`
        substitute.`videoImg` = substitute.getIntent()?.extras?.getString("videoImg", substitute.`videoImg`) ?: substitute.`videoImg`
        substitute.`showSmall` = substitute.getIntent()?.extras?.getBoolean("showSmall", substitute.`showSmall`) ?: substitute.`showSmall`
    }
}
