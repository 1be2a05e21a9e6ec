/*
 * Binds topics to rows with a title, a cover image with a placeholder, and a top marker.
 */
package topic.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import app.download.ImageLoader
import net.dravator.topics.R

class TopicAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.sc_item_topic) {

    override fun convert(helper: BaseViewHolder, item: TopicData) {
        helper.getView<TextView>(R.id.tv_title).text = item.title

        ImageLoader.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.sc_ic_question_ask)
            .into(helper.getView(R.id.sc_image))

        // The top marker is hidden when isTop is 0 and shown for any other value.
        helper.setGone(R.id.sc_top, item.isTop == 0)
    }
}
