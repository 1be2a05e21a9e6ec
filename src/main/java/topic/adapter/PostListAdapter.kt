/*
 * Binds a mixed feed of posts using four row layouts chosen by itemType. Every row gets
 * bindPostInfo: title, avatar, name, expandable content, topics, address, comment count and praise
 * state. Single-image, multi-image and video rows then get their own binder. A PAYLOAD_PRAISE
 * update rebinds only the praise count and icon from the local database. Video rows share
 * videoPlayerTag and release playback through VideoPlaybackManager when a video completes or
 * fails.
 */
package topic.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import decoration.SpaceItemDecoration
import app.player.VideoPlaybackManager
import app.ui.StatusBarUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import net.dravator.topics.R
import net.dravator.topics.widget.topic.PostTopicListView

class PostListAdapter(private val videoPlayerTag: String) :
    BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>(null) {

    companion object {
        // 点赞的更新
        const val PAYLOAD_PRAISE = "PAYLOAD_PRAISE"
        // 关注的更新
        const val PAYLOAD_ATTENTION = "PAYLOAD_ATTENTION"
        // 分享的更新
        const val PAYLOAD_SHARE = "PAYLOAD_SHARE"
    }

    /**
     * Width of the image grid when a post has two or four images. It starts at two thirds of the
     * screen width minus 28dp and can be replaced with setImageListWidth.
     */
    private var imageListWidth: Int

    init {
        // 类型：0 文字，1 单图，2 多图，3 视频
        addItemType(0, R.layout.topic_item_post_list_text)
        addItemType(1, R.layout.topic_item_post_list_image_one)
        addItemType(2, R.layout.topic_item_post_list_image_multi)
        addItemType(3, R.layout.topic_item_post_list_video)
        addChildClickViewIds(R.id.lj_praise, R.id.lj_comment, R.id.lj_image)

        // Integer arithmetic: on a 1080px screen at density 3, 28dp is 84px, so (1080 − 84) / 3 ×
        // 2 = 332 × 2 = 664.
        imageListWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f)) / 3 * 2
    }

    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        bindPostInfo(holder, item)
        // Type 0 (text only) needs nothing beyond the common post info.
        when (item.itemType) {
            1 -> bindSingleImage(holder, item)
            2 -> bindMultiImages(holder, item)
            3 -> bindVideo(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolderKt, item: PostData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            when {
                // Only PAYLOAD_PRAISE is acted on here. Any other payload leaves the row
                // unchanged.
                payload is String && payload == PAYLOAD_PRAISE -> {
                    val tvPraise = holder.getView<TextView>(R.id.lj_praise)
                    tvPraise.text = item.praiseCount.toString()
                    val drawable = if (AppDataBase.getInstance(tvPraise.context).livePwdVerDao().findPraise(3, item.id) == null) {
                        ContextCompat.getDrawable(tvPraise.context, R.drawable.topic_ic_topic_no_praise)
                    } else {
                        ContextCompat.getDrawable(tvPraise.context, R.drawable.topic__ic_praise)
                    }
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are set to its minimum size first.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvPraise.setCompoundDrawables(drawable, null, null, null)
                }
            }
        }
    }

    /**
     * 绑定帖子信息
     */
    fun bindPostInfo(holder: BaseViewHolderKt, item: PostData) {

        // 标题
        holder.getView<TextView>(R.id.group_lj_tv_title).text = item.title

        // 头像
        Glide.with(context)
            .load(item.userImg)
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.group_lj_iv_avatar))

        // 用户名
        holder.getView<TextView>(R.id.group_lj_tv_name).text = item.userName

        // 内容
        val tvContent = holder.getView<ExpandableTextView>(R.id.lj_content)
        tvContent.text = item.content
        // Rows are recycled, so the content is collapsed each time it is bound. Otherwise an
        // expanded state could carry over to another post.
        tvContent.collapse()
        // A tap on the content is forwarded as an item click. The index is the layout position
        // minus the header count, which matches the data index.
        tvContent.setViewClickListener {
            getOnItemClickListener()?.onItemClick(this, tvContent, holder.layoutIndex - headerLayoutCount)
        }

        // 标签
        holder.getView<PostTopicListView>(R.id.lj_tag).setTopicList(item.topicIdAndName)

        // 地址
        if (StringUtils.isEmpty(item.address)) {
            // INVISIBLE keeps the address line's space, so the row height does not shift when a
            // post has no address.
            holder.getView<TextView>(R.id.lj_address).visibility = View.INVISIBLE
        } else {
            holder.getView<TextView>(R.id.lj_address).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.lj_address).text = item.address
        }

        // 评论数量
        holder.getView<TextView>(R.id.lj_comment).text = item.commentCount.toString()

        val tvPraise = holder.getView<TextView>(R.id.lj_praise)
        // Zero or negative counts are shown as "0".
        tvPraise.text = if (item.praiseCount > 0) item.praiseCount.toString() else "0"
        val drawable = if (AppDataBase.getInstance(tvPraise.context).livePwdVerDao().findPraise(3, item.id) == null) {
            ContextCompat.getDrawable(tvPraise.context, R.drawable.topic_ic_topic_no_praise)
        } else {
            ContextCompat.getDrawable(tvPraise.context, R.drawable.topic__ic_praise)
        }
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvPraise.setCompoundDrawables(drawable, null, null, null)

    }

    /**
     * 绑定一张图片
     */
    fun bindSingleImage(holder: BaseViewHolderKt, item: PostData) {
        val files = item.files
        if (files.isNullOrEmpty()) return
        val file = files[0]

        val ivImage = holder.getView<ImageView>(R.id.lj_image)

        Glide.with(context)
            .load(file.path)
            .placeholder(R.drawable.vc_default_image_4_3)
            .into(ivImage)
    }

    /**
     * 绑定多张图片
     */
    private fun bindMultiImages(holder: BaseViewHolderKt, data: PostData) {
        val recyclerView = holder.getView<RecyclerView>(R.id.lj_images)

        // The non-null assertion throws if a type-2 post has no file list.
        val files = data.files!!

        // Two or four images use the narrower width and two columns, giving a 1×2 or 2×2 block.
        // Any other count fills the width with three columns.
        if (files.size == 2 || files.size == 4) {
            recyclerView.layoutParams.width = imageListWidth
        } else {
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning the params back makes the view pick up the changed width.
        recyclerView.layoutParams = recyclerView.layoutParams

        val spanCount = if (files.size == 2 || files.size == 4) 2 else 3

        // The layout manager, decoration and child adapter are created once per recycled view and
        // reused afterwards. This keeps spacing from stacking and avoids rebuilding the grid on
        // every bind.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        } else {
            (recyclerView.layoutManager as GridLayoutManager).spanCount = spanCount
        }

        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
        }

        if (recyclerView.adapter == null) {
            recyclerView.adapter = PostImageListAdapter(files)
        } else {
            (recyclerView.adapter as PostImageListAdapter).setList(files)
        }

        (recyclerView.adapter as PostImageListAdapter).setOnItemClickListener { _, _, index ->
            val mediaList = arrayListOf<String>()
            // Paths that are null are skipped, so mediaList can be shorter than files.
            for (postFileData in files) {
                postFileData.path?.let { path ->
                    mediaList.add(path)
                }
            }
            // SELECT_INDEX counts non-null paths before the tapped index, so it points into the
            // filtered list. For paths [a, null, c], tapping index 2 gives take(2) = [a, null],
            // one non-null, so index 1, which is c.
            ARouter
                .getInstance()
                .build("/topics/MediaPreviewActivity")
                .withStringArrayList("MEDIA_LIST", mediaList)
                .withInt("SELECT_INDEX", files.take(index).count { it.path != null })
                .navigation()
        }
    }

    /**
     * 绑定视频
     */
    private fun bindVideo(holder: BaseViewHolderKt, data: PostData) {
        val files = data.files
        if (files.isNullOrEmpty()) return
        val file = files[0]

        val videoPlayer = holder.getView<XYVideoPlayer>(R.id.lj_video)
        // Returns without rebinding while this player is playing, so a rebind does not reset the
        // running video.
        if (videoPlayer.currentPlayer.isInPlayingState()) return

        // The cover falls back to the video path when no cover image is set.
        videoPlayer.loadCoverImage(if (TextUtils.isEmpty(file.coverImg)) file.path else file.coverImg,
            R.drawable.vc_default_image_16_9)

        GSYVideoOptionBuilder().apply {
            setUrl(if (TextUtils.isEmpty(file.path)) "" else file.path)
            setVideoTitle("")
            // The tag and the row's layout position are attached to this player through the option
            // builder.
            setPlayTag(videoPlayerTag)
            setPlayPosition(holder.layoutPosition)
            setCacheWithPlay(true)
            // Completing or failing playback releases the player, leaving fullscreen first if
            // needed.
            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    releaseVideo(videoPlayer)
                }

                override fun onPlayError(url: String, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    releaseVideo(videoPlayer)
                }
            })
        }.build(videoPlayer)

        StatusBarUtils.fitStatusBar(context, videoPlayer.backButton)

        videoPlayer.fullscreenButton.setOnClickListener {
            videoPlayer.startWindowFullscreen(context, false, true)
        }
    }

    fun getImageListWidth() = imageListWidth

    /**
     * Takes effect only for rows bound after the call.
     */
    fun setImageListWidth(width: Int) {
        imageListWidth = width
    }

    private fun releaseVideo(player: GSYBaseVideoPlayer?) {
        player?.let {
            // Fullscreen is exited before the shared playback is released.
            if (it.isIfCurrentIsFullscreen) {
                it.onBackFullscreen()
            }
        }
        VideoPlaybackManager.releaseVideoPlayback()
    }
}
