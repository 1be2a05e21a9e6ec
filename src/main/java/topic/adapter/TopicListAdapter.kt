/*
 * Binds topics to fixed-width cells showing the formatted title and the cover image.
 */
package topic.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import app.download.ImageLoader
import net.dravator.topics.R
import app.widget.DisplayUtils

class TopicListAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_topic) {

    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.getView<TextView>(R.id.tv_title).text = String.format(context.getString(R.string.lj_topic_name_format), item.title)
        holder.getView<ConstraintLayout>(R.id.cl_root).apply {
            // Three cells share the screen width minus 75 dp, truncated to whole pixels: a 1080 px
            // screen where 75 dp is 225 px gives cells 285 px wide.
            layoutParams.width = ((DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 75f)) / 3).toInt()
        }
        ImageLoader.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.ic_lj_topic_default)
            .into(holder.getView(R.id.lj_image))
    }
}
