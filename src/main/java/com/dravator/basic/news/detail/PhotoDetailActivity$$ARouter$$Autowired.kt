/*
 * Copies launch-intent extras into the public fields of PhotoDetailActivity through ARouter's
 * ISyringe hook, which runs when the activity calls ARouter.getInstance().inject(this). A field
 * keeps its current value when the intent, its extras or the key is absent, so the declared
 * defaults survive.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhotoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type stops injection with an IllegalStateException.
        val substitute = target as? PhotoDetailActivity ?: throw IllegalStateException("The target that needs to be injected must be PhotoDetailActivity, please check your\n            code!")
        // Extra keys follow the @Autowired names rather than the field names. For example,
        // "mPhotoType" fills photoType and "photo_index" fills photoIndex.
        substitute.mArticleId = substitute.intent?.extras?.getString("mArticleId", substitute.mArticleId) ?: substitute.mArticleId
        substitute.photoType = substitute.intent?.extras?.getInt("mPhotoType", substitute.photoType) ?: substitute.photoType
        substitute.picUrls = substitute.intent?.extras?.getString("picString", substitute.picUrls) ?: substitute.picUrls
        substitute.bottomNumShow = substitute.intent?.extras?.getBoolean("isBottomNumShow", substitute.bottomNumShow) ?: substitute.bottomNumShow
        substitute.photoIndex = substitute.intent?.extras?.getInt("photo_index", substitute.photoIndex) ?: substitute.photoIndex
    }
}
