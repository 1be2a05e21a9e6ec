/*
 * Shows a splash image that opens a shareable mini program through UniManager when tapped, and
 * reports page start and stop for its channel to AnalyticsTracker. ButterKnife binds the image in
 * onCreateView, onViewCreated sets its picture and click listener, and onDestroyView releases the
 * binding. Both resume hooks report a start and onPauseLoaded reports a stop. Opening the mini
 * program needs mChannel, unlike the tracking calls, which skip a null channel.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import app.base.BaseFragment2
import analytics.AnalyticsTracker
import app.uni.UniManager

/**
 * 智慧社区小程序
 */
@Route(path = "/main/SmartCommunityFragment")
class SmartCommunityFragment : BaseFragment2() {

    @BindView(12856)
    lateinit var imageView: ImageView

    private var unbinder: Unbinder? = null

    @Autowired(name = "channel")
    @JvmField
    var mChannel : ChannelBean? = null

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Passes null plus the channel alias from index 30 onward to UniManager; this throws if
     * mChannel is null or its alias is shorter than 30 characters.
     */
    private fun openCommunity(view: View) {
        UniManager.getInstance().openMiniProgramWithShare(context, "YOUR_COMMUNITY_UNI_APP_ID", null, mChannel!!.alias.substring(30))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = inflater.inflate(R.layout.layout_community_splash, container, false)
        unbinder = ButterKnife.bind(this, mView)
        return mView
    }

    override fun onDestroyView() {
        // Unbinding before super.onDestroyView drops the bound view references, and nulling
        // unbinder means a later call skips the unbind.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView.setImageResource(R.drawable.bg_community_button)
        imageView.setOnClickListener { v -> openCommunity(v) }
    }


    /**
     * Skipped while mChannel is null; otherwise the channel name is reported as the page that
     * stopped.
     */
    fun reportChannelStopped() {
        if (mChannel != null){
            AnalyticsTracker.instance().trackPage(false, mChannel!!.name)
        }
    }

    fun reportChannelStarted() {
        if (mChannel != null){
            AnalyticsTracker.instance().trackPage(true, mChannel!!.name)
        }
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportChannelStopped()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportChannelStarted()
    }

    /**
     * Counts the first visible load as a page start, the same as a later resume.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportChannelStarted()
    }
}
