/*
 * Shows the topics of a conversation, each row giving the topic title and its fans count formatted
 * through the fans_num_format string resource.
 */
package topic.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R

class ConvoTopicAdapter : BaseQuickAdapter<TopicData, BaseViewHolderKt>(R.layout.sc_item_topic_of_convo) {

    override fun convert(holder: BaseViewHolderKt, item: TopicData) {
        item.run {
            holder.getView<TextView>(R.id.tv_name).text = title
            holder.getView<TextView>(R.id.tv_fans_num).text = context.getString(R.string.fans_num_format, fansNum)
        }
    }

}
