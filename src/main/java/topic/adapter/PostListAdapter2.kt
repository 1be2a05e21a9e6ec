/*
 * Binds a post feed with four item layouts: text only, one image, an image grid and a video. The
 * full convert always fills the shared header first. The header holds the author, follow button,
 * content, topics, and share, comment and praise counts. It then adds the media part for the item
 * type. The payload overload refreshes a single header view when a row is notified with one of the
 * PAYLOAD_ strings. Follow and praise states are read from the local database on every bind. Video
 * rows set up a list player keyed by videoPlayerTag and row position, and release playback on
 * error or completion.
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
import app.advert.DateUtil
import app.player.VideoPlaybackManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostFileData
import decoration.SpaceItemDecoration
import net.dravator.topics.R
import net.dravator.topics.widget.topic.ScTopicListView
import app.view.gone
import app.view.visible
import user.UserManager
import java.util.ArrayList

/**
 * videoPlayerTag becomes the play tag of every video row's player; when showFollowButton is false
 * the follow button is hidden on every row, whoever wrote the post.
 */
class PostListAdapter2(
    private val videoPlayerTag: String,
    private val showFollowButton: Boolean = true // 是否显示关注按钮
) : BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>() {

    /**
     * These strings are the payloads the partial convert understands; notifying a row with one of
     * them re-binds only that view instead of the whole row.
     */
    companion object {
        const val PAYLOAD_ATTENTION = "PAYLOAD_ATTENTION"
        const val PAYLOAD_PRAISE = "PAYLOAD_PRAISE"
        const val PAYLOAD_SHARE = "PAYLOAD_SHARE"
        const val PAYLOAD_CONTENT = "PAYLOAD_CONTENT"

        private fun onContentClick(
            adapter: PostListAdapter2,
            contentView: ExpandableTextView,
            holder: BaseViewHolderKt,
            view: View
        ) {
            // Forwards a tap on the post text to the adapter's item click listener, so it acts
            // like a tap on the row and reports holder.layoutIndex as the position.
            adapter.getOnItemClickListener()?.onItemClick(
                adapter, contentView, holder.layoutIndex
            )
        }

        private fun onContentClickFromBind(
            adapter: PostListAdapter2,
            contentView: ExpandableTextView,
            holder: BaseViewHolderKt,
            view: View
        ) {
            // Same forwarding as onContentClick, registered by the full bind in bindHeader.
            adapter.getOnItemClickListener()?.onItemClick(
                adapter, contentView, holder.layoutIndex
            )
        }

        private fun onVideoFinished(adapter: PostListAdapter2, player: GSYBaseVideoPlayer) {
            // An error and a normal completion end playback the same way.
            adapter.releasePlayer(player)
        }

        /**
         * Files with a null path are left out of MEDIA_LIST, and SELECT_INDEX counts only the kept
         * files before the tapped position in the grid.
         */
        private fun openMediaPreview(
            files: List<PostFileData>,
            adapter: BaseQuickAdapter<*, *>, view: View, index: Int
        ) {
            ARouter.getInstance().build("/topics/MediaPreviewActivity")
                .withStringArrayList("MEDIA_LIST", ArrayList<String>().apply {
                    // Files with paths [a, null, c] and the third cell tapped (index 2) give
                    // MEDIA_LIST [a, c] and SELECT_INDEX 1, which is c's place in the filtered
                    // list.
                    files.forEach { path -> path.path?.let { add(it) } }
                })
                .withInt("SELECT_INDEX", files.take(index).count { it.path != null })
                .navigation()
        }

        private fun openFullscreenPlayer(player: XYVideoPlayer, adapter: PostListAdapter2, view: View) {
            player.startWindowFullscreen(adapter.context, false, true)
        }
    }

    init {
        // These type numbers must match PostData.itemType; type 0 gets nothing beyond the header.
        addItemType(0, R.layout.sc_item_post_list_text)
        addItemType(1, R.layout.sc_item_post_list_image_one)
        addItemType(2, R.layout.sc_item_post_list_image_multi)
        addItemType(3, R.layout.sc_item_post_list_video)
        // Taps on these views go to the adapter's child click listener; following, sharing,
        // praising and commenting are left to that listener.
        addChildClickViewIds(R.id.group_sc_iv_avatar, R.id.sc_follow, R.id.sc_image, R.id.sc_share, R.id.sc_praise, R.id.sc_comment)
    }

    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        // The header is bound for every type, so any itemType outside 1 to 3 shows only the
        // header.
        bindHeader(holder, item)
        when (item.itemType) {
            1 -> bindSingleImage(holder, item)
            2 -> bindImageGrid(holder, item)
            3 -> bindVideo(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolderKt, item: PostData, payloads: List<Any>) {
        // Only String payloads equal to a PAYLOAD_ constant change anything; other payloads are
        // ignored. Each branch repeats the matching part of bindHeader, so the two must be changed
        // together.
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it is String) {
                when (it) {
                    PAYLOAD_ATTENTION -> {
                        holder.getView<TextView>(R.id.sc_follow).apply {
                            // Hidden on the author's own posts or when showFollowButton is false;
                            // a null from findAttention means not followed and gives the black
                            // follow style, any stored record gives the faded followed style.
                            if (TextUtils.equals(UserManager.getInstance().getUserId(), item.userId) || !showFollowButton) {
                                this.gone()
                            } else {
                                this.visible()
                                if (AppDataBase.getInstance(context).attentionDao().findAttention(1, item.userId) == null) {
                                    setText(R.string.follow)
                                    setBackgroundResource(R.drawable.sc_shape_follow)
                                    setTextColor(ContextCompat.getColor(context, R.color.black))
                                } else {
                                    setText(R.string.followed)
                                    setBackgroundResource(R.drawable.sc_shape_followed)
                                    setTextColor(ContextCompat.getColor(context, R.color.black_p40))
                                }
                            }
                        }
                    }

                    PAYLOAD_PRAISE -> {
                        holder.getView<TextView>(R.id.sc_praise).apply {
                            text = item.praiseCount.toString()

                            // The praised icon is used when findRecord finds a record for this
                            // post; setBounds is required because setCompoundDrawables draws with
                            // the drawable's own bounds, which start empty.
                            val praiseDrawable = ContextCompat.getDrawable(
                                context,
                                if (AppDataBase.getInstance(context).livePwdVerDao().findRecord(3, item.id) == null) {
                                    R.drawable.sc_ic_praise_list
                                } else {
                                    R.drawable.sc_ic_praised_list
                                }
                            )?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }

                            setCompoundDrawables(praiseDrawable, null, null, null)
                        }
                    }

                    PAYLOAD_SHARE -> {
                        holder.getView<TextView>(R.id.sc_share).apply {
                            text = item.shareCount.toString()
                        }
                    }

                    PAYLOAD_CONTENT -> {
                        holder.getView<ExpandableTextView>(R.id.sc_content).apply {
                            // The click listener is set again with the content so it reports this
                            // holder's position.
                            setText(item.content)
                            reset()
                            setViewClickListener { onContentClick(this@PostListAdapter2, this, holder, it) }
                        }
                    }
                }
            }
        }
    }

    fun bindHeader(holder: BaseViewHolderKt, item: PostData) {
        // The default avatar shows while loading and stays if userImg cannot be loaded.
        Glide.with(context).load(item.userImg)
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.group_sc_iv_avatar))

        holder.getView<TextView>(R.id.group_sc_tv_name).text = item.userName

        holder.getView<TextView>(R.id.group_sc_tv_time).text = DateUtil.formatTime(item.createtime)

        holder.getView<TextView>(R.id.sc_follow).apply {
            // Same follow rule and styles as the PAYLOAD_ATTENTION branch.
            if (TextUtils.equals(UserManager.getInstance().getUserId(), item.userId) || !showFollowButton) {
                this.gone()
            } else {
                this.visible()
                if (AppDataBase.getInstance(context).attentionDao().findAttention(1, item.userId) == null) {
                    setText(R.string.follow)
                    setBackgroundResource(R.drawable.sc_shape_follow)
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    setText(R.string.followed)
                    setBackgroundResource(R.drawable.sc_shape_followed)
                    setTextColor(ContextCompat.getColor(context, R.color.black_p40))
                }
            }
        }

        holder.getView<ExpandableTextView>(R.id.sc_content).apply {
            setText(item.content)
            reset()
            setViewClickListener { onContentClickFromBind(this@PostListAdapter2, this, holder, it) }
        }

        holder.getView<ScTopicListView>(R.id.sc_view_topic_list).setTopicList(item.topicIdAndName)

        holder.getView<TextView>(R.id.sc_share).text = item.shareCount.toString()

        holder.getView<TextView>(R.id.sc_comment).text = item.commentCount.toString()

        holder.getView<TextView>(R.id.sc_praise).apply {
            text = item.praiseCount.toString()

            // Same praised-state lookup and bounds rule as the PAYLOAD_PRAISE branch.
            val praiseDrawable = ContextCompat.getDrawable(
                context,
                if (AppDataBase.getInstance(context).livePwdVerDao().findRecord(3, item.id) == null) {
                    R.drawable.sc_ic_praise_list
                } else {
                    R.drawable.sc_ic_praised_list
                }
            )?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }

            setCompoundDrawables(praiseDrawable, null, null, null)
        }
    }

    // Width of the image grid when it shows two columns
    var itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f)) / 3 * 2

    /**
     * Only the first file is shown; a null or empty file list skips the load.
     */
    fun bindSingleImage(holder: BaseViewHolderKt, item: PostData) {
        item.files?.takeIf { it.isNotEmpty() }?.let { files ->
            files[0].let {
                Glide.with(context).load(it.path).placeholder(R.drawable.vc_default_image_4_3)
                    .into(holder.getView<ImageView>(R.id.sc_image))
            }
        }
    }

    private fun bindVideo(holder: BaseViewHolderKt, item: PostData) {
        item.files?.takeIf { it.isNotEmpty() }?.let { files ->
            files[0].let { fileData ->
                val player = holder.getView<XYVideoPlayer>(R.id.sc_video)
                // A row whose player is already playing is left alone, so re-binding it while
                // scrolling does not restart or reset playback.
                if (!player.currentPlayer.isInPlayingState) {
                    val url = fileData.path
                    // The cover falls back to the video URL when coverImg is empty, and an empty
                    // or null path reaches the player as an empty URL.
                    player.loadCoverImage(
                        if (TextUtils.isEmpty(fileData.coverImg)) url else fileData.coverImg,
                        R.drawable.vc_default_image_16_9
                    )
                    // The play tag plus layoutPosition identify which list row owns the playing
                    // video; the video is cached while it plays.
                    GSYVideoOptionBuilder().setUrl(if (TextUtils.isEmpty(url)) "" else url).setVideoTitle("")
                        .setPlayTag(videoPlayerTag).setPlayPosition(holder.layoutPosition).setCacheWithPlay(true)
                        .setVideoAllCallBack(object : GSYSampleCallBack() {
                            override fun onPlayError(url: String, vararg objects: Any) {
                                super.onPlayError(url, *objects)
                                onVideoFinished(this@PostListAdapter2, player)
                            }

                            override fun onAutoComplete(url: String, vararg objects: Any) {
                                super.onAutoComplete(url, *objects)
                                onVideoFinished(this@PostListAdapter2, player)
                            }
                        }).build(player)
                    player.backButton.gone()
                    player.fullscreenButton.setOnClickListener {
                        openFullscreenPlayer(player, this, it)
                    }
                }
            }
        }
    }

    private fun releasePlayer(player: GSYBaseVideoPlayer) {
        // Fullscreen is left first so the player returns to its row before playback is released
        // through VideoPlaybackManager.
        if (player.isIfCurrentIsFullscreen) {
            player.onBackFullscreen()
        }
        VideoPlaybackManager.releaseVideoPlayback()
    }

    private fun bindImageGrid(holder: BaseViewHolderKt, item: PostData) {
        val recyclerView = holder.getView<RecyclerView>(R.id.sc_images)
        // Type 2 items must carry a non-null file list.
        val files = item.files!!
        // Two or four images use the narrower two-column grid
        if (files.size == 2 || files.size == 4) {
            // itemWidth is two thirds of the screen width minus 28 dp, divided before multiplying: 1080 and 84
            // give 996 / 3 * 2 = 664.
            recyclerView.layoutParams.width = itemWidth
        } else {
            // Any other count, for example 3 or 5 images, uses the full width with three columns.
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning the same params object back makes the view lay out again with the new width.
        recyclerView.layoutParams = recyclerView.layoutParams

        val spanCount = if (files.size == 2 || files.size == 4) 2 else 3
        // Holders are recycled across posts, so the layout manager, decoration and adapter are
        // created once and only updated later; adding a decoration on every bind would stack the 4
        // dp spacing.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        } else {
            (recyclerView.layoutManager as GridLayoutManager).spanCount = spanCount
        }

        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
        }

        // The click listener below is replaced on every bind so the preview opens this post's
        // files, not those of a post bound earlier to the same holder.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = PostImageListAdapter(files)
        } else {
            (recyclerView.adapter as PostImageListAdapter).setList(files)
        }

        (recyclerView.adapter as PostImageListAdapter).setOnItemClickListener { adapter, view, index ->
            openMediaPreview(files, adapter, view, index)
        }
    }
}
