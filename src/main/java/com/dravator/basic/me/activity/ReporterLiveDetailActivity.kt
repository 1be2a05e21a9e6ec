/*
 * Full-screen screen that plays one reporter broadcast and overlays its comments as danmaku.
 * initData accepts either a parcelled MediaBean or a bare id. When the bean has no HLS URL, the
 * detail is requested from ReporterLivePresenter, and handleLiveDetail passes the result to
 * bindMediaState. bindMediaState branches on castState to choose live playback, playback of the
 * first record, or a static state image. Comments are fetched page by page through
 * requestDanmakuList and handleDanmukuList, with danmakuHandler polling again after 10 seconds;
 * pageNum, danmakuCount, danmakuLoading and danmakuHidden are the state this loop shares. Many
 * methods dereference mediaBean and videoPlayer with !!, so they assume a bean has been bound
 * first.
 */
package com.dravator.basic.me.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.CommentInputDialog
import com.dravator.basic.core.widget.media.XYReporterLiveVideoPlayer
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.subscribe.LiveRecordBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse
import com.dravator.basic.dao.presenter.user.ReporterLivePresenter
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper
import com.dravator.basic.dao.wrapper.user.ReporterLiveWrapper
import com.dravator.basic.me.R
import adapter.ReporterLiveSwitchAdapter
import app.adapter.BaseTypedAdapter
import org.greenrobot.eventbus.EventBus
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.AppRouter
import app.ui.ImageLoader
import app.ui.ShareDialogManager
import user.UserManager
import app.widget.DisplayUtils
import app.download.ClickUtils
import app.download.ToastUtils2

@Route(path = "/me/ReporterLiveDetailActivity")
class ReporterLiveDetailActivity : BaseActivity<ReporterLivePresenter>(), View.OnClickListener, ReporterLiveWrapper.View {
    /**
     * Broadcast id sent as castId or contentId in every request; it is filled from the intent and
     * then replaced by mediaBean.id whenever a bean is bound.
     */
    @JvmField
    @Autowired(name = "live_media_bean_id")
    var castId: String? = null
    /**
     * Set from the intent or by handleLiveDetail; playUrl, sendComment, several click branches and
     * the praise callbacks dereference it with !!, so it must be non-null before they run.
     */
    var mediaBean: MediaBean? = null
    /**
     * Parsed only for castState 5; showSwitchDialog lists it, and the switch icon acts only when
     * it holds more than one entry.
     */
    var records: List<LiveRecordBean?>? = null
    var playerPrepared = false
    /**
     * URL last passed to playUrl; the switch dialog compares a picked record against it so the
     * stream already playing is not restarted.
     */
    var currentUrl: String? = null
    var danmakuEnabled = false
    /**
     * Next comment page to request, 1-based, with pages of 10; it advances only when a full page
     * arrives.
     */
    var pageNum = 1
    @JvmField
    @BindView(R.id.video_player)
    var videoPlayer: XYReporterLiveVideoPlayer? = null
    override fun getContentView(): Int {
        return R.layout.activity_reporter_live_detail
    }

    /**
     * Injection and getStringExtra both read the live_media_bean_id key. With neither a bean nor
     * an id, the method returns before the click listener is wired and before danmaku is prepared.
     */
    override fun initData() {
        ARouter.getInstance().inject(this)
        mediaBean = intent.getParcelableExtra("live_media_bean")
        castId = intent.getStringExtra("live_media_bean_id")
        if (mediaBean == null && TextUtils.isEmpty(castId)) {
            return
        }
        videoPlayer!!.setViewClickListener(this)
        // A parcelled bean takes priority over the id; a bean without playUrlHls is treated as
        // incomplete, and the full detail is requested instead of being bound directly.
        if (mediaBean != null) {
            castId = mediaBean!!.id
            if (TextUtils.isEmpty(mediaBean!!.playUrlHls)) {
                requestLiveDetail()
            } else {
                bindMediaState()
            }
        } else if (!TextUtils.isEmpty(castId)) {
            requestLiveDetail()
        }
        videoPlayer!!.prepareDanmaku(videoPlayer)
    }

