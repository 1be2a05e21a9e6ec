/*
 * Shows one plate's topic list under a title bar that displays the passed title. The plate code,
 * title and page style are read from the intent, with empty or zero defaults, and forwarded in a
 * Bundle to an InteractionTopicFragment obtained through ARouter. That fragment is then placed in
 * fl_container.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import net.dravator.topics.databinding.ActivityPlateDetailBinding
import com.alibaba.android.arouter.launcher.ARouter
import topics.fragment.InteractionTopicFragment
import net.dravator.topics.R

@Route(path = "/topics/PlateDetailActivity")
class PlateDetailActivity :BaseTitleActivity<ActivityPlateDetailBinding>(){

    private val topicTitle by lazy {
        intent?.getStringExtra("TOPIC_TITLE")?:""
    }

    private val plateCode by lazy {
        intent?.getStringExtra("PLATE_CODE")?:""
    }
    private val pageStyle by lazy {
        intent?.getIntExtra("PAGE_STYLE", 0)?:0
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle(topicTitle)
        titleBar.setLeftButton(0, R.mipmap.ic_back_black) {
            onBackClick(it)
        }
        titleDivider.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("PLATE_CODE", plateCode)
        // The topic title doubles as the plate name that the fragment receives.
        bundle.putString("PLATE_NAME",topicTitle)
        bundle.putInt("PAGE_STYLE",pageStyle)
        val topicsFragment = ARouter.getInstance().build("/topics/InteractionTopicFragment").with(bundle).navigation()
        // The route must resolve to an InteractionTopicFragment instance; a null or any other type
        // makes this cast throw.
        addFragment(R.id.fl_container, topicsFragment as InteractionTopicFragment)
    }

    private fun onBackClick(view: View){
        finish()
    }
}
