/*
 * Binds recommended users to rows with a name, avatar and follow button; the button's text, color
 * and background come only from the item's isAttention flag, with no database lookup.
 */
package topic.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.StraitFriendData
import app.download.ImageLoader
import net.dravator.topics.R

class StraitFriendAdapter : BaseQuickAdapter<StraitFriendData, BaseViewHolderKt>(R.layout.sc_item_recommend_strait_friend) {

    override fun convert(holder: BaseViewHolderKt, item: StraitFriendData) {
        // A null username shows as empty text.
        holder.setText(R.id.tv_name, item.username ?: "")

        ImageLoader.with(context)
            .placeholder(R.drawable.ic_user_default)
            .load(item.headimg)
            .into(holder.getView(R.id.iv_image))

        holder.getView<TextView>(R.id.tv_attention).apply {
            // Only isAttention == 1 counts as followed; 0 or any other value shows the blue follow
            // style.
            if (item.isAttention == 1) {
                setText(R.string.followed)
                setTextColor(ContextCompat.getColor(this@StraitFriendAdapter.context, R.color.theme_second_text_color))
                setBackgroundResource(R.drawable.shape_corner_3_gray_bg)
            } else {
                setText(R.string.follow)
                setTextColor(ContextCompat.getColor(this@StraitFriendAdapter.context, R.color.white))
                setBackgroundResource(R.drawable.item_community_public_plate_select_blue)
            }
        }
    }
}
