/*
 * Shows a channel's sub-channels as horizontally paged tabs with a title indicator, and keeps a
 * shared praise, share, comment and home toolbar in step with what the pages report. initData
 * loads the sub-channel list for the "channel" argument. A non-empty list builds the pager adapter
 * and the indicator, and a missing or empty one shows the empty layout, whose click runs initData
 * again. Pages pass their loaded item back through bindResult, which sets the toolbar icons,
 * counts and visibility. Toolbar clicks go to the child fragment at the current page, found by the
 * tag ViewPager2 gives it.
 */
package app.channel.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.advert.ChannelListManager
import app.base.BaseViewBindingFragment
import app.download.CountFormatUtils
import app.ui.IndicatorBinder
import app.main.adapter.ChannelTitleAdapter2
import app.main.adapter.ChannelPagerAdapter2
import app.repository.PraiseStore
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.FragmentFlyCardBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class FlyCardFragment : BaseViewBindingFragment<FragmentFlyCardBinding>() {
    //栏目
    val channelBean: ChannelBean? by lazy { arguments?.getParcelable("channel")}
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.ivPraise.setOnClickListener { onPraiseClicked(it) }
        viewBinding.ivShare.setOnClickListener { onShareClicked(it) }
        viewBinding.ivComment.setOnClickListener { onCommentClicked(it) }
        viewBinding.ivHome.setOnClickListener { onHomeClicked(it) }
    }
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        //获取栏目列表
        val bean = channelBean
        if (bean != null) {
            ChannelListManager.loadChannelListAsync(context, ChannelListParams().apply {
                pid = bean.id
                code = bean.alias
                useCache = true
            }){
                val list = it.list
                // A null list and an empty list are both treated as no data.
                if (list == null || list.isEmpty()) {
                    emptyLoad.showEmpty()
                } else {
                    setupPager(list)
                    setupIndicator(list)
                }
            }
        } else {
            emptyLoad.showEmpty()
        }
    }

    /**
     * Tapping the empty layout retries the whole load. It passes a null bundle, which initData
     * does not read.
     */
    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        initData(null)
    }

    fun setupPager(list: List<ChannelBean>) {
        val viewPager = viewBinding.viewPager2
        // Up to five pages on each side of the current one are kept alive, so their fragments stay
        // in the child fragment manager.
        viewPager.offscreenPageLimit = 5
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The adapter is built with this fragment, so page fragments live in childFragmentManager,
        // where getCurrentFragment looks for them. Each page's result is routed to bindResult.
        val adapter = ChannelPagerAdapter2(this, list) { result ->
            bindResult(result)
        }
        viewPager.adapter = adapter

    }

    /**
     * Article counts are used as ints. Media counts are strings parsed with toIntOrNull, so "12"
     * gives 12, while null or "1.2k" gives 0. A null result leaves the toolbar unchanged.
     */
    fun bindResult(result: Any?) {
        if(result is ArticleDetailResult) {
            val praiseFlag = PraiseStore.getInstance().getPraiseState(PraiseStore.NEWS_KEY, result.id)
            updatePraiseViews(result.praiseCount, praiseFlag, result.openPraise)
            updateCommentViews(result.commentCount, result.isComment, result.isShield)
        } else if (result is MediaBean) {
            val praiseFlag = PraiseStore.getInstance().getPraiseState(PraiseStore.MEDIA_KEY, result.id)
            updatePraiseViews(result.praiseCount?.toIntOrNull() ?: 0, praiseFlag, result.openPraise)
            updateCommentViews(result.commentCount?.toIntOrNull() ?: 0, result.isComment, result.isShield)
        } else {
            result?.let {
                // openPraise 0 hides the praise widgets. comment 0 with shield 1 hides the comment
                // widgets. So any other non-null type hides both areas.
                updatePraiseViews(0, 0, 0)
                updateCommentViews(0, 0, 1)
            }

        }
    }

    fun setupIndicator(list: List<ChannelBean>) {
        val mCommonNavigator = CommonNavigator(context)
        mCommonNavigator.isReselectWhenLayout = false
        // Titles spread over the full width only when there are five or fewer. Six or more keep
        // their own widths.
        mCommonNavigator.isAdjustMode = list.size <= 5
        val indicatorAdapter = ChannelTitleAdapter2(viewBinding.viewPager2, list)
        mCommonNavigator.adapter = indicatorAdapter
        viewBinding.magicIndicator.navigator = mCommonNavigator
        IndicatorBinder.bind(viewBinding.magicIndicator, viewBinding.viewPager2)
    }


    /**
     * The lookup returns null while the current page's fragment has not been created yet.
     */
    fun getCurrentFragment(viewPager2: ViewPager2, fragmentManager: FragmentManager): Fragment? {
        // ViewPager2 的 FragmentStateAdapter 以 "f" + 位置 作为 tag
        return fragmentManager.findFragmentByTag("f${viewPager2.currentItem}")
    }

    fun onPraiseClicked(v: View) {
        val frag = getCurrentFragment(viewBinding.viewPager2, childFragmentManager)
        // A click is ignored when the current page is null or is not a FlyCardListFragment. The
        // same holds for share and comment.
        if (frag is FlyCardListFragment) {
            frag.togglePraise()
        }
    }

    fun onShareClicked(v: View) {
        val frag = getCurrentFragment(viewBinding.viewPager2, childFragmentManager)
        if (frag is FlyCardListFragment) {
            frag.share()
        }
    }

    fun onCommentClicked(v: View) {
        val frag = getCurrentFragment(viewBinding.viewPager2, childFragmentManager)
        if (frag is FlyCardListFragment) {
            frag.showCommentDialog()
        }
    }

    fun onHomeClicked(v: View) {
        activity.finish()
    }


    /**
     * 更新点赞
     */
    fun updatePraiseViews(praiseCount: Int, isPraised: Int, openPraise: Int) {
        // The icon is set before the openPraise check, so it is already correct if the widgets are
        // shown later.
        if (isPraised == 1) {
            viewBinding.ivPraise.setImageResource(R.drawable.ic_praised_flycard)
        } else {
            viewBinding.ivPraise.setImageResource(R.drawable.ic_praise_flycard)
        }
        // Only openPraise 0 hides the widgets. Any other value shows the icon and label, and the
        // count is then decided below.
        if (openPraise == 0) {
            viewBinding.tvPraise.visibility = View.GONE
            viewBinding.ivPraise.visibility = View.GONE
            viewBinding.tvPraiseNum.visibility = View.GONE
            return
        } else {
            viewBinding.tvPraise.visibility = View.VISIBLE
            viewBinding.ivPraise.visibility = View.VISIBLE
        }
        val str = CountFormatUtils.formatCount(praiseCount)
        // The number is hidden when the count is 0 or the formatter returns null or empty text.
        if (praiseCount == 0 || str.isNullOrEmpty()) {
            viewBinding.tvPraiseNum.visibility = View.GONE
        } else {
            viewBinding.tvPraiseNum.text = str
            viewBinding.tvPraiseNum.visibility = View.VISIBLE
        }
    }

    /**
     * 根据是否隐藏评论显示
     *
     * @param commentCount
     * @param comment
     */
    fun updateCommentViews(commentCount: Int, comment: Int, shield: Int) {
        // The comment area is hidden only when both conditions hold. For example, comment 0 with
        // shield 0 still shows the icon and label.
        if (comment == 0 && shield == 1) {
            viewBinding.ivComment.visibility = View.GONE
            viewBinding.tvComment.visibility = View.GONE
            viewBinding.tvCommentNum.visibility = View.GONE
        } else {
            viewBinding.ivComment.visibility = View.VISIBLE
            viewBinding.tvComment.visibility = View.VISIBLE
            updateCommentCount(commentCount, shield)
        }
    }


    fun updateCommentCount(commentCount: Int, shield: Int) {
        val str = CountFormatUtils.formatCount(commentCount)
        // shield 1 hides the number even when the comment area is shown. For example, comment 1
        // with shield 1 shows the icon with no count.
        if (shield == 1 || commentCount == 0 || str.isNullOrEmpty()) {
            viewBinding.tvCommentNum.visibility = View.GONE
        } else {
            viewBinding.tvCommentNum.visibility = View.VISIBLE
            viewBinding.tvCommentNum.text = str
        }
    }

}
