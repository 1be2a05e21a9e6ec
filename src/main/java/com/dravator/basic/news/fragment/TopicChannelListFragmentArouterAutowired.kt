/*
 * Copies this fragment's route arguments into its fields when ARouter.inject is called on it.
 * topicBean is assigned only when the "topicBean" Parcelable is present, so otherwise the lateinit
 * stays unset. channelId and channelName fall back to their current values, so missing keys or
 * null arguments leave them unchanged. Any other target type throws IllegalStateException.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.NewsTopicBean

class `TopicChannelListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as? TopicChannelListFragment
            ?: throw IllegalStateException(
                "The target that needs to be injected must be TopicChannelListFragment, please check your\n            code!"
            )
        val topicBean = substitute.arguments?.getParcelable<NewsTopicBean>("topicBean")
        if (topicBean != null) {
            substitute.topicBean = topicBean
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
