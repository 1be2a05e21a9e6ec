/*
 * Copies the "channel" Parcelable from a LivelihoodTrainFragment's arguments into its mChannel
 * field, following ARouter's ISyringe contract. inject throws IllegalStateException for any other
 * target type.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `LivelihoodTrainFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The SerializationService is looked up again on every inject call and kept in the field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as? LivelihoodTrainFragment
            ?: throw IllegalStateException(
                "The target that needs to be injected must be LivelihoodTrainFragment, please check your\n            code!"
            )
        val substitute = fragment.arguments
        if (null != substitute) {
            val channel = substitute.getParcelable<ChannelBean>("channel")
            // The field is assigned only when the entry exists, so a missing argument leaves
            // mChannel as it was.
            if (channel != null) {
                fragment.mChannel = channel
            }
        }
    }
}
