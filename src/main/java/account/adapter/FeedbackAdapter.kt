/*
 * Binds each feedback entry to an item_feedback_list row, showing its content as the title and its
 * creation time. It then sets the status view's text and color from the entry's reply status code,
 * either not replied or replied.
 */
package account.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.feedback.FeedbackBean
import com.dravator.basic.me.R

class FeedbackAdapter : com.chad.library.adapter.base.BaseQuickAdapter<FeedbackBean, BaseViewHolderKt>(R.layout.item_feedback_list) {
    companion object {
        const val STATUS_NOT_REPLIED = 0
        const val STATUS_REPLIED = 1
    }

    override fun convert(holder: BaseViewHolderKt, item: FeedbackBean) {
        holder.setText(R.id.tv_title, item.content)
        holder.setText(R.id.tv_time, item.createtime)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // A status other than these two codes leaves the status view's text and color as they were
        // set before.
        when (item.replyStatus) {
            STATUS_NOT_REPLIED -> {
                tvStatus.text = context.getString(R.string.me_not_reply)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF5600))
            }
            STATUS_REPLIED -> {
                tvStatus.text = context.getString(R.string.me_reply)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_003CA0))
            }
        }
    }
}
