/*
 * Shows the images of one post in a grid row by loading each file path with Glide and a
 * placeholder. The constructor copies the given list into a new mutable list for the adapter.
 */
package topic.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostFileData
import net.dravator.topics.R

class PostImageListAdapter(fileList: List<PostFileData>)
    : BaseQuickAdapter<PostFileData, BaseViewHolderKt>(R.layout.sc_item_post_image_list, fileList.toMutableList()) {

    override fun convert(holder: BaseViewHolderKt, item: PostFileData) {
        Glide.with(context)
            .load(item.path)
            .placeholder(R.drawable.vc_default_image_1_1)
            .into(holder.getView<ImageView>(R.id.sc_image))
    }

}
