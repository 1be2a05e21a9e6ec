/*
 * Shows the media picked for a post, where one entry can act as an add button instead of a file.
 * convert draws either the add icon or a thumbnail with a delete icon, plus a play icon for
 * anything that is not an image. getLocalMediaList and getPathList read the chosen files back out
 * of the adapter data, both skipping the add-button entry.
 */
package topic.adapter

import android.view.View
import android.widget.ImageView
import app.download.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import net.dravator.topics.R

class MediaFilesAdapter : BaseQuickAdapter<SelectedMediaData, BaseViewHolderKt>(R.layout.sc_item_media) {

    override fun convert(holder: BaseViewHolderKt, item: SelectedMediaData) {
        val localMedia = item.mediaData
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        val ivDel = holder.getView<ImageView>(R.id.iv_del)
        val ivPlayBtn = holder.getView<ImageView>(R.id.iv_play_video)
        // The add-button check runs first, so an add entry gets the add icon even if it carries
        // mediaData.
        when {
            item.isAddBtn() -> {
                ivDel.visibility = View.GONE
                ivPlayBtn.visibility = View.GONE
                ivImage.setImageResource(R.drawable.ic_common_add_photo)
            }
            localMedia != null -> {
                ivDel.visibility = View.VISIBLE
                // Only a mimeType equal to PictureMimeType.ofImage() counts as an image and uses
                // the photo path; every other type is treated as video and shows the play button.
                if (localMedia.mimeType == PictureMimeType.ofImage()) {
                    ivPlayBtn.visibility = View.GONE
                    ImageLoader.loadImage(
                        2,
                        context,
                        ivImage,
                        item.getPhotoPath()
                    )
                } else {
                    ivPlayBtn.visibility = View.VISIBLE
                    ImageLoader.loadImage(
                        2,
                        context,
                        ivImage,
                        item.getVideoPath()
                    )
                }
            }
            else -> {
                // nothing to do
            }
        }
    }

    fun getLocalMediaList(): List<LocalMedia> {
        return mutableListOf<LocalMedia>().apply {
            // Entries with null mediaData are dropped, so this list can be shorter than the
            // non-add entries.
            for (item in data) {
                if (!item.isAddBtn()) {
                    item.mediaData?.also {
                        add(it)
                    }
                }
            }
        }
    }

    // 把所选的文件路径放到列表
    fun getPathList(): List<String?> {
        // Unlike getLocalMediaList, a null path is kept, so positions line up with the non-add
        // entries in order.
        return mutableListOf<String?>().apply {
            for (item in data) {
                if (!item.isAddBtn()) {
                    add(item.getPath())
                }
            }
        }
    }

}
