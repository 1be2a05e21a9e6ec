/*
 * Shows each post topic through the topic_name_format string; a name longer than 10 characters
 * keeps its first 10 and gains "...", so a 12-character name shows 10 characters then the
 * ellipsis.
 */
package topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData
import net.dravator.topics.R

class PostTopicAdapter2 : BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.sc_item_post_topic) {

    override fun convert(helper: BaseViewHolderKt, item: PostTopicData) {
        item.topicName.let {
            helper.setText(R.id.sc_tv_topic, context.getString(
                R.string.topic_name_format, if (it.length > 10) {
                    "${it.substring(0, 10)}..."
                } else it
            ))
        }
    }
}