    /**
     * Requires mediaBean. Only castState 0 and 5 call playUrl. The method ends by requesting the
     * danmaku page held in pageNum, which starts the polling loop driven by handleDanmukuList.
     */
    fun bindMediaState() {
        // praiseCount is parsed from its string form, so "12" gives 12, while a non-numeric or
        // null value gives 0.
        videoPlayer!!.setLikeState(mediaBean!!.isPraise == 1, mediaBean!!.praiseCount.toString().toIntOrNull() ?: 0)
        // Comparing string forms accepts isCollect whether it is stored as a number or as text.
        videoPlayer!!.setCollectState(mediaBean!!.isCollect.toString() == "1")
        videoPlayer!!.setAvatar(mediaBean!!.mediaHeadImg)
        castState = mediaBean!!.castState
        when (castState) {
            // State 0 plays playUrlHls as a live stream, with the progress views, the start button
            // and the record switch hidden.
            0 -> {
                videoPlayer!!.setSwitchShow(false)
                videoPlayer!!.hideProgressViews()
                videoPlayer!!.hideStartButton()
                videoPlayer!!.setCurrentLive(true)
                playUrl(mediaBean!!.playUrlHls)
            }
            1 -> {
                videoPlayer!!.setLiveState(R.drawable.vc_live_state_forbid)
            }
            2 -> {
                videoPlayer!!.setLiveState(R.drawable.vc_live_state_end)
            }
            3 -> {
                videoPlayer!!.showCoverMode()
            }
            4 -> {
                videoPlayer!!.showCoverMode()
            }
            5 -> {
                // MediaBean keeps records as JSON text.
                records = GsonUtils.fromJson(mediaBean!!.records, GsonUtils.getListType(LiveRecordBean::class.java))
                // A null or empty list, such as JSON "[]", falls back to the end-state image;
                // otherwise the first record plays, and the switch appears when there are two or
                // more.
                if (records == null || records!!.isEmpty()) {
                    videoPlayer!!.setLiveState(R.drawable.vc_live_state_end)
                } else {
                    videoPlayer!!.setSwitchShow(records!!.size > 1)
                    playUrl(records!![0]!!.recordUrl)
                }
            }
        }
        val listParams = ReporterLiveCommentListParams()
        listParams.castId = castId
        listParams.pageNum = pageNum
        listParams.pageSize = 10
        danmakuLoading = true
        mPresenter.requestDanmakuList(listParams)
    }

