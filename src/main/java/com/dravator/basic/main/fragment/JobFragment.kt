/*
 * Shows one image that, when tapped, asks UniManager to open a mini program, and reports page
 * enter and leave events with the name of the channel passed as the "channel" argument.
 * onCreateView inflates the layout and binds it with ButterKnife, so imageView is ready by
 * onViewCreated. onDestroyView releases the binding before the base class tears the view down.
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
import com.dravator.basic.main.R2
import app.base.BaseFragment2
import app.uni.UniManager
import analytics.AnalyticsTracker

@Route(path = "/main/JobFragment")
open class JobFragment : BaseFragment2() {
    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null

    @BindView(R2.id.imageView)
    lateinit var imageView: ImageView

    /**
     * Set in onCreateView and released in onDestroyView; null outside that span.
     */
    private var unbinder: Unbinder? = null


    private fun onImageClick(view: View) {
        UniManager.getInstance().openMiniProgram(context, "YOUR_UNI_APP_ID")
    }



    fun reportPageLeave() {
        if (mChannel != null) {
            AnalyticsTracker.getInstance().trackPage(false, mChannel!!.name)
        }
    }

    fun reportPageEnter() {
        if (mChannel != null) {
            AnalyticsTracker.getInstance().trackPage(true, mChannel!!.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_job_splash, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    /**
     * Reports entry on lazy load and again from onResumeLoaded; nothing is reported while mChannel
     * is null.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportPageEnter()

    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPageLeave()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()

        reportPageEnter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // imageView is usable here only because onCreateView has already bound it.
        imageView.setImageResource(R.drawable.bg_job_button)
        imageView.setOnClickListener(this::onImageClick)
    }

    override fun onDestroyView() {
        // Clears ButterKnife's bindings before the base class handles view destruction.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    /**
     * Returns false, so back presses aren't consumed here.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
