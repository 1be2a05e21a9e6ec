/*
 * Binds topics for a vertical list, showing title, visit count and cover image, and registers
 * tv_into for child clicks.
 */
package topic.adapter

import android.view.View
import android.widget.TextView
import app.download.ImageLoader
import app.widget.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import net.dravator.topics.R

class TopicVerticalAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_topic_vertical) {
    /**
     * Registering tv_into here lets the adapter's item-child-click listener receive taps on that
     * view in every row.
     */
    init {
        addChildClickViewIds(R.id.tv_into)
    }

    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.getView<TextView>(R.id.tv_title).text = String.format(
            context.getString(R.string.lj_topic_name_format),
            item.title
        )
        // A visit count of 0 hides the counter; any other value is shown through the visitCount
        // format string.
        if(item.visitCount==0){
            holder.getView<TextView>(R.id.tv_visitCount).visibility=View.GONE
        }else{
            holder.getView<TextView>(R.id.tv_visitCount).visibility=View.VISIBLE
            holder.getView<TextView>(R.id.tv_visitCount).text = String.format(
                context.getString(R.string.visitCount),
                item.visitCount
            )
        }

        val rcImageView = holder.getView<RCImageView>(R.id.lj_image)
        var params = rcImageView.layoutParams
        // The width is the screen width minus dp2px(256f), written into the existing layoutParams
        // object.
        params.width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(rcImageView.context, 256f)).toInt()

        ImageLoader.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.ic_lj_topic_default)
            .into(holder.getView(R.id.lj_image))
    }

}
