/*
 * Binds each SubscribeBean to a row with its name and its logo, loaded through ImageLoader with
 * the default user image as placeholder until the logo arrives.
 */
package topic.adapter

import android.widget.TextView
import app.download.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import net.dravator.topics.R

class SubscribeAdapter : BaseQuickAdapter<SubscribeBean, BaseViewHolderKt>(R.layout.sc_item_media_num) {

    override fun convert(holder: BaseViewHolderKt, item: SubscribeBean) {
        item.run {
            holder.getView<TextView>(R.id.tv_name).text = name
            ImageLoader.with(context)
                .placeholder(R.drawable.ic_user_default)
                .load(logo)
                .into(holder.getView(R.id.iv_image))
        }
    }
}
