/*
 * Lists the user's own posts with a text line, a formatted creation time and an audit status in
 * its own color.
 */
package topic.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.advert.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostData
import net.dravator.topics.R

class PostStatusAdapter : BaseQuickAdapter<PostData, BaseViewHolderKt>(R.layout.sc_item_release) {

    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        // TextUtils.isEmpty is true for both null and empty titles, so such posts show their
        // content instead.
        if (TextUtils.isEmpty(item.title)) {
            holder.getView<TextView>(R.id.tv_content).text = item.content
        } else {
            holder.getView<TextView>(R.id.tv_content).text = item.title
        }
        holder.getView<TextView>(R.id.tv_date).text = DateUtil.formatTime(item.createtime)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // States 1, 2 and 3 map to pending, passed and failed audit, each with its own color; any
        // other state leaves the status view as it was last bound.
        when (item.state) {
            1 -> {
                tvStatus.text = context.getString(R.string.sc_string_to_audit)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF9122))
            }
            2 -> {
                tvStatus.text = context.getString(R.string.sc_string_audited)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_007EFF))
            }
            3 -> {
                tvStatus.text = context.getString(R.string.sc_string_audit_fail)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff3827))
            }
        }

    }

}
