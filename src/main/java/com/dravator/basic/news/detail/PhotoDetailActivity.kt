/*
 * Shows a full-screen, swipeable photo gallery, either from a comma-separated URL list passed in
 * the intent or from the picture list of an article whose detail is fetched through
 * NewsDetailPresenter. initViews injects the extras, builds request params from the article id and
 * wires the bottom bar so that praise, collect, comment and share taps go to the presenter or
 * CommentPresenter. The handle* callbacks then update the bar and post EventBus events. Each page
 * is a fragment routed from "/news/PhotoDetailFragment", and the ViewPager selection drives the
 * counter and caption. onNewIntent clears the pages and runs initViews again.
 */
package com.dravator.basic.news.detail

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.PhotoClickEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.AddCollectParams
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.params.news.CancelCollectParams
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.PictureBean
import com.dravator.basic.dao.presenter.news.NewsDetailPresenter
import com.dravator.basic.dao.wrapper.news.DetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.basic.news.widget.PhotoBottomLayout
import com.dravator.basic.news.widget.ViewPagerFixed
import com.dravator.module_uar.bean.param.PageInfoBean
import app.advert.AppFlags
import app.advert.IntegralHelper
import app.adapter.FragmentTabAdapter
import app.download.BitmapUtils
import app.download.ImageLoader
import app.download.ToastUtils2
import app.ui.AppRouter
import app.ui.NewsPropertiesLoader
import app.ui.PageStatistics
import app.ui.ShareDialogManager
import app.ui.StatusBarUtils
import app.widget.DisplayUtils
import comment.CommentPresenter
import analytics.AnalyticsTracker
import media.MediaHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import user.UserManager
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/news/photoDetail")
class PhotoDetailActivity : BaseActivity<NewsDetailPresenter>(), DetailWrapper.View {

    /**
     * When non-empty, initViews requests this article's detail, and the save button reads from
     * pictures instead of picUrlList.
     */
    @Autowired
    var mArticleId: String? = null

    /**
     * Only the value 1 lets a photo tap fade the comment layer in and out.
     */
    @Autowired(name = "mPhotoType")
    var photoType: Int = 0

    /**
     * Comma-separated image URLs that initViews splits into picUrlList, one page per entry.
     */
    @Autowired(name = "picString")
    var picUrls: String? = null

    @Autowired(name = "isBottomNumShow")
    var bottomNumShow: Boolean = false

    /**
     * Zero-based page to open on, and after a swipe the page currently shown. Saving uses it to
     * index picUrlList or pictures.
     */
    @Autowired(name = "photo_index")
    var photoIndex: Int = 0

    @BindView(R2.id.tv_num)
    lateinit var tvNum: TextView

