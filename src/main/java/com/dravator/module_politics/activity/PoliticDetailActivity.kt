/*
 * Shows one Q&A detail as a header title plus a list of answers, and lets the user mark it as
 * satisfying. init injects contentId, builds the list and asks the presenter for the detail. The
 * presenter answers through handleGetQaDetail, handleSatisfy or handleError. The activity also
 * registers with EventBus for refresh and playback events, and pauses, resumes or releases video
 * playback with its lifecycle and back presses.
 */
package com.dravator.module_politics.activity

import adapters.TopicViewModel
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import audio.AudioControl
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.logic.politics.SetSatisfyLogic
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse
import com.dravator.basic.dao.presenter.politics.PoliticDetailPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper
import com.dravator.module_politics.R
import com.dravator.module_politics.R2
import com.dravator.module_politics.event.AddPoliticEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.player.VideoPlaybackManager

@Route(path = "/politics/politicDetailActivity")
class PoliticDetailActivity : BaseActivity<PoliticDetailPresenter>(),
    PoliticDetailWrapper.View {


    override fun setPresenter(presenter: PoliticDetailWrapper.Presenter?) {
    }


    /**
     * Filled by ARouter.inject in init from the "contentId" extra, and sent as qaId by both
     * requests.
     */
    @Autowired
    @JvmField
    var contentId: String? = null

    @JvmField
    @BindView(R2.id.left_btn)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(R2.id.iv_praise)
    var ivPraise: ImageView? = null

    @JvmField
    @BindView(R2.id.tv_praise_text)
    var tv_praise_text: TextView? = null

    @JvmField
    @BindView(R2.id.recyclerView)
    var recyclerView: LRecyclerView? = null

    @JvmField
    @BindView(R2.id.emptyView)
    var emptyView: EmptyLayout? = null

    private lateinit var titleView: TextView
    private lateinit var contentView: View
    private lateinit var adapter: TopicViewModel
    private var qaDetailResponse: GetQaDetailResponse? = null

    /**
     * Runs again from onNewIntent, so the new intent is re-injected and the header and adapter are
     * rebuilt. The isRegistered check matters because EventBus throws when an object registers
     * twice.
     */
    override fun init() {
        ARouter.getInstance().inject(this)
        leftBtn!!.visibility = View.VISIBLE
        emptyView!!.setErrorType(2)
        initQaViews()
        requestQaDetail()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A fresh params object carries only qaId. Pull-to-refresh, a tap on the empty layout and an
     * AddPoliticEvent all reuse this call.
     */
    private fun requestQaDetail() {
        val params = GetQaDetailParams()
        params.qaId = contentId
        presenter.getQaDetail(params)
    }

    private fun initQaViews() {
        // The title layout is inflated without a parent and added as a header through the
        // LRecyclerViewAdapter wrapper, so it sits above the TopicViewModel rows.
        contentView = View.inflate(activity, R.layout.item_layout_politic_title, null)
        titleView = contentView.findViewById<TextView>(R.id.tv_politic_title)!!
        adapter = TopicViewModel(context)
        val headerAdapter = LRecyclerViewAdapter(adapter)
        headerAdapter.addHeaderView(contentView)
        recyclerView!!.adapter = headerAdapter
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.setNoMore(true)
        recyclerView!!.setPullRefreshEnabled(true)
        recyclerView!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                requestQaDetail()
            }
        })
        emptyView!!.setOnLayoutClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requestQaDetail()
            }
        })
    }

    override fun getContentView(): Int {
        return R.layout.activity_politic_detail
    }

    /**
     * A failed satisfy call only re-enables the praise button, which was disabled on click. Any
     * other API failure switches the empty layout to an error state.
     */
    override fun handleError(isNetWork: Boolean, apiName: String, code: Int, msg: String?) {
        if (apiName.equals(SetSatisfyLogic::class.java.name, ignoreCase = true)) {
            ivPraise!!.isEnabled = true
        } else {
            emptyView!!.setErrorType(1)
        }
    }

    /**
     * The first list item supplies the title, the satisfy flag and handleState. For example,
     * satisfy 1 shows the praised icon and disables the button. handleState 2 makes the praise
     * icon and text visible, and otherwise their visibility stays as the layout sets it.
     */
    override fun handleGetQaDetail(response: GetQaDetailResponse) {
        qaDetailResponse = response
        emptyView!!.setErrorType(4)
        if (response.list != null && response.list.size > 0) {
            adapter.refreshData(true, response.list)
            titleView.text = response.list[0].title
            if (response.list[0].satisfy == 1) {
                ivPraise!!.setBackgroundResource(R.mipmap.ic_detail_praised)
                ivPraise!!.isEnabled = false
            } else {
                ivPraise!!.setBackgroundResource(R.mipmap.ic_detail_praise)
            }
            if (response.list[0].handleState == 2) {
                ivPraise!!.visibility = View.VISIBLE
                tv_praise_text!!.visibility = View.VISIBLE
            }
        }
        // total arrives as a String; a null or non-numeric value counts as 0.
        recyclerView!!.refreshComplete(
            pageSize,
            response.total?.toIntOrNull() ?: 0
        )
        // For example, pageNum 1 of pages 1 marks the list as having no more pages.
        recyclerView!!.setNoMore(response.pageNum >= response.pages)
    }

    /**
     * The response body is not read; success alone switches the button to the praised, disabled
     * state.
     */
    override fun handleSatisfy(response: CommonResponse?) {
        ivPraise!!.setBackgroundResource(R.mipmap.ic_detail_praised)
        ivPraise!!.isEnabled = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPolitic(addPoliticEvent: AddPoliticEvent) {
        // The null check skips events that arrive before the views are bound.
        if (addPoliticEvent.isRefresh && recyclerView != null) {
            pageNum = 1
            requestQaDetail()
        }
    }

    override fun onBackPressed() {
        // When a fullscreen video is showing, the first back press only leaves fullscreen and is
        // consumed.
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return
        }
        VideoPlaybackManager.releaseVideoPlayback()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback survives destroy while audio is active; otherwise it is released.
        if (!AudioControl.isActive()) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced before init, so ARouter.inject reads the new contentId.
        setIntent(intent)
        init()
    }

    override fun onPause() {
        super.onPause()
        VideoPlaybackManager.pauseMedia()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaying(event: DetailVerticalPlayStateEvent?) {
        if (event != null) {
            // Only type 2 releases playback; other event types are ignored.
            if (event.type == 2) {
                VideoPlaybackManager.releaseVideoPlayback()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        VideoPlaybackManager.resumeMedia()
    }

    @OnClick(R2.id.left_btn, R2.id.iv_praise)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> {
                finish()
            }

            R.id.iv_praise -> {
                // The button is disabled at once so repeated taps send no second request;
                // handleSatisfy keeps it disabled, and handleError re-enables it.
                ivPraise!!.isEnabled = false
                val params = SetSatisfyParams()
                params.qaId = contentId

                presenter.setSatisfy(params)
            }
        }
    }
}
