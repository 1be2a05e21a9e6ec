/*
 * Binds each feedback attachment to an image row. Glide loads the attachment's path into the image
 * view, and then the shared ImageLoader instance is called on the same view with fixed arguments.
 */
package account.adapter

import android.widget.ImageView
import app.ui.ImageLoader
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.feedback.FeedbackAttachBean
import com.dravator.basic.me.R

class FeedbackImageAdapter : BaseQuickAdapter<FeedbackAttachBean, BaseViewHolderKt>(R.layout.item_feedback_image_list) {

    override fun convert(holder: BaseViewHolderKt, item: FeedbackAttachBean) {
        val img = holder.getView<ImageView>(R.id.iv_img)
        Glide.with(context).load(item.getPath()).into(img)
        ImageLoader.getInstance().displayImage(context, img, 3, "1:1", 32)
    }
}
