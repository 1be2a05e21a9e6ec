/*
 * Shows a paged list of video news, optionally filtered by `searchKey`. `initPresenter` injects
 * `searchKey`, then creates the presenter and one reusable `VideoNewsParams`. `loadData`,
 * `onRefresh` and `onLoadMore` all go through `requestData`, which fills the params and asks the
 * presenter for a page; the presenter answers through `handleVideoNewsList` or `handleError`.
 * `mPageNum` is reset to 1 by `onRefresh` and advanced only after a page that actually brought
 * items.
 */
package com.dravator.basic.news.video

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.model.params.news.VideoNewsParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsVideoListResult
import com.dravator.basic.dao.presenter.news.VideoListPresenter
import com.dravator.basic.dao.wrapper.news.VideoListWrapper
import audio.AudioControl
import app.adapter.BaseTypedAdapter
import app.adapter.NewsListAdapter2
import app.player.VideoPlaybackManager
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.AppRouter

@Route(path = "/news/videoFragment")
class VideoListFragment : BaseLRecyclerViewFragment(), VideoListWrapper.View {

    @JvmField
    var presenter: VideoListWrapper.Presenter? = null

    @JvmField
    var params: VideoNewsParams? = null

    /**
     * Holds the same adapter object that `createAdapter` returns to the list.
     */
    lateinit var footerView: NewsListAdapter2

    /**
     * Set from the fragment arguments by the generated injector during `initPresenter`.
     */
    @JvmField
    @Autowired
    var searchKey: String? = null

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun handleError(flag: Boolean, key: String?, code: Int, message: String?) {
        mEmptyLayout.setErrorType(4)
        super.handleError(code, message)
    }

    override fun handleVideoNewsList(result: NewsVideoListResult) {
        mRecyclerView.refreshComplete(mPageSize)
        mEmptyLayout.setErrorType(4)
        val list = result.list
        val itemList = ArrayList<NewsItemBean>()
        if (list == null || list.isEmpty()) {
            mRecyclerView.setNoMore(true)
        } else {
            // Each result item is wrapped in a `NewsItemBean` that carries the original item plus
            // its id, title and list pattern, so the shared adapter can render it.
            for (item in list) {
                val itemBean = NewsItemBean()
                itemBean.setArticleBean(item)
                itemBean.setId(item.id)
                itemBean.setContentType(4)
                itemBean.mListpattern = item.mListpattern
                itemBean.setTitle(item.title)
                itemList.add(itemBean)
            }
            // Paging stops once a page comes back short; for example, with a page size of 10, a
            // page of 7 items sets no-more.
            mRecyclerView.setNoMore(list.size < mPageSize)
        }
        // The flag tells the adapter whether this is page 1 or a later page.
        mAdapter.setItems(mPageNum == 1, itemList)
        // The page number only moves on when items arrived, so an empty page leaves the next
        // request at the same page.
        if (itemList.isNotEmpty()) {
            mPageNum++
        }
        // Which empty state shows depends on whether a search key was given.
        if (mAdapter.itemCount == 0) {
            if (TextUtils.isEmpty(searchKey)) {
                mEmptyLayout.setErrorType(9)
            } else {
                mEmptyLayout.setErrorType(7)
            }
        }
    }

    override fun itemClick(position: Int, item: Any?, view: View?) {
        AppRouter.openNewsItem(mContext, item as NewsItemBean?)
    }

    override fun loadData() {
        mEmptyLayout.setErrorType(2)
        requestData()
    }

    override fun createAdapter(): BaseTypedAdapter<*, *> {
        footerView = NewsListAdapter2(mContext)
        footerView.setStyle(101)
        return footerView
    }

    override fun initPresenter() {
        super.initPresenter()
        // Injection must run before `requestData` so that `searchKey` is already set.
        ARouter.getInstance().inject(this)
        presenter = VideoListPresenter(mContext, this)
        params = VideoNewsParams()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
        presenter = null
    }

    override fun onRefresh() {
        mPageNum = 1
        requestData()
    }

    override fun onLoadMore() {
        requestData()
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // When the fragment becomes hidden and background audio is off, any video playback is
        // released.
        if (!userVisibleHint && !AudioControl.isBackgroundAudioOn()) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
    }

    fun requestData() {
        // An empty key and the literal text "null" are both skipped. Because `params` is reused, a
        // keyword set once stays on later requests.
        if (!TextUtils.isEmpty(searchKey) && searchKey != "null") {
            params!!.setKeyword(searchKey)
        }
        // `params` and `presenter` must exist, meaning `initPresenter` has run and `onDestroy` has
        // not; otherwise the `!!` throws.
        params!!.setPageNum(mPageNum)
        params!!.setPageSize(mPageSize)
        presenter!!.requestVideoNewsList(params)
    }

    override fun setPresenter(p: VideoListWrapper.Presenter?) {
        presenter = p
    }
}
