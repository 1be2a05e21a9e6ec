/*
 * Lists topics so one can be picked, reusing the channel chooser layout; the topic whose id equals
 * selectedId gets a check icon and a rounded black background. setSelectedId stores the id and
 * rebinds all rows, so only the new choice stays marked.
 */
package topic.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R

class TopicChooseAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_choose_topic) {

    @JvmField
    var selectedId: String? = null

    override fun convert(holder: BaseViewHolder, item: TopicData) {
        val llContainer = holder.getView<LinearLayout>(R.id.ll_container)
        val ivChoose = holder.getView<ImageView>(R.id.iv_choose)
        item.run {
            holder.setText(R.id.tv_name, context.getString(R.string.lj_topic_name_format, title))

            // With selectedId null the rows keep their earlier indicator and background; ids are
            // compared with ==, which in Kotlin means string equality.
            selectedId?.let {
                if (id == it) {
                    ivChoose.visibility = View.VISIBLE
                    llContainer.background = ContextCompat.getDrawable(context, R.drawable.topic_shape_black_4_corner_8)
                } else {
                    ivChoose.visibility = View.GONE
                    llContainer.background = null
                }
            }

        }
    }

    fun setSelectedId(id: String) {
        selectedId = id
        notifyDataSetChanged()
    }
}
