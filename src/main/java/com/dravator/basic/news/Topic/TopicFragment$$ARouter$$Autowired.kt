/*
 * Copies the "searchKey" string from a TopicFragment's argument bundle into its searchKey field
 * when ARouter injects it. A SerializationService is fetched first, and any target that is not a
 * TopicFragment, including null, throws IllegalStateException.
 */
package com.dravator.basic.news.Topic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

/**
 * Injects the ARouter @Autowired fields of [TopicFragment] from its arguments.
 */
class `TopicFragment$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TopicFragment
            ?: throw IllegalStateException("The target that needs to be injected must be TopicFragment, please check your code!")

        val arguments = substitute.arguments
        if (arguments != null) {
            // The current field value is passed as the default, so a missing key leaves searchKey
            // unchanged.
            substitute.searchKey = arguments.getString("searchKey", substitute.searchKey)
        }
    }
}
