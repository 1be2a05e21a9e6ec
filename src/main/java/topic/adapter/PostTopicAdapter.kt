/*
 * Lists topics for a post. Each name longer than 10 characters is cut to its first 10 characters
 * plus "..." before being placed into a formatted string resource. A 12-character name therefore
 * shows 10 characters and an ellipsis.
 */
package topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData
import net.dravator.topics.R

class PostTopicAdapter:
    BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.topic_item_post_topic) {

    override fun convert(holder: BaseViewHolderKt, item: PostTopicData) {
        var topicName = item.topicName
        if (topicName.length > 10) {
            topicName = topicName.substring(0, 10) + "..."
        }

        val fmt = context.getString(R.string.lj_topic_name_format, topicName)
        holder.setText(R.id.sc_tv_topic, fmt)
    }

}
