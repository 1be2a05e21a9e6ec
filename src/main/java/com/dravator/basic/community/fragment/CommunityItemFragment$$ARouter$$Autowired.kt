/*
 * Copies the "channel" Parcelable from a CommunityItemFragment's arguments into its mChannel field
 * when ARouter injection runs. The serialization service is fetched on each call but not used
 * here. Any other target type raises IllegalStateException.
 */
package com.dravator.basic.community.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `CommunityItemFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        if (target is CommunityItemFragment) {
            val arguments = target.arguments
            if (null != arguments) {
                var mChannelT = arguments.getParcelable<ChannelBean?>("channel")
                // A missing or null entry leaves mChannel at its current value.
                if (null != mChannelT) {
                    target.mChannel = mChannelT
                }
            }
        } else {
            throw IllegalStateException("The target that needs to be injected must be CommunityItemFragment, please check your\n            code!")
        }
    }
}
