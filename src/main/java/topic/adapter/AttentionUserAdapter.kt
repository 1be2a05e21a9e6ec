/*
 * Binds each UserInfoBean to a user row: the fans count is formatted through the fans_num_format
 * string, the head image is loaded with the default avatar as placeholder, and the username fills
 * the name view.
 */
package topic.adapter

import android.widget.TextView
import app.download.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.user.UserInfoBean
import net.dravator.topics.R

class AttentionUserAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolderKt>(R.layout.sc_item_attention_user) {
    override fun convert(holder: BaseViewHolderKt, item: UserInfoBean) {
        item.run {
            holder.getView<TextView>(R.id.tv_fans_num).text = context.getString(R.string.fans_num_format, fansNum)
            ImageLoader.with(context)
                .placeholder(R.drawable.ic_user_default)
                .load(headimg)
                .into(holder.getView(R.id.iv_image))
            holder.getView<TextView>(R.id.tv_name).text = username
        }
    }
}
