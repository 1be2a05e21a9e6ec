/*
 * Runs when ARouter injects a SubscribeSearchFragment: it looks up the SerializationService, casts
 * the target or throws, and copies the "searchKey" string from the fragment's arguments bundle
 * into its searchKey field.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubscribeSearchFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? SubscribeSearchFragment
            ?: throw IllegalStateException("The target that needs to be injected must be SubscribeSearchFragment, please check your\n            code!")
        val bundle = substitute.arguments
        if (bundle != null) {
            // If the bundle has no "searchKey" entry, the field's current value is passed as the
            // default, so it stays unchanged.
            substitute.searchKey = bundle.getString("searchKey", substitute.searchKey)
        }
    }
}
