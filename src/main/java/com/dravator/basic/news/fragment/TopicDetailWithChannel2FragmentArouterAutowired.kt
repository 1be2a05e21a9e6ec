/*
 * Copies this fragment's route arguments into its fields when ARouter.inject is called on it. The
 * "topicDetail" Parcelable goes to topicDetail and the "topicDetailJsonResponse" Parcelable goes
 * to topicDetailJson. Each is assigned only when present, so an absent key keeps the field's
 * current value. channelId and channelName fall back to their current values, and null arguments
 * change nothing. Any target other than TopicDetailWithChannel2Fragment throws
 * IllegalStateException.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

class `TopicDetailWithChannel2Fragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as? TopicDetailWithChannel2Fragment
            ?: throw IllegalStateException(
                "The target that needs to be injected must be TopicDetailWithChannel2Fragment, please\n            check your code!"
            )
        val topicDetail = substitute.arguments?.getParcelable<TopicDetailResult>("topicDetail")
        if (topicDetail != null) {
            substitute.topicDetail = topicDetail
        }
        // The key differs from the field name, so the caller must put the response under
        // "topicDetailJsonResponse".
        val topicDetailJson =
            substitute.arguments?.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
        if (topicDetailJson != null) {
            substitute.topicDetailJson = topicDetailJson
        }
        substitute.arguments?.let {
            substitute.channelId = it.getString(
                "channelId", substitute.channelId)
        }
        substitute.arguments?.let {
            substitute.channelName = it.getString(
                "channelName", substitute.channelName)
        }
    }
}
