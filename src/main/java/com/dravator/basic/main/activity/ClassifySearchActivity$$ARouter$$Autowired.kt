/*
 * When inject receives a ClassifySearchActivity, it copies two string extras from the activity's
 * launching intent into the activity's fields: "toolType" goes to toolType and "search_key" goes
 * to searchKey. Any other target throws an IllegalStateException before the intent is read. The
 * activity's ClassifySearchActivity.initView calls ARouter's inject before it reads either field.
 */
package com.dravator.basic.main.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ClassifySearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A failed cast gives null here, so a wrong target type or a null target both reach the
        // throw below.
        val substitute: ClassifySearchActivity? = `object` as? ClassifySearchActivity
        if (substitute == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be " +
                        "ClassifySearchActivity, please check your\n            code!"
            )
        }
        var intent: Intent? = substitute.getIntent()
        if (intent != null) {
            var bundle: Bundle? = intent.getExtras()
            if (bundle != null) {
                // The field's current value is the default, so a missing extra leaves the field
                // unchanged. A missing bundle or intent does the same.
                substitute.toolType = bundle.getString("toolType", substitute.toolType)
            }
        }
        intent = substitute.getIntent()
        if (intent != null) {
            var bundle: Bundle? = intent.getExtras()
            if (bundle != null) {
                substitute.searchKey = bundle.getString("search_key", substitute.searchKey)
            }
        }
    }
}
