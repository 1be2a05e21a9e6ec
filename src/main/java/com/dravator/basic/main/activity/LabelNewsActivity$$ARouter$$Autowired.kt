/*
 * Fills LabelNewsActivity.newsLabel from the KEY_NEWS_LABEL launch extra during ARouter injection.
 * The current value is kept if the intent, its extras or the key is absent, and any other target
 * type throws IllegalStateException.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LabelNewsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null;

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? LabelNewsActivity ?: throw IllegalStateException("The target that needs to be injected must be LabelNewsActivity, please check your\n            code!");
        substitute.newsLabel = substitute.intent?.extras?.getString("KEY_NEWS_LABEL", substitute.newsLabel) ?: substitute.newsLabel
    }
}