    /**
     * Stays -1 until bindMediaState copies mediaBean.castState; onResume acts only for 0 or 5, so
     * it does nothing before binding.
     */
    var castState = -1
    override fun setWindowStyle() {
        // requestWindowFeature takes effect only if it runs before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window
            .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun hideSystemUi() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Each call reconfigures the same player for a new URL and restarts it, which is how record
     * switching works; it needs mediaBean for the cover and the title.
     */
    fun playUrl(playUrl: String?) {
        currentUrl = playUrl
        ImageLoader.getInstance().showCover(mContext, videoPlayer, 0)
        if (!TextUtils.isEmpty(mediaBean!!.carouselImg_s)) {
            videoPlayer!!.loadNormalCover(mediaBean!!.carouselImg_s, R.drawable.vc_default_image_9_16)
        }
        videoPlayer!!.setUpLazy(playUrl, false, null, null, mediaBean!!.title)
        videoPlayer!!.setLive(true)
        // Controls auto-hide after 5000 ms.
        videoPlayer!!.dismissControlTime = 5000
        videoPlayer!!.setIfCurrentIsFullscreen(true)
        videoPlayer!!.setShowPauseCover(true)
        videoPlayer!!.isAutoFullWithSize = true
        videoPlayer!!.isReleaseWhenLossAudio = false
        videoPlayer!!.setShowFullAnimation(false)
        videoPlayer!!.setIsTouchWiget(false)
        // Only onPrepared, onAutoComplete and onPlayError act: the end of playback shows the
        // end_url state image, and an error switches to cover mode.
        videoPlayer!!.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onClickStartIcon(s: String?, vararg objects: Any?) {}
            override fun onClickStartError(s: String?, vararg objects: Any?) {}
            override fun onClickStop(s: String?, vararg objects: Any?) {}
            override fun onClickStopFullscreen(s: String?, vararg objects: Any?) {}
            override fun onClickResume(s: String?, vararg objects: Any?) {}
            override fun onClickResumeFullscreen(s: String?, vararg objects: Any?) {}
            override fun onClickSeekbar(s: String?, vararg objects: Any?) {}
            override fun onClickSeekbarFullscreen(s: String?, vararg objects: Any?) {}
            override fun onClickBlank(s: String?, vararg objects: Any?) {}
            override fun onClickBlankFullscreen(s: String?, vararg objects: Any?) {}
            // playerPrepared records that the stream has prepared.
            override fun onPrepared(s: String?, vararg objects: Any?) {
                playerPrepared = true
            }

            override fun onAutoComplete(s: String?, vararg objects: Any?) {
                videoPlayer!!.setLiveState(R.drawable.vc_live_state_end_url)
            }

            override fun onComplete(s: String?, vararg objects: Any?) {}
            override fun onEnterFullscreen(s: String?, vararg objects: Any?) {}
            override fun onQuitFullscreen(s: String?, vararg objects: Any?) {}
            override fun onEnterSmallWidget(s: String?, vararg objects: Any?) {}
            override fun onQuitSmallWidget(s: String?, vararg objects: Any?) {}
            override fun onTouchScreenSeekVolume(s: String?, vararg objects: Any?) {}
            override fun onTouchScreenSeekPosition(s: String?, vararg objects: Any?) {}
            override fun onTouchScreenSeekLight(s: String?, vararg objects: Any?) {}
            override fun onPlayError(s: String?, vararg objects: Any?) {
                videoPlayer!!.showCoverMode()
            }

            override fun onStartPrepared(s: String?, vararg objects: Any?) {}
        })
        videoPlayer!!.startPlayLogic()
    }

    /**
     * handleLiveDetail receives the result and binds it.
     */
    fun requestLiveDetail() {
        val params = MediaContentDetailParams()
        params.contentId = castId
        mPresenter.requestLiveDetail(params)
    }

    override fun setPresenter(presenter: MainActivityWrapper.Presenter?) {
        // A null presenter passes this cast, and any presenter of another type throws
        // ClassCastException.
        mPresenter = presenter as ReporterLivePresenter?
    }

    /**
     * Submissions from the dialog reach sendComment through onCommentSubmit.
     */
    fun showCommentDialog() {
        val inputDialog = CommentInputDialog(this, null)
        inputDialog.setOnSubmitListener(object : CommentInputDialog.BaseCommentInputDialogListener {
            override fun onCommentSubmit(view: View?, s: String?) {
                this@ReporterLiveDetailActivity.onCommentSubmit(view, s)
            }
        })
        inputDialog.show()
    }

    private fun onCommentSubmit(view: View?, s: String?) {
        sendComment(s)
    }

    /**
     * Checks run in order: no login opens the login page, no bound phone opens /me/bindPhone, and
     * empty text shows a toast; each check stops the send.
     */
    fun sendComment(s: String?) {
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(mActivity)
            return
        }
        if (!UserManager.getInstance().isBindPhone()) {
            val bundle = Bundle()
            bundle.putBoolean("BIND_PHONE", false)
            AppRouter.openPageWithBundle("/me/bindPhone", bundle)
            return
        }
        if (TextUtils.isEmpty(s)) {
            ToastUtils2.showShort(resources.getString(R.string.comment_empty_prompt))
            return
        }
        // The comment joins the danmaku overlay at once, before the presenter replies.
        videoPlayer!!.addDanmaku(false, s, 1)
        val params = AddReporterCommentParams()
        params.castId = castId
        params.content = s
        params.mediaId = mediaBean!!.mediaId
        params.phone = UserManager.getInstance().userInfo.phone
        params.userId = UserManager.getInstance().userId
        params.userName = UserManager.getInstance().userInfo.username
        params.userId = UserManager.getInstance().userId
        // The integral event below is posted straight after this request, not in handleAddComment.
        mPresenter.addReporterLiveComment(params)
        //增加评论积分
        EventBus.getDefault().post(AddIntegralEvent(mediaBean!!.mediaId, 0, 3))
    }

    /**
     * Clearing danmakuLoading lets the danmaku toggle issue a new request after a failure; msg is
     * then shown as a toast.
     */
    override fun handleError(handlerApi: Boolean, resultCode: String?, status: Int, msg: String?) {
        danmakuLoading = false
        ToastUtils2.showShort(msg)
    }

    /**
     * Both praise callbacks take the displayed count from mediaBean.addPraise, so the player shows
     * the bean's count.
     */
    override fun handleAddPrise(bean: NewsPraiseBean?) {
        videoPlayer!!.setLikeState(true, mediaBean!!.addPraise(true))
    }

    override fun handleDelPrise(bean: NewsPraiseBean?) {
        videoPlayer!!.setLikeState(false, mediaBean!!.addPraise(false))
    }

    override fun handleAddComment(response: CommonResponse?) {
        ToastUtils2.showShort(response!!.msg)
    }

    override fun handleLiveDetail(mediaBean: MediaBean?) {
        // The field is assigned only after validation. A null or id-less result leaves the player
        // unbound.
        if (mediaBean == null || TextUtils.isEmpty(mediaBean.id)) {
            return
        }
        this.mediaBean = mediaBean
        castId = mediaBean.id
        bindMediaState()
    }

    override fun handleAddCollect(newsCollectBean: NewsCollectBean?) {
        videoPlayer!!.setCollectState(true)
    }

    override fun handleDelCollect(newsCollectBean: NewsCollectBean?) {
        videoPlayer!!.setCollectState(false)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.back) {
            finish()
        } else if (view.id == R.id.iv_share) {
            // Share data comes entirely from mediaBean, so this needs a bound bean.
            val shareInfo = ShareInfo()
            shareInfo.sharePic = mediaBean!!.sharePic_s
            shareInfo.shareTitle = mediaBean!!.longTitle
            shareInfo.shareSummary = mediaBean!!.description
            shareInfo.shareUrl = mediaBean!!.otherUrl
            shareInfo.id = mediaBean!!.id
            shareInfo.mediaId = mediaBean!!.mediaId
            ShareDialogManager.getInstance().showShareSheetWithOptions(
                    this, shareInfo, false
            )
        } else if (view.id == R.id.iv_avatar) {
            AppRouter.openMediaDetail(mediaBean)
        } else if (view.id == R.id.iv_switch) {
            if (records != null && records!!.size > 1) showSwitchDialog()
        } else if (view.id == R.id.iv_danmaku) {
            // The flag flips, but the branch below follows the danmaku view's actual visibility.
            danmakuEnabled = !danmakuEnabled
            // The danmaku view's visibility decides the branch. Hiding it cancels pending polls,
            // and showing it restarts loading from the current pageNum unless a request is pending.
            if (videoPlayer!!.danmakuView.isShown) {
                videoPlayer!!.danmakuView.hide()
                videoPlayer!!.danmakuIcon.setImageResource(R.drawable.ic_live_un_danmaku)
                danmakuHidden = true
                danmakuHandler.removeCallbacksAndMessages(null)
            } else {
                videoPlayer!!.danmakuView.show()
                videoPlayer!!.danmakuIcon.setImageResource(R.drawable.ic_live_danmaku)
                danmakuHidden = false
                if (!danmakuLoading) {
                    val listParams = ReporterLiveCommentListParams()
                    listParams.castId = castId
                    listParams.pageNum = pageNum
                    listParams.pageSize = 10
                    danmakuLoading = true
                    mPresenter.requestDanmakuList(listParams)
                }
            }
        } else if (view.id == R.id.iv_reward) {
        } else if (view.id == R.id.tv_comment) {
            showCommentDialog()
        } else if (view.id == R.id.iv_like) {
            // If isFastClick(5000) returns true, the tap is rejected with a toast; collect uses
            // the same check.
            if (ClickUtils.isFastClick(5000)) {
                ToastUtils2.showShort(resources.getString(R.string.the_operation_is_too_frequent))
                return
            }
            if (!TextUtils.isEmpty(castId)) {
                val params = AddPraiseParams()
                params.contentId = castId
                // The player's own isPrised flag chooses between add and remove, so the request
                // toggles whatever the icon currently shows.
                if (videoPlayer!!.isPrised) {
                    mPresenter.mediaDelPraise(params)
                } else {
                    mPresenter.mediaAddPraise(params)
                    //增加点赞积分
                    EventBus.getDefault().post(AddIntegralEvent(mediaBean!!.mediaId, 0, 2))
                }
            }
        } else if (view.id == R.id.iv_collect) {
            if (ClickUtils.isFastClick(5000)) {
                ToastUtils2.showShort(resources.getString(R.string.the_operation_is_too_frequent))
                return
            }
            if (!TextUtils.isEmpty(castId)) {
                val params = MediaAddCollectParams()
                params.contentId = castId
                params.mediaId = mediaBean!!.mediaId
                // As with like, the player's isCollect flag decides whether to add or remove.
                if (videoPlayer!!.isCollect) {
                    mPresenter.mediaDelCollect(params)
                } else {
                    mPresenter.mediaAddCollect(params)
                }
            }
        }
    }

    fun showSwitchDialog() {
        val dialog = Dialog(this, R.style.NobackDialog)
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_live_switch, null)
        dialog.setContentView(view)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Width is the screen width minus dp2px(30f); for example, a 1080 px screen where that
        // call gives 90 yields 990 px.
        layoutParams.width = resources.displayMetrics.widthPixels - DisplayUtils.dp2px(30f)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = ReporterLiveSwitchAdapter(mContext)
        recyclerView.adapter = adapter
        view.layoutParams = layoutParams
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setWindowAnimations(R.style.dialogWindowAnim)
        dialog.show()
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        // Items are set after show(); a picked record whose URL differs from currentUrl retitles
        // the player and calls playUrl, and picking the current one does nothing.
        adapter.setItems(true, records)
        adapter.setItemClickListener(BaseTypedAdapter.OnItemClickListener2 { position: Int, item: LiveRecordBean, view: View? ->
            val recordUrl = item.recordUrl
            if (!TextUtils.equals(recordUrl, currentUrl)) {
                videoPlayer!!.setTitle(item.name)
                playUrl(recordUrl)
            }
        })
    }

    /**
     * Comments received so far across all pages; combined with pageNum, it gives how many items of
     * the current page are already on screen.
     */
    var danmakuCount = 0
    /**
     * While true, handleDanmukuList drops replies and schedules nothing, which stops polling until
     * the toggle shows danmaku again.
     */
    var danmakuHidden = false
    /**
     * Set before each requestDanmakuList and cleared by handleDanmukuList or handleError, so the
     * toggle does not send a second request while one is pending.
     */
    var danmakuLoading = false
    /**
     * Handler() binds to the looper of the thread that creates the activity; message 1 is the
     * 10-second poll and requests the current pageNum again.
     */
    val danmakuHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val listParams = ReporterLiveCommentListParams()
                listParams.castId = castId
                listParams.pageNum = pageNum
                listParams.pageSize = 10
                danmakuLoading = true
                mPresenter.requestDanmakuList(listParams)
            }
        }
    }

    /**
     * Each reply schedules at most one follow-up: an immediate request when more items remain, or
     * otherwise a poll 10 s later; a null reply or an empty page also polls again.
     */
    override fun handleDanmukuList(reporterLiveCommentList: ReporterLiveCommentListResponse?) {
        danmakuLoading = false
        if (danmakuHidden) {
            return
        }
        if (reporterLiveCommentList == null) {
            danmakuHandler.sendEmptyMessageDelayed(1, (10000).toLong())
            return
        }
        val reporterLiveCommentBeanList = reporterLiveCommentList.getList()
        if (reporterLiveCommentBeanList != null && reporterLiveCommentBeanList.size > 0) {
            // danmakuCount counts items received, not pages. With a total of 23, pages of 10, 10
            // and 3 bring it to 23. After that, the partial last page is polled again every 10 s
            // for new comments, and items already shown from it are skipped.
            val shownOnPage = danmakuCount - (pageNum - 1) * 10
            danmakuCount = (pageNum - 1) * 10 + reporterLiveCommentBeanList.size
            if (reporterLiveCommentBeanList.size >= 10) pageNum++
            for (i in reporterLiveCommentBeanList.indices) {
                // Continuing the example, a poll of page 3 that now returns 5 items gives
                // shownOnPage 23 - 20 = 3, so only indices 3 and 4 are added, and danmakuCount
                // becomes 25.
                if (i < shownOnPage) continue
                videoPlayer!!.addDanmaku(false, reporterLiveCommentBeanList[i].content, i)
            }
            // When a full page arrived and more items remain, pageNum has already advanced, so the
            // request below fetches the next page with no delay.
            if (danmakuCount >= reporterLiveCommentList.getTotal()) {
                danmakuHandler.sendEmptyMessageDelayed(1, (10000).toLong())
            } else {
                videoPlayer!!.danmakuIcon.setImageResource(R.drawable.ic_live_danmaku)
                val listParams = ReporterLiveCommentListParams()
                listParams.castId = castId
                listParams.pageNum = pageNum
                listParams.pageSize = 10
                danmakuLoading = true
                mPresenter.requestDanmakuList(listParams)
            }
        } else {
            danmakuHandler.sendEmptyMessageDelayed(1, (10000).toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.releaseDanmaku()
        // Release the player whenever it exists, prepared or not.
        if (videoPlayer?.currentPlayer != null) videoPlayer!!.currentPlayer.release()
        // Clearing queued messages stops a pending poll from requesting comments after the
        // activity is destroyed.
        danmakuHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        // Pauses both video and danmaku; onResume reverses this only for castState 0 or 5.
        super.onPause()
        if (videoPlayer!!.currentPlayer != null) {
            videoPlayer!!.currentPlayer.onVideoPause()
        }
        videoPlayer!!.pauseDanmaku()
    }

    override fun onResume() {
        super.onResume()
        // Only states 0 and 5 ever start playback, so the other states have nothing to resume.
        // startPlayLogic runs on resume of these states only when the player was not paused.
        if (castState == 0 || castState == 5) {
            videoPlayer!!.resumeDanmaku()
            // 5: the player is paused
            if (videoPlayer!!.currentPlayer != null && 5 == videoPlayer!!.currentState) {
                videoPlayer!!.currentPlayer.onVideoResume(true)
            } else {
                videoPlayer!!.startPlayLogic()
            }
        }
    }
}