    @BindView(R2.id.tv_save)
    lateinit var tvSavePic: TextView

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.right_btn)
    lateinit var right_btn: ImageView

    @BindView(R2.id.top_layout)
    lateinit var topLayout: RelativeLayout

    @BindView(R2.id.ll_detail_comment)
    lateinit var ll_detail_comment: RelativeLayout

    @BindView(R2.id.bottom_bar)
    lateinit var mBottomBar: BottomBar

    @BindView(R2.id.viewpager)
    lateinit var viewpager: ViewPagerFixed

    @BindView(R2.id.pb_like)
    lateinit var lottieAnimationView: LottieAnimationView

    /**
     * Caption panel filled by updatePageInfo. It is hidden together with the bottom bar when the
     * detail request fails.
     */
    @BindView(R2.id.layout)
    lateinit var bottomContainer: PhotoBottomLayout

    /**
     * Page fragments handed to the pager adapter. Their count is the total in the "n/total"
     * counter.
     */
    var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Comment total shown on the bottom bar. It is seeded from the detail and raised by one on
     * each successful comment while isShield is 0.
     */
    internal var commentCount: Int = 0
    private var picUrlList: ArrayList<String> = ArrayList()
    /**
     * Pictures from the fetched detail. Until handleNewsDetailResult runs, this stays empty;
     * updatePageInfo indexes it by page position.
     */
    private var pictures: MutableList<PictureBean>? = ArrayList()
    private var commentPresenter: CommentPresenter? = null
    private var articleDetail: ArticleDetailResult? = null
    /**
     * Built once in initParams from mArticleId, so they must be set after injection and before any
     * bottom-bar tap.
     */
    private lateinit var addCollectParams: AddCollectParams
    private lateinit var cancelCollectParams: CancelCollectParams
    private lateinit var addPraiseParams: NewsAddPraiseParams

    override fun getContentView(): Int {
        return R.layout.activity_photo_detail
    }

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Runs on creation and again from onNewIntent. ARouter injection has to come before initParams
     * and the URL split, because both read the injected fields.
     */
    override fun initViews() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setStatusBarColor(this, Color.BLACK)

        ARouter.getInstance().inject(this)
        adjustTopPadding()
        mPresenter.setContentType(1)


        initParams()

        mBottomBar.reset()

        // For example, "u1,,u2," splits to u1, "", u2, "". Only the trailing blank is dropped, so
        // the inner empty entry still becomes a page.
        if (!TextUtils.isEmpty(picUrls)) {
            // trailing empty entries are dropped
            val picUrlStrings = picUrls!!.split(",").dropLastWhile { it.isEmpty() }
            for(i in picUrlStrings.indices){
                picUrlList.add(picUrlStrings[i])
            }
        }
        // Read again straight from the intent with 0 as the default, replacing the injected value
        // with the same extra.
        photoIndex = intent.getIntExtra("photo_index", 0)

        // With an article id, the detail request starts here and its pages are built later in
        // handleNewsDetailResult. Read integral is added at once, without waiting for the request
        // to return.
        if (!TextUtils.isEmpty(mArticleId)) {
            requestDetail()
            IntegralHelper.addReadIntegral(this, mArticleId)
        }

        // URL mode builds its pages immediately, with no network result needed.
        if (picUrlList.isNotEmpty()) {
            loadPhotoFragments()
        }

        mBottomBar.setBottomClickListener(object : BottomBar.BottomClickListener {
            override fun praiseClickListener(model: Int) {
                togglePraise(model)
            }

            override fun addCommentListener(comment: String?) {
               submitComment("", comment)
            }

            override fun collectClickListener(model: Int) {
                // Model 0 means the article is not yet collected, so the tap adds it; any other
                // value cancels. The analytics call gets model == 0 as its added flag and is
                // skipped until the detail has loaded.
                if (model == 0) {
                    mPresenter.addCollect(addCollectParams)
                    PageStatistics.onCollect(createPageInfo(articleDetail))
                } else {
                    mPresenter.cancelCollect(cancelCollectParams)
                }
                articleDetail?.let {
                    AnalyticsTracker.getInstance().trackCollect(model == 0,
                        it.id,
                        it.title,
                        it.url,
                        it.channelId,
                        it.channelName)
                }
            }

            override fun commentIconListener() {
                showCommentList()
            }

            override fun skipToCommentList() {

            }

            override fun share() {
                handleShare()
            }

        })
        // A new CommentPresenter is made on each initViews run; onNewIntent destroys the previous
        // one before calling initViews.
        commentPresenter = CommentPresenter(mContext)
        commentPresenter!!.setCommentActionListener(object : CommentPresenter.CommentActionListener {
            override fun addCommentSuccess(successMessage: String, commentBean: CommentBean, replyId: String?) {
                // The bar's counter moves only when isShield is 0. This relies on the detail
                // having been loaded before a comment succeeds.
                if (articleDetail!!.isShield == 0) {
                    mBottomBar.setCommentNum(++commentCount)
                }
            }

            override fun addCommentSuccess(successMessage: String) {
                ToastUtils2.show(successMessage)
            }

            override fun addCommentFailure(code: Int, errorMessage: String) {
                ToastUtils2.show(errorMessage)
            }
        })
    }

    /**
     * 点赞与取消点赞
     */
    private fun togglePraise(model: Int) {
        // Model 1 means the article is already praised, so the tap cancels. Otherwise it adds,
        // plays the like animation and posts an integral event. PageStatistics receives model != 1
        // in both branches, so model 0 reports true.
        if (model == 1) {
            mPresenter.cancelPraise(addPraiseParams)
        } else {
            mPresenter.addPraise(addPraiseParams)
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
            EventBus.getDefault().post(AddIntegralEvent(articleDetail!!.id, 0, 2))
            articleDetail?.let {
                AnalyticsTracker.getInstance().trackPraise(it.id,
                    it.title,
                    it.url,
                    it.channelId,
                    it.channelName)
            }
        }
        PageStatistics.onPraise(model != 1, createPageInfo(articleDetail))
    }

    /**
     * Login and phone binding are checked first. Without a login the login screen opens; with an
     * unbound phone a prompt is shown. In both cases nothing is sent, and empty text only shows a
     * prompt.
     */
    private fun submitComment(replyId: String?, comment: String?) {
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(mContext)
            return
        }

        if (!UserManager.getInstance().isBindPhone()) {
           ToastUtils2.show("请绑定手机号")
            return
        }

        if (TextUtils.isEmpty(comment)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt))
        } else {
            // The bottom bar always passes an empty replyId to this method.
            val params = AddCommentParams()
            params.txt = comment
            params.contentId = articleDetail!!.id
            params.replyId = replyId
            commentPresenter!!.addComment(params)
            PageStatistics.onComment(createPageInfo(articleDetail))
            articleDetail?.let {
                AnalyticsTracker.getInstance().trackComment(it.id,
                    it.channelId, it.channelName, it.title, it.url)
            }
        }
    }

    /**
     * Called after a successful collect. It marks the bar as collected and announces the change
     * through two EventBus posts keyed on mArticleId.
     */
    override fun handleAddCollect(result: NewsCollectBean) {
        mBottomBar.setIsCollect(1)
        ToastUtils2.show(getString(R.string.coll_success))
        EventBus.getDefault().post(AddCollectionEvent(mArticleId))
        EventBus.getDefault().post(AddIntegralEvent(mArticleId, 0, 16))
    }

    override fun handleAddPraise(result: NewsPraiseBean) {
        // addPraise(true) returns the new count, which is written back so the bar and later reads
        // agree. State 1 marks the article as praised.
        articleDetail!!.praiseCount = articleDetail!!.addPraise(true)
        mBottomBar.setPraiseState(articleDetail!!.praiseCount,
            1, articleDetail!!.openPraise)
    }

    override fun handleCancelCollect(result: NewsCollectBean) {
        mBottomBar.setIsCollect(0)
        ToastUtils2.show(getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(mArticleId))
    }

    override fun handleCancelPraise(result: NewsPraiseBean) {
        articleDetail!!.praiseCount = articleDetail!!.addPraise(false)
        mBottomBar.setPraiseState(articleDetail!!.praiseCount,
            0, articleDetail!!.openPraise)
    }

    /**
     * Tags are the fully qualified class names of the logic that failed, compared ignoring case. A
     * failed detail request hides both bottom panels, leaving no praise, collect or comment
     * buttons. Collect and praise failures only show the message, and other tags are ignored.
     */
    override fun handleError(isSuccess: Boolean, tag: String, code: Int, errorMsg: String) {
        if (tag.equals(RequestNewsDetailLogic::class.java.name, ignoreCase = true)) {
            bottomContainer.visibility = View.GONE
            mBottomBar.visibility = View.GONE
            ToastUtils2.show(errorMsg)
        }
        if (AddCollectLogic::class.java.name.equals(tag, ignoreCase = true)
                || CancelCollectLogic::class.java.name.equals(tag, ignoreCase = true)
                || tag.equals(NewsAddPraiseLogic::class.java.name, ignoreCase = true)
                || tag.equals(NewsCancelPraiseLogic::class.java.name, ignoreCase = true)) {
            ToastUtils2.show(errorMsg)
        }
    }

    /**
     * Stores the detail for every later action, then builds pages from its picture list. Comment
     * count, collect state, page-enter statistics and the view-count and integral events follow
     * only when that list is non-empty. The analytics page view and the read mark happen either
     * way.
     */
    override fun handleNewsDetailResult(newsDetailResult: NewsDetailResult) {
        mBottomBar.visibility = View.VISIBLE
        right_btn.visibility = View.VISIBLE
        val articleDetail = newsDetailResult.articleDetailResult
        this.articleDetail = articleDetail
        mBottomBar.setPraiseState(articleDetail.praiseCount,
            articleDetail.isPraise, articleDetail.openPraise!!)
        pictures = newsDetailResult.articleDetailResult.picList
        if (!pictures.isNullOrEmpty()) {
            loadPictureFragments()
            initViewPager()
            commentCount = articleDetail.commentCount
            mBottomBar.setIsCollect(articleDetail.isCollect)
            mBottomBar.setCommentState(commentCount, false, articleDetail.isShield!!, articleDetail.isComment!!)
            PageStatistics.onPageEnter(createPageInfo(articleDetail))
            EventBus.getDefault().post(AddCountEvent(articleDetail.id, articleDetail.contentType, 0))
            EventBus.getDefault().post(AddIntegralEvent(articleDetail.id, articleDetail.contentType, 0))
        }

        if (articleDetail != null) {
            AnalyticsTracker.getInstance().trackPageView(true,
                articleDetail.id,
                articleDetail.title,
                articleDetail.url,
                articleDetail.channelId,
                articleDetail.channelName)
        }

        NewsPropertiesLoader.markNewsRead(NewsItemBean(articleDetail.id, articleDetail.contentType))
    }

    override fun handleRelatedContent(newsContentResult: NewsContentResult) {}

    override fun setPresenter(presenter: DetailWrapper.Presenter) {
        mPresenter = presenter as NewsDetailPresenter
    }

    override fun handleDelMedia(baseResponse: CommonResponse) {
        MediaHandler.delete(this, baseResponse)
    }

    override fun handleFollowMedia(baseResponse: CommonResponse) {
        MediaHandler.follow(this, baseResponse)
    }

    /**
     * 分享
     */
    fun handleShare() {
        // Does nothing until a detail has loaded, so in URL-only mode the share button has no
        // effect.
        articleDetail?.let {
            val shareInfo = ShareInfo.getShareInfo(it)
            ShareDialogManager.getInstance().showShareSheetWithOptions(this, shareInfo, false)
        }
    }

    /**
     * Always returns a bean. With a null detail, every field keeps the bean's default, which is
     * what statistics sent before loading receive.
     */
    private fun createPageInfo(articleDetailBean: ArticleDetailResult?): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        articleDetailBean?.let {
            pageInfoBean.setContentType(it.contentType)
            pageInfoBean.setContentId(it.id)
            pageInfoBean.setTitle(it.title)
            pageInfoBean.setUrl(it.url)
            pageInfoBean.setPublishTime(it.publishTime)
            pageInfoBean.setChannelId(it.channelId)
        }
        return pageInfoBean
    }

    /**
     * Opens the comment screen carrying the current detail and its comment total, so it requires
     * the detail to be loaded.
     */
    private fun showCommentList() {
        val commentActionBean = CommentActionBean()
        commentActionBean.articleDetailResult = articleDetail
        commentActionBean.commentTotal = articleDetail!!.commentCount
        AppRouter.openNewsComments(commentActionBean, mActivity, createPageInfo(articleDetail))

    }

    private fun initParams() {
        addCollectParams = AddCollectParams().apply {
            contentId = mArticleId
        }
        cancelCollectParams = CancelCollectParams().apply {
            contentIds = mArticleId
        }
        addPraiseParams = NewsAddPraiseParams().apply {
            id = mArticleId
        }
    }

    /**
     * Results come back through the DetailWrapper.View callbacks in this class.
     */
    private fun requestDetail() {
        val paramsDetail = NewsDetailParams()
        paramsDetail.id = mArticleId
        paramsDetail.contentType = 2
        mPresenter.requestNewsDetailResult(paramsDetail)
    }

    /**
     * Called in both modes after fragments is filled. Each call adds another page-change listener
     * to the same pager.
     */
    private fun initViewPager() {
        val photoAdapter = FragmentTabAdapter(supportFragmentManager, fragments)
        viewpager.adapter = photoAdapter
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {

            }

            // Tracks the shown page so that saving picks the matching image. The caption updates
            // in article mode, while the counter updates only when bottomNumShow is set.
            override fun onPageSelected(i: Int) {
                photoIndex = i
                if (!pictures.isNullOrEmpty()) {
                    updatePageInfo(i)
                }
                if (picUrlList != null && picUrlList.size > 0) {
                    if (bottomNumShow) {
                        setPageNumber(i)
                    }
                }
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
    }


    /**
     * setIntent lets the re-injection in initViews read the new extras. Old URLs, adapter pages
     * and the comment presenter are cleared first, so the new pages replace the old ones instead
     * of being appended.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        picUrlList.clear()
        (viewpager.adapter as? FragmentTabAdapter)?.replaceFragments(ArrayList(), null)
        fragments.clear()
        commentPresenter?.destroy()
        initViews()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so this check prevents a second
        // registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @OnClick(R2.id.left_btn, R2.id.tv_save, R2.id.right_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn ->  finish()
            R.id.right_btn -> handleShare()
            // Article mode saves pictures[photoIndex].imgPath, and URL mode saves
            // picUrlList[photoIndex]. Any exception, such as an index past the end, is caught, and
            // nothing is saved or shown.
            R.id.tv_save -> {
                try {
                    if (!TextUtils.isEmpty(mArticleId)) {
                        if (!pictures.isNullOrEmpty()) {
                            saveImage(pictures!![photoIndex].imgPath)
                        }
                    } else {
                        saveImage(picUrlList[photoIndex])
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Turns the zero-based page into a one-based counter; for example, page 0 of 3 fragments shows
     * "1/3".
     */
    private fun setPageNumber(i: Int) {
        tvNum.text = (i + 1).toString() + "/" + fragments.size
    }

    /**
     * Pushes the top bar below the transparent status bar. For example, a 24 px status bar plus 12
     * dp at density 2 (24 px) gives 48 px of top padding.
     */
    private fun adjustTopPadding() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val paddingTop: Int = statusBarHeight + DisplayUtils.dpToPx(this, 12f).toInt()
        topLayout.setPadding(0, paddingTop, 0, 0)
    }
    /**
     * URL mode hides the comment layer, shows the counter and save button, and creates one
     * fragment per URL. The start page is applied only when it is a valid index into picUrlList.
     */
    private fun loadPhotoFragments() {
        ll_detail_comment.visibility = View.GONE
        tvNum.visibility = View.VISIBLE
        tvSavePic.visibility = View.VISIBLE
        for (url in picUrlList) {
            val bundle = Bundle()
            bundle.putString("photo_detail_imgsrc", url)
            val fragment = ARouter.getInstance().build("/news/PhotoDetailFragment").with(bundle).navigation() as Fragment
            fragments.add(fragment)
        }
        initViewPager()
        if(photoIndex in 0 until picUrlList.size){
            viewpager.currentItem = photoIndex
        }
        if (bottomNumShow) {
            setPageNumber(photoIndex)
        }
    }

    /**
     * Article mode makes one fragment per picture, then sets the caption for page 0; the caller
     * attaches the pager afterwards.
     */
    private fun loadPictureFragments() {
        for (pictureBean in pictures!!) {
            val bundle = Bundle()
            bundle.putString("photo_detail_imgsrc", pictureBean.imgPath)
            val fragment = ARouter.getInstance().build("/news/PhotoDetailFragment").with(bundle).navigation() as Fragment
            fragments.add(fragment)
        }
        updatePageInfo(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the comment list
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            val commentActionBean = data.getParcelableExtra<CommentActionBean>("comment_article")
            if (commentActionBean == null) {
                return
            }
            // The count is only ever raised, so a smaller returned total leaves the bar unchanged.
            if (commentActionBean.commentTotal > articleDetail!!.commentCount) {
                articleDetail!!.commentCount = commentActionBean.commentTotal
                mBottomBar.setCommentNum(articleDetail!!.commentCount)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Sent even when the detail never loaded, in which case the page info is empty.
        PageStatistics.onPageExit(createPageInfo(articleDetail), 1.0, enterTime)

        articleDetail?.let {
            AnalyticsTracker.getInstance().trackPageView(false,
                it.id,
                it.title,
                it.url,
                it.channelId,
                it.channelName)
        }

        commentPresenter?.destroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Fades the comment layer between the given alphas over 100 ms and sets its visibility only
     * when the fade ends. A visible layer hides the counter and save button; a hidden one shows
     * them again.
     */
    private fun animateCommentLayer(visibility: Int, from: Float, to: Float) {
        val fadeComment = ObjectAnimator.ofFloat(ll_detail_comment, "alpha", from, to).setDuration(100)
        fadeComment.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                if (ll_detail_comment != null) {
                    ll_detail_comment!!.visibility = visibility
                    if (ll_detail_comment!!.visibility == View.VISIBLE) {
                        tvNum!!.visibility = View.GONE
                        tvSavePic!!.visibility = View.GONE
                    } else {
                        tvNum!!.visibility = View.VISIBLE
                        tvSavePic!!.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        fadeComment.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PhotoClickEvent) {
        // Only photoType 1 reacts to taps. The layer fades from 0.9 to 0.5 and then becomes
        // INVISIBLE, or from 0.5 to 0.9 and then VISIBLE.
        if (photoType == 1 && ll_detail_comment != null) {
            if (ll_detail_comment!!.visibility == View.VISIBLE) {
                animateCommentLayer(View.INVISIBLE, 0.9f, 0.5f)
            } else {
                animateCommentLayer(View.VISIBLE, 0.5f, 0.9f)
            }
        }
    }

    /**
     * Loads the image as a Bitmap through ImageLoader and writes it to the gallery once it is
     * ready. If the load never completes, nothing is saved.
     */
    private fun saveImage(url: String?) {
        ImageLoader.load(Bitmap::class.java, 1, this,
            url, object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmap = Bitmap.createBitmap(resource)
                    BitmapUtils.saveToGallery(this@PhotoDetailActivity, bitmap)
                }
            })
    }

    private fun updatePageInfo(position: Int) {
        // The counter is set before the null check, so it updates even when pictures is null.
        tvNum!!.text = (position + 1).toString() + "/" + fragments.size
        if (pictures == null) {
            return
        }
        // For example, position 1 with 4 fragments gives "2/4 " followed by that picture's title,
        // or no title when AppFlags.isChannelTOrU() is true. The description fills the second
        // field.
        bottomContainer.setContent(((position + 1).toString() + "/" + fragments.size + " " + (if (AppFlags.isChannelTOrU()) "" else pictures!![position].title)), pictures!![position].description)
    }

    companion object {
        /**
         * PHOTO_DETAIL equals the photoType value that enables the comment-layer toggle in
         * onEvent.
         */
        const val PHOTO_DETAIL = 1
        const val PHOTO_ONLY_SHOW = 2
    }
}
