/*
 * Binds a topic to a row, with its title formatted by lj_topic_name_format and a cover image whose
 * width follows the screen width.
 */
package topic.adapter

import android.widget.TextView
import app.download.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import app.widget.DisplayUtils
import net.dravator.topics.R

class MoreTopicListAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_more_topic_list) {
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.getView<TextView>(R.id.tv_title).text = String.format(
            context.getString(R.string.lj_topic_name_format),
            item.title
        )
        // The width is the screen width in pixels minus dp2px(context, 263f); for example 1080
        // minus 789 gives 291, truncated by toInt.
        val realImgWidth = context.resources.displayMetrics.widthPixels - DisplayUtils.dp2px(context, 263f)
        holder.getView<RCImageView>(R.id.iv_img).apply {
                val lp = layoutParams
                lp.width = realImgWidth.toInt()
                // Assigning layoutParams back makes the view request a new layout with the changed
                // width.
                layoutParams = lp
            }
        ImageLoader.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.ic_lj_topic_default)
            .into(holder.getView(R.id.iv_img))
    }

}
