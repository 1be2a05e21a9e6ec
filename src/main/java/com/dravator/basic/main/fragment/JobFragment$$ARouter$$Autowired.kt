/*
 * Sets JobFragment.mChannel from the "channel" parcelable argument during ARouter injection, after
 * looking up the SerializationService; any other target type throws IllegalStateException.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import com.alibaba.android.arouter.launcher.ARouter

class `JobFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? JobFragment
                ?: throw IllegalStateException("The target that needs to be injected must be JobFragment, please check your code!")
        val arguments = substitute.arguments
        if (arguments != null) {
            val channel = arguments.getParcelable<ChannelBean>("channel")
            // Only a non-null parcelable overwrites the field, so an absent key keeps the current
            // value.
            if (channel != null) {
                substitute.mChannel = channel
            }
        }
    }
}
