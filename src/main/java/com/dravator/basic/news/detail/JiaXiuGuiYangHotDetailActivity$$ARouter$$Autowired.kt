/*
 * Fills the styleCardBean field of a JiaXiuGuiYangHotDetailActivity from the Parcelable extra
 * "styleCardBean" of its launch intent when ARouter injects it. Any other target type, or null,
 * throws IllegalStateException. A missing intent or extra leaves the field at its current value. A
 * SerializationService is fetched from ARouter before the type check.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.StyleCardBean
import org.jetbrains.annotations.Nullable

/**
 * Injects the ARouter @Autowired fields of [JiaXiuGuiYangHotDetailActivity] from its intent.
 */
class `JiaXiuGuiYangHotDetailActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? JiaXiuGuiYangHotDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be JiaXiuGuiYangHotDetailActivity, please\n            check your code!")

        val intent: Intent? = substitute.intent
        if (intent != null) {
            val parcelableExtra = intent.getParcelableExtra<StyleCardBean>("styleCardBean")
            if (parcelableExtra != null) {
                substitute.styleCardBean = parcelableExtra
            }
        }
    }
}
