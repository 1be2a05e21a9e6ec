/*
 * Sets SmallWishFragment.mChannel from the Parcelable stored under the channel argument when
 * ARouter injects the fragment, after looking up the SerializationService; a target of any other
 * type throws IllegalStateException.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `SmallWishFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(instance: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = instance as? SmallWishFragment
            ?: throw IllegalStateException("The target that needs to be injected must be SmallWishFragment, please check your\n            code!")
        // A null Bundle or a missing key keeps the existing mChannel.
        substitute.mChannel = substitute.arguments?.getParcelable<ChannelBean>("channel") ?: substitute.mChannel
    }
}
