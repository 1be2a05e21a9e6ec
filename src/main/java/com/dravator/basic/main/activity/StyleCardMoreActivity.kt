/*
 * Shows the content list for one style card. initView injects the card from the launching intent,
 * shows the title and back button, then picks a fragment for the body container by cardType.
 * onEvent turns a VideoShareEvent into a share sheet for the article it carries.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.VideoShareEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import app.ui.ShareDialogManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/main/styleCardMoreActivity")
open class StyleCardMoreActivity : BaseActivity<Any>() {
    @BindView(R.id.left_btn)
    lateinit var leftBtn: ImageButton
    @BindView(R.id.tv_title)
    lateinit var titleTv: TextView

    @JvmField
    @Autowired
    var styleCardBean: StyleCardBean? = null

    override fun initView() {
        // Injection must run before styleCardBean is read. If the intent had no card, the field
        // stays null and the !! on the next lines throws.
        ARouter.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        var title = styleCardBean!!.title
        // TextUtils.isEmpty also covers null. A non-empty title has its HTML markup removed, e.g.
        // <b>Top</b> becomes Top.
        if (!TextUtils.isEmpty(title)) {
            title = Html.fromHtml(title).toString()
        }
        titleTv.text = title
        titleTv.visibility = View.VISIBLE
        leftBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Types 2 and 5 open the news list fragment for the card's channel, with channelType 2 for
        // type 2 and 0 for type 5. Type 3 opens the short video fragment. Any other type places no
        // fragment in the body container.
        if (styleCardBean?.cardType == 2 || styleCardBean?.cardType == 5) {
            val bundle = Bundle()
            val bean = ChannelBean()
            bean.id = styleCardBean?.channelId
            bean.setJsonPath(styleCardBean?.jsonPath)
            bean.channelType = if (styleCardBean?.cardType == 2) 2 else 0
            bundle.putParcelable("channel", bean)
            bundle.putParcelable("styleCardBean", styleCardBean)
            val fragment = ARouter.getInstance()
                .build("/news/fragment/NewsFragment").with(bundle).navigation() as Fragment
            replaceFragment(R.id.fl_body_search, fragment)
        } else if (styleCardBean?.cardType == 3) {
            val fragment =
                ARouter.getInstance().build("/main/NewsShortVideoFragment")
                    .withParcelable("styleCardBean", styleCardBean).navigation() as Fragment
            replaceFragment(R.id.fl_body_search, fragment)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_style_card
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoShareEvent?) {
        // event.bean must be a NewsItemBean or the cast throws. The share info built from its
        // article gets type and id overwritten with the article's contentType and id before the
        // sheet opens.
        if (event != null) {
            (event.bean as NewsItemBean).articleBean.let {
                val shareBean = ShareInfo.getShareInfo(it)
                shareBean.type = it.contentType
                shareBean.id = it.id
                ShareDialogManager.getInstance().showShareSheetWithOptions(this, shareBean, false)
            }
        }
    }
}
