/*
 * Copies `searchKey` into a `VideoListFragment` from the fragment's arguments bundle rather than
 * from an intent.
 */
package com.dravator.basic.news.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? VideoListFragment
            ?: throw IllegalStateException("The target that needs to be injected must be VideoListFragment, please check your\n            code!")
        val bundle = substitute.arguments
        if (null != bundle) {
            // A missing key, or no arguments at all, keeps the current value.
            substitute.searchKey = bundle.getString("searchKey", substitute.searchKey)
        }
    }
}
