/*
 * Binds news items into two card layouts: type 4 for video items and type 1 for all others, with
 * the type chosen per position by getDefItemViewType. Every card gets its title and summary. After
 * layout, alignTextContainer trims both line counts to fit the text container's height. Video
 * cards are built with GSYVideoOptionBuilder using videoPlayerTag and the holder position, and
 * full screen is handed to the onFullScreen callback. A partial rebind carrying VIDEO_PLAY_PAYLOAD
 * starts playback. Completion or error leaves full screen and releases playback through
 * VideoPlaybackManager.
 */
package app.main.adapter

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.widget.DisplayUtils
import app.player.SwitchStateHolder
import app.player.VideoPlaybackManager
import app.view.gone
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.widget.media.SwitchVideo
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import org.jetbrains.anko.singleLine

class FlyCardAdapter(private val videoPlayerTag: String, private val onFullScreen:(videoPlayer: SwitchVideo, playUrl: String)->Unit) : BaseMultiItemQuickAdapter<NewsItemBean, BaseViewHolderKt>() {
    init {
        // These type ids must match the values getDefItemViewType returns.
        addItemType(1, R.layout.item_flycard_article)
        addItemType(4, R.layout.item_flycard_video)
    }

    override fun convert(holder: BaseViewHolderKt,item: NewsItemBean) {
        when (getDefItemViewType(holder.layoutIndex)) {
            1 -> {
                Glide.with(context).load(item.getMCoverImg_s()).placeholder(R.drawable.vc_default_image_4_3).into(holder.getView<ImageView>(R.id.ivCover))
            }
            4 -> {
                bindVideo(holder,item)
            }
            else -> {
            }
        }
        // This runs for both card types, so both layouts must contain tvTitle, tvDesc and
        // ll_txt_container.
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        tvTitle.text = item.getTitle()
        val tvDesc = holder.getView<TextView>(R.id.tvDesc)
        tvDesc.text = item.getSummary()
        val llTxtContainer = holder.getView<LinearLayout>(R.id.ll_txt_container)
        // Posted so the container has been measured; before its first layout its height is 0.
        llTxtContainer.post {
            alignTextContainer(llTxtContainer, tvTitle, tvDesc)
        }
    }

