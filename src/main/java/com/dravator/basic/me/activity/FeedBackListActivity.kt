/*
 * Lists the user's feedback entries page by page, with pull-to-refresh and load-more on the
 * recycler setup of BaseRecyclerViewActivity. initialize, onRefresh and onLoadMore each call
 * loadFeedbackList after their super call, so paging state is set before the request reads
 * currentPage. Each response replaces or appends adapter data. onRequestFinished then closes the
 * loading view and shows the empty view when nothing is listed. A floating button opens the
 * feedback form and refreshes on success, and tapping an entry opens its detail page.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.BasicApiService2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.params.BaseListParam
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse
import com.dravator.basic.me.R
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import io.reactivex.disposables.Disposable
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import account.adapter.FeedbackAdapter
import org.jetbrains.anko.internals.AnkoInternals
import app.advert.RxLifecycleUtils
import click.setSingleClickListener
import emptyload.EmptyLoadView
import app.http.HttpClient
import app.observer.NewsObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.base.launchActivityForResult
import app.ui.AppRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import user.UserManager

@Route(path = "/me/FeedBackListActivity")
class FeedBackListActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        rootLayout.background = ContextCompat.getDrawable(mContext, R.color.login_register_bg)
        titleBar.apply {
            visibility = View.VISIBLE
            setLeftButton(0,R.drawable.ic_back_black) {onBackClick(this@FeedBackListActivity, it)}
            setTitle(R.string.m_string_feedback)
        }

        ImageView(this).apply {
            setImageResource(R.drawable.ic_add_feedback)

            setSingleClickListener {
                // Logged-out users are sent to login and logged-in but unverified users to phone
                // binding. Only verified users reach the feedback form.
                if (UserManager.getInstance().isLogin()) {
                    if (UserManager.getInstance().isVerified()) {
                        val intent = AnkoInternals.createIntent(this@FeedBackListActivity, FeedBackActivity::class.java, emptyArray())
                        // Only a RESULT_OK from the form triggers a refresh, so cancelling leaves
                        // the list as it is.
                        launchActivityForResult(intent) {
                            if (it.resultCode == Activity.RESULT_OK) {
                                onRefresh(refreshLayout)
                            }
                        }
                    } else {
                        AppRouter.openBindPhone()
                    }
                } else {
                    AppRouter.openLogin(context)
                }

            }

            contentBinding.viewContent.addView(this,  FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.bottomMargin = SizeUtils.dp2px(100f)
                it.rightMargin = SizeUtils.dp2px(18f)
                it.gravity = Gravity.BOTTOM or Gravity.END
            })
        }
        // The loading view stays until onRequestFinished hides it when the first request ends.
        emptyLoadView().showLoading()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return FeedbackAdapter()
    }

    override fun initialize() {
        super.initialize()
        loadFeedbackList()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.dimen0_5)
                .colorResId(R.color.theme_small_bg_color).marginResId(R.dimen.dimen12).showLastDivider().build()
    }

    override fun createEmptyLoadView(): EmptyLoadView {
        // The empty view covers layContent, and its retry goes through onRetryClick to reload.
        return EmptyLoadView.startBuilder().target(contentBinding.layContent).setOnRetryClickListener { onRetryClick(this, it) }.build()
    }

    override fun isLoadMoreEnabled(): Boolean = true

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadFeedbackList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // The super call comes first, so the page state it sets for a refresh is in place when the
        // request reads currentPage.
        super.onRefresh(refreshlayout)
        loadFeedbackList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)

        val extras = Bundle()
        // The key matches the one FeedBackDetailActivity reads in initBundle.
        extras.putParcelable("feedback", (adapter as FeedbackAdapter).getItem(position))
        AppRouter.openPageWithBundle("/me/FeedBackDetailActivity", extras)
    }

    fun loadFeedbackList() {
        // Sends currentPage and pageLimit as pageNum and pageSize through the param's map. The
        // request runs on the io scheduler, delivers on the main thread and is bound to this
        // screen's lifecycle.
        HttpClient.getInstance().create(BasicApiService2::class.java).getFeedbackList(BaseListParam().apply {
            pageNum = currentPage
            pageSize = pageLimit
        }.map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(mContext))
                .doFinally(this::onRequestFinished)
                .subscribe(object : NewsObserver<FeedbackResponse>(){
                    // An error stops the refresh or load-more indicator, and a failed load-more steps
                    // the page back. onRequestFinished shows the empty view if nothing is loaded.
                    override fun onError(e: Throwable) {
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false)
                        } else {
                            // Example: a failed load-more of page 3 sets currentPage back to 2, so
                            // the next load-more asks for page 3 again.
                            pageNum = --currentPage
                            refreshLayout.finishLoadMore(false)
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // A null list finishes neither indicator. On refresh the page replaces the
                    // adapter data, and on load-more it is appended.
                    override fun onNext(t: FeedbackResponse) {
                        val feedbackList = t.list
                        feedbackList?.let {
                            if (isRefresh) {
                                refreshLayout.finishRefresh()
                                adapter.setNewData(it)
                            } else {
                                refreshLayout.finishLoadMore()
                                (adapter as FeedbackAdapter).addData(it)
                            }
                        }
                    }
                })
    }

    private fun onRequestFinished() {
        emptyLoadView().hideLoading()
        // This runs after onNext has set the data. An empty first page or refresh shows the empty
        // view, while an empty load-more page keeps the existing list.
        if (adapter.itemCount == 0) {
            emptyLoadView().showEmpty()
        }
    }

    companion object {

        @JvmStatic
        fun onRetryClick(activity: FeedBackListActivity, view: View) {
            activity.reload()
        }

        @JvmStatic
        fun onBackClick(activity: FeedBackListActivity, view: View) {
            activity.finish()
        }

    }

}
