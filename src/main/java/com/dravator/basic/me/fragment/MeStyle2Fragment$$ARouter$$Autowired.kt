/*
 * Copies the FROM_ACTIVITY boolean from a MeStyle2Fragment's arguments into its fromActivity
 * field, keeping the field's current value when the key is absent, and looks up a
 * SerializationService through ARouter first.
 */
package com.dravator.basic.me.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MeStyle2Fragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type, null included, fails with IllegalStateException before arguments
        // are read; null arguments leave fromActivity unchanged.
        val fragment = (target as? MeStyle2Fragment)
            ?: throw IllegalStateException(
                "The target that needs to be injected must be MeStyle2Fragment, please check your\n" +
                        "            code!"
            )
        val arguments = fragment.arguments
        if (arguments != null) {
            fragment.fromActivity = arguments.getBoolean(
                "FROM_ACTIVITY",
                fragment.fromActivity
            )
        }
    }
}
