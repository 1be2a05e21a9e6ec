/*
 * Shows one sub-board's community posts in a pull-to-refresh list and opens a post's detail screen
 * on tap. loadData reads the board id and type flag from the arguments, creates the presenter once
 * and asks it for the first page. Refresh, load-more and event-bus messages send further requests
 * with the same board id. The presenter answers through setCommunityListList, which replaces or
 * appends items and stops paging once the adapter holds the presenter's total.
 */
package com.dravator.basic.community.fragment

import app.adapter.BaseTypedAdapter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.model.events.BaseInfoEvent
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.community.CommunityListBean
import com.dravator.basic.dao.presenter.community.CommunityItemPresenter
import com.dravator.basic.dao.wrapper.community.CommunityItemWrapper
import community.CommunityItemAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description：子版块列表
 */
@Route(path = "/community/fragment/CommunityItemFragment")
class CommunityItemFragment : BaseLRecyclerViewFragment(), CommunityItemWrapper.View {

    /**
     * Filled by the generated injector from the "channel" argument; a channel whose contentType is
     * 1 turns off pull-to-refresh in loadData.
     */
    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null

    /**
     * Board id sent with every list request; stays null until loadData finds arguments.
     */
    private var childPlateId: String? = null

    private var presenter: CommunityItemPresenter? = null

    private var communityType = false

    override fun itemClick(position: Int, item: Any?, view: View?) {
        // The cast throws if the item is null or not a CommunityListBean.
        val bean: CommunityListBean = item as CommunityListBean
        ARouter.getInstance().build("/community/activity/NeighborDetailedActivity")
                .withString("detailed_key", bean.id).navigation()
    }

    override fun loadData() {
        if (arguments != null) {
            val arguments = arguments
            // Arguments are read on each loadData call, so the adapter's type flag is set again
            // every time.
            childPlateId = arguments!!.getString("childPlateId")
            communityType = arguments.getBoolean("community_type")
            (adapter as CommunityItemAdapter).setCommunityType(communityType)
        }

        // The presenter is reused across calls and released only in onDestroy.
        if (null == presenter) {
            presenter = CommunityItemPresenter(activity, this)
        }

        emptyView.setErrorType(2)
        presenter?.requestCommunityListResult(true, childPlateId)

        if (mChannel != null && mChannel!!.contentType == 1) {
            recyclerView.setPullRefreshEnabled(false)
        }
    }

    override fun createPresenter(): BaseTypedAdapter<*, *> {
        return CommunityItemAdapter(activity)
    }

    override fun initView() {
        super.initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseInfoEvent?) {
        if (event == null) {
            return
        }
        // Type 3 resets paging and reloads the first page, as onRefresh does; type 6 only redraws
        // the items already held.
        when (event.type) {
            3 -> {
                recyclerView.setNoMore(false)
                presenter?.requestCommunityListResult(true, childPlateId)
            }
            6 -> adapter.notifyDataSetChanged()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onRefresh() {
        recyclerView.setNoMore(false)
        presenter?.requestCommunityListResult(true, childPlateId)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun loadMore() {
        presenter?.requestCommunityListResult(false, childPlateId)
    }

    override fun handleError(refresh: Boolean, msg: String?, errorCode: Int, responseString: String?) {
    }

    override fun setCommunityListList(refresh: Boolean, list: MutableList<CommunityListBean>?) {
        // On a refresh the old items are cleared first, and the empty view is switched by whether
        // the new list has any entries.
        recyclerView.refreshComplete(pageSize)
        if (refresh) {
            adapter.clearItems()
            if (list != null && list.size > 0) {
                emptyView.setErrorType(4)
            } else {
                emptyView.setErrorType(13)
            }
        }
        adapter.setItems(refresh, list)
        // Example: with a total of 25, paging stops once the adapter holds 25 or more items.
        if (adapter.getItemCount() >= presenter!!.total) {
            recyclerView.setNoMore(true)
        }
    }


    override fun setPresenter(presenter: CommunityItemWrapper.Presenter?) {
        this.presenter = presenter as CommunityItemPresenter?
    }

}
