/*
 * Copies route extras into the autowired fields of a TopicDetailActivity. inject first looks up
 * the SerializationService, then casts the target and throws IllegalStateException for any other
 * type. Each field is read from the intent's extras under its own key, with the field's current
 * value passed as the default. An absent key therefore leaves the field unchanged.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `TopicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as? TopicDetailActivity
                ?: throw IllegalStateException(
                        "The target that needs to be injected must be TopicDetailActivity, please check your\n " + "           code!")
        substitute.apply {
            // A missing intent or extras bundle skips this read, and the same check repeats for
            // every field below.
            intent?.extras?.let {
                contentId = it.getString("contentId", contentId)
            }
        }
        substitute.apply {
            intent?.extras?.let {
                detailJsonPath = it.getString("detailJsonPath", detailJsonPath)
            }
        }
        substitute.apply {
            intent?.extras?.let {
                isChild = it.getInt("isChild", isChild)
            }
        }
        substitute.apply {
            intent?.extras?.let {
                title = it.getString("title", title)
            }
        }
        substitute.apply {
            intent?.extras?.let {
                url = it.getString("url", url)
            }
        }
        substitute.apply {
            intent?.extras?.let {
                channelId = it.getString("channelId", channelId)
            }
        }
        substitute.apply {
            intent?.extras?.let {
                channelName = it.getString("channelName", channelName)
            }
        }
    }
}
