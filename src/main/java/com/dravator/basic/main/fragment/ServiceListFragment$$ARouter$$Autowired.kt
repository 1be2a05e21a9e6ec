/*
 * Copies the tabName and serviceTitle arguments into a ServiceListFragment when ARouter injects
 * it, after looking up the SerializationService; ServiceListFragment calls inject in onCreateView
 * and reads tabName right afterwards.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceListFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(instance: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type ends injection with an IllegalStateException.
        val substitute = instance as? ServiceListFragment
            ?: throw IllegalStateException("The target that needs to be injected must be ServiceListFragment, please check your\n            code!")
        // Each key falls back to the field's current value, so absent arguments change nothing.
        substitute.tabName = substitute.arguments?.getString("tabName", substitute.tabName) ?: substitute.tabName
        substitute.serviceTitle = substitute.arguments?.getString("serviceTitle", substitute.serviceTitle) ?: substitute.serviceTitle
    }
}
