/*
 * Copies launch arguments from a TopicBWithoutChannelFragment's arguments Bundle into its
 * autowired fields. inject first fetches a SerializationService through ARouter, then casts the
 * target and reads each key in turn. Parcelable values are assigned only when present, so a
 * missing key leaves the field as it was. String keys fall back to the field's current value.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

import com.alibaba.android.arouter.launcher.ARouter

class `TopicBWithoutChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A null target or one of any other type throws IllegalStateException before any field is
        // touched.
        val substitute = target as? TopicBWithoutChannelFragment ?: throw IllegalStateException("The target that needs to be injected must be TopicBWithoutChannelFragment, please check\n            your code!")
        var tmpObj: Any? = null
        tmpObj = substitute.arguments
        if (null != tmpObj) {
            val topicDetail = tmpObj.getParcelable<TopicDetailResult>("topicDetail")
            if (null != topicDetail) {
                substitute.topicDetail = topicDetail
            }
        }
        tmpObj = substitute.arguments
        if (null != tmpObj) {
            val topicDetailJsonResponse = tmpObj.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
            if (null != topicDetailJsonResponse) {
                substitute.topicDetailJsonResponse = topicDetailJsonResponse
            }
        }
        tmpObj = substitute.arguments
        if (null != tmpObj) {
            // Passing the current channelId as the default keeps it unchanged when the Bundle has
            // no "channelId" entry; channelName below works the same way.
            substitute.channelId = tmpObj.getString("channelId", substitute.channelId)
        }
        tmpObj = substitute.arguments
        if (null != tmpObj) {
            substitute.channelName = tmpObj.getString("channelName", substitute.channelName)
        }
    }
}
