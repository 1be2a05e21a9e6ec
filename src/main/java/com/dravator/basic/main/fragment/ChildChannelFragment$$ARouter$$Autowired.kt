/*
 * Copies route arguments into a ChildChannelFragment during ARouter injection: it looks up the
 * SerializationService, requires the target to be a ChildChannelFragment and sets mChannel from
 * the "channel" parcelable.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import com.alibaba.android.arouter.launcher.ARouter

class `ChildChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type, including null, throws IllegalStateException.
        val substitute = target as? ChildChannelFragment
                ?: throw IllegalStateException("""
                    The target that needs to be injected must be ChildChannelFragment, please check your
                                code!
                    """.trimIndent())
        val arguments = substitute.arguments
        if (arguments != null) {
            val channel = arguments.getParcelable<ChannelBean>("channel")
            // A missing or null parcelable leaves mChannel unchanged rather than clearing it.
            if (channel != null) {
                substitute.mChannel = channel
            }
        }
    }
}
