/*
 * Lists community channels so one can be picked, marking the channel whose code matches
 * selectedCode with a check icon and a rounded black background. setSelectedCode stores the new
 * code and rebinds every row, so the earlier mark is cleared and the new one drawn.
 */
package topic.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import net.dravator.topics.R

class CommunityChannelChooseAdapter :
    BaseQuickAdapter<CommunityChannelBean, BaseViewHolder>(R.layout.topic_item_choose_topic) {

    @JvmField
    var selectedCode: String? = null

    override fun convert(holder: BaseViewHolder, item: CommunityChannelBean) {
        val llContainer = holder.getView<LinearLayout>(R.id.ll_container)
        val ivChoose = holder.getView<ImageView>(R.id.iv_choose)
        item.run {
            holder.setText(R.id.tv_name, name)

            // While selectedCode is null, rows keep whatever indicator and background their view
            // already had.
            selectedCode?.let {
                if (code == it) {
                    ivChoose.visibility = View.VISIBLE
                    llContainer.background = ContextCompat.getDrawable(context, R.drawable.topic_shape_black_4_corner_8)
                } else {
                    ivChoose.visibility = View.GONE
                    llContainer.background = null
                }
            }

        }
    }

    fun setSelectedCode(id: String) {
        selectedCode = id
        notifyDataSetChanged()
    }
}
