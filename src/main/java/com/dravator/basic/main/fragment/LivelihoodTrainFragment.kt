/*
 * Shows one full-screen image whose tap opens a mini program through UniManager, and reports page
 * show and hide to AnalyticsTracker under the injected channel's name. The channel reaches
 * mChannel from the "channel" fragment argument through the injector class of
 * LivelihoodTrainFragmentARouterAutowired. ButterKnife binds imageView in onCreateView and
 * releases it in onDestroyView, so imageView may only be touched between those two calls.
 */
package com.dravator.basic.main.fragment

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.BaseFragment2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import app.uni.UniManager

@Route(path = "/main/LivelihoodTrainFragment")
class LivelihoodTrainFragment : BaseFragment2() {

    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null

    @BindView(R.id.img_splash)
    lateinit var imageView: ImageView

    private var unbinder: Unbinder? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_livelihood_splash, container, false)
        // The Unbinder is kept so onDestroyView can release the views bound to this layout.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        // Unbinding and clearing the field drops the references to the destroyed view. Because the
        // field is cleared, a repeated call finds null and does nothing.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView.setImageResource(R.drawable.bg_livelihood_button)
        // A method reference is used so the tap handler stays a private member.
        imageView.setOnClickListener(this::onImageClick)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun onImageClick(view: View?) {
        // Opens the mini program with the fixed id, using the fragment's current context.
        UniManager.getInstance().openMiniProgram(context, "__UNI__XXXXXXX")
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPaused()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportResumed()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportResumed()
    }

    /**
     * Sends the page event with flag true for the channel name. It is called both from
     * onResumeLoaded and from onLazyLoadResume.
     */
    fun reportResumed() {
        if (mChannel != null) {
            AnalyticsTracker.getInstance().trackPage(true, mChannel!!.name)
        }
    }

    /**
     * Counterpart of reportResumed: it sends flag false and is skipped when no channel was
     * injected.
     */
    fun reportPaused() {
        if (mChannel != null) {
            AnalyticsTracker.getInstance().trackPage(false, mChannel!!.name)
        }
    }
}