    /**
     * The super call runs first. After that, each payload equal to VIDEO_PLAY_PAYLOAD starts the
     * card's player without a full rebind.
     */
    override fun convert(holder: BaseViewHolderKt, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            if (payload as Int == VIDEO_PLAY_PAYLOAD) {
                val videoPlayer = holder.getView<SwitchVideo>(R.id.videoPlayer)
                videoPlayer.startPlayLogic()
            }
        }
    }

    private fun bindVideo(holder: BaseViewHolderKt, bean: NewsItemBean) {
        val videoPlayer = holder.getView<SwitchVideo>(R.id.videoPlayer)
        val currentPlayer = videoPlayer.currentPlayer
        // If the player is already playing, setup is skipped, so a rebind does not reset running
        // playback.
        if (!currentPlayer.isInPlayingState) {
            videoPlayer.ivPlayThumb.setImageResource(R.drawable.ic_video_play_red)
            videoPlayer.loadCoverImage(bean.getMCoverImg_s(), R.drawable.vc_default_image_16_9)
            val playUrl = bean.playUrl
            // A null or empty playUrl is passed as an empty string. The tag and the holder's
            // layout position are recorded on the player.
            GSYVideoOptionBuilder()
                    .setUrl(if (TextUtils.isEmpty(playUrl)) "" else playUrl)
                    .setVideoTitle(null)
                    .setPlayTag(videoPlayerTag)
                    .setPlayPosition(holder.getLayoutPosition())
                    .setCacheWithPlay(true)
                    .setThumbPlay(true)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onAutoComplete(url: String, vararg objects: Any) {
                            super.onAutoComplete(url, *objects)
                            exitFullscreenAndStop(videoPlayer)
                        }

                        override fun onPlayError(url: String, vararg objects: Any) {
                            super.onPlayError(url, *objects)
                            exitFullscreenAndStop(videoPlayer)
                        }
                    })
                    .build(videoPlayer)
            SwitchStateHolder.applySwitch(videoPlayer, playUrl, true, null)
            videoPlayer.backButton.gone()
            // The button acts only during playback. It saves the switch state and sets this player
            // as the manager's last listener before passing the player and URL to onFullScreen.
            videoPlayer.fullscreenButton.setOnClickListener {
                if (videoPlayer.isInPlayingState) {
                    SwitchStateHolder.saveSwitch(videoPlayer)
                    val gsyVideoManager = videoPlayer.gsyVideoManager
                    gsyVideoManager.setLastListener(videoPlayer)
                    onFullScreen.invoke(videoPlayer, playUrl)
                }
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Video items map to 4 and everything else to 1.
        return if (getItem(position).isVideo) {
            4
        } else {
            1
        }
    }

    private fun exitFullscreenAndStop(videoPlayer: GSYBaseVideoPlayer) {
        // Full screen is left first so that release happens on the list card's player state.
        if (videoPlayer.isIfCurrentIsFullscreen) {
            videoPlayer.onBackFullscreen()
        }
        VideoPlaybackManager.releaseVideoPlayback()
    }

    companion object{
        /**
         * Payload value checked in the payload convert; other payloads sent to this adapter must
         * differ from it.
         */
        const val VIDEO_PLAY_PAYLOAD =999

        /**
         * Fits the title and description line counts into the height of the text container.
         */
        private fun alignTextContainer(llTxtContainer: LinearLayout, tvTitle: TextView, tvDesc: TextView) {
            val cardHeight = llTxtContainer.height
            // Reserves 8dp of the container height. For example, a 120px container at 2x density
            // gives a target of 104px.
            val padding = DisplayUtils.dp2px(8f)
            val targetHeight = cardHeight - padding
            tvTitle.post {
                val lineHeight: Int
                // On API 28 and up, line height is the first-baseline-to-top plus
                // last-baseline-to-bottom distance. Older versions use line height times the
                // spacing multiplier plus the spacing extra.
                lineHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    tvTitle.getFirstBaselineToTopHeight() + tvTitle.getLastBaselineToBottomHeight()
                } else {
                    (tvTitle.getLineHeight() * tvTitle.getLineSpacingMultiplier() + tvTitle.getLineSpacingExtra()).toInt()
                }
                // coerceAtLeast(1) prevents division by zero. With a 104px target and 30px lines,
                // floorDiv gives 3 title lines. A result of 1 switches to single-line mode, and
                // any other value goes through setMaxLines.
                val titleMaxLines = targetHeight.floorDiv(lineHeight.coerceAtLeast(1))
                if (titleMaxLines == 1) {
                    tvTitle.singleLine = true
                } else {
                    tvTitle.singleLine = false
                    tvTitle.setMaxLines(titleMaxLines)
                }
                // Posted again so tvTitle.height reflects the new line limit before the
                // description space is measured.
                tvTitle.post {
                    val lineHeightDesc: Int
                    lineHeightDesc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        tvDesc.getFirstBaselineToTopHeight() + tvDesc.getLastBaselineToBottomHeight()
                    } else {
                        (tvDesc.getLineHeight() * tvDesc.getLineSpacingMultiplier() + tvDesc.getLineSpacingExtra()).toInt()
                    }
                    // This is the remaining height in pixels, not a line count. For example, 104 -
                    // 60 for a two-line title leaves 44. With 20px description lines that gives 2
                    // lines, and under 20px left the description is hidden.
                    val descLineCount = targetHeight - tvTitle.height
                    val descMaxLines = descLineCount.floorDiv(lineHeightDesc.coerceAtLeast(1))
                    if (descMaxLines > 0) {
                        if (descMaxLines == 1) {
                            tvDesc.singleLine = true
                        } else {
                            tvDesc.singleLine = false
                            tvDesc.setMaxLines(descMaxLines)
                        }
                        tvDesc.setVisibility(View.VISIBLE)
                    } else {
                        tvDesc.setVisibility(View.GONE)
                    }
                }
            }
        }

    }
}
