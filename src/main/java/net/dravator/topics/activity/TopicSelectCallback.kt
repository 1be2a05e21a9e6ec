package net.dravator.topics.activity

import com.dravator.basic.dao.model.response.strait.TopicData
import dialog.TopicSelectDialog
import net.dravator.topics.R
import net.dravator.topics.databinding.TopicActivityReleaseBinding

/**
 * Puts the topic chosen in TopicSelectDialog on the ReleaseActivity form: its id goes with the
 * post, its title shows as "#title#".
 */
class TopicSelectCallback(
    private val binding: TopicActivityReleaseBinding,
    private val activity: ReleaseActivity
) : TopicSelectDialog.Callback {

    override fun onTopicSelected(topic: TopicData) {
        activity.topicId = topic.id
        binding.tvTopic.text = activity.getString(R.string.lj_topic_name_format, topic.title)
    }
}
