/*
 * Shows one page-by-page list of clock-in tasks, either unfinished or completed as chosen by the
 * "state" argument, loaded from the API through the base recycler fragment's refresh and load-more
 * hooks. An unfinished list registers with ActionManager for the fragment's lifetime and reports
 * each visit, praise, comment or share to the server. On success it updates the matching row's
 * counters, and it removes the row once all four reach their caps. That removal posts a
 * TaskCompletedEvent, which a completed-state instance of this fragment collects to refresh
 * itself. Totals from each refresh go to an optional CountListener.
 */
package app.selderex

import account.adapter.PunchTheClockAdapter
import action.ActionListener
import action.ActionManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.advert.DateUtil
import app.advert.HistoryCache
import app.advert.RxLifecycleUtils
import app.api.BasicApiService2
import app.base.BaseRecyclerFragment
import app.http.HttpClient
import app.repository.CacheKeys
import app.repository.LocalDataCache
import app.ui.AppRouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.basic.dao.model.params.user.PunchTheClockTaskParam
import com.dravator.basic.dao.model.params.user.UploadTaskRateParam
import com.dravator.basic.dao.model.response.user.PunchTheClockBean
import com.dravator.basic.dao.model.response.user.PunchTheClockListResponse
import com.dravator.basic.me.R
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import dialog.CommonDialog
import event.TaskCompletedEvent
import io.reactivex.Observer
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.support.v4.dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.flow.collect

class PunchTheClockListFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    /**
     * Read once from the arguments written by newInstance; without arguments the list defaults to
     * unfinished tasks.
     */
    val state by lazy {
        arguments?.getInt("state") ?: STATE_INCOMPLETE
    }
    /**
     * Stays in "HH:mm" form, because onItemClick converts it to a number by turning the colon into
     * a decimal point.
     */
    val startTime by lazy {
        arguments?.getString("START_TIME") ?: "08:00"
    }
    val endTime by lazy {
        arguments?.getString("END_TIME") ?: "18:00"
    }
    /**
     * A string list read from LocalDataCache under this key. onItemClick checks an item's
     * contentId against it to decide whether to report a praise. The list is nullable, and a null
     * list never matches.
     */
    val timeSlots: List<String>? by lazy {
        LocalDataCache(context).getStringList(CacheKeys.PRAISED_CONTENT_IDS)
    }
    /**
     * Only called after a refresh, never after load-more, so it always receives the full total
     * rather than a page count.
     */
    var listener: CountListener? = null
    override fun getRecyclerAdapter(): BaseQuickAdapter<PunchTheClockBean, BaseViewHolder> = PunchTheClockAdapter()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.dimen0_5)
            .marginResId(R.dimen.dimen12, R.dimen.dimen12)
            .showLastDivider()
            .build()
    }

    /**
     * Only an unfinished list subscribes to actions, because only its rows change when counters
     * rise. The listener is removed in onDestroy under the same state check, so it is added and
     * removed in matching pairs.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        if (state == STATE_INCOMPLETE) {
            ActionManager.getInstance().addListener(eventListener)
        }
        loadList()
    }

    /**
     * Every request made by loadList sends a pageSize of 30.
     */
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        pageSize = 30
        emptyLoad.showLoading()
        if (state == STATE_COMPLETED) {
            // The collector lives in lifecycleScope and ends with it. It refreshes the completed
            // list whenever an unfinished list finishes a task.
            lifecycleScope.launch {
                BroadcastEventBus.events.collect {
                    if (it is TaskCompletedEvent) {
                        onRefresh(refreshLayout)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (state == STATE_INCOMPLETE) {
            ActionManager.getInstance().removeListener(eventListener)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Turns the current time into a number by making the colon a decimal point, for example
        // "09:05" becomes 9.05. This ordering is valid because minutes are always two digits below
        // 60.
        val time = DateUtil.format(System.currentTimeMillis(), "HH:mm").replace(":", ".").toFloat()
        // Unfinished tasks can't be opened between startTime and endTime
        if (state == STATE_INCOMPLETE) {
            val startTimeF = startTime.replace(":", ".").toFloat()
            val endTimeF = endTime.replace(":", ".").toFloat()
            // For example, with the defaults 8.00 and 18.00 and a time of 9.05, the check is true,
            // so the tip dialog opens and the item is not opened. At 18.01 the item opens. Both
            // bounds count as inside the window.
            if (time <= endTimeF && startTimeF <= time) {
                tipDialog.showDialog()
                return
            }
        }
        val bean = adapter.getItem(position) as PunchTheClockBean
        // A praise is reported on the user's behalf only when the item is unfinished, has no
        // praise yet and its contentId is in timeSlots. The report goes straight through
        // eventListener rather than through ActionManager.
        if (bean.state == 0 && bean.praiseNum == 0 && timeSlots?.contains(bean.contentId) == true) {
            eventListener.onAction("A0021", bean.contentId)
        }
        HistoryCache.getInstance().addId(bean.contentId)
        AppRouter.openNewsItemById(context, bean.contentId, bean.contentType, 0, bean.contentTitle)
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadList()
    }

    /**
     * Maps each action code received from ActionManager to an action type for uploadRate. Codes
     * not listed here are ignored.
     */
    private val eventListener: ActionListener by lazy {
        ActionListener { action, newId ->
            when (action) {
                "20002" -> uploadRate(ACTION_VISIT, newId)
                "A0021" -> uploadRate(ACTION_PRAISE, newId)
                "A0023" -> uploadRate(ACTION_COMMENT, newId)
                "A0022" -> uploadRate(ACTION_SHARE, newId)
            }
        }
    }

    /**
     * Sends one action to the server. The errors, subscription and completion callbacks are all
     * empty, so a failed upload leaves the row unchanged.
     */
    private fun uploadRate(actionType: Int, contentId: String) {
        HttpClient.getInstance().createService(BasicApiService2::class.java)
            .uploadTaskRate(UploadTaskRateParam().apply {
                this.actionType = actionType
                this.contentId = contentId
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse> {
                override fun onError(throwable: Throwable) = Unit

                override fun onComplete() = Unit

                override fun onNext(response: BaseResponse) {
                    response.let { base ->
                        if (base.isSuccess) {
                            val data = (adapter as PunchTheClockAdapter).data
                            var position = 0
                            var bean: PunchTheClockBean? = null
                            // return@forEachIndexed only ends the current lambda call, so the loop
                            // goes on. If several rows share the contentId, the last one found is
                            // kept.
                            data.forEachIndexed { index, bean2 ->
                                if (TextUtils.equals(bean2.contentId, contentId)) {
                                    bean = bean2
                                    position = index
                                    return@forEachIndexed
                                }
                            }
                            // If the content is not on a loaded page, bean stays null and nothing
                            // in the list changes.
                            bean?.also {
                                // Each counter only rises up to its cap: visits to 2 and the
                                // others to 1. A repeated action therefore cannot push a row past
                                // the completion check below.
                                when (actionType) {
                                    ACTION_VISIT -> it.run {
                                        if (visitNum < 2) {
                                            ++visitNum
                                        }
                                    }

                                    ACTION_PRAISE -> it.run {
                                        if (praiseNum == 0) {
                                            ++praiseNum
                                        }
                                    }

                                    ACTION_COMMENT -> it.run {
                                        if (commentNum == 0) {
                                            ++commentNum
                                        }
                                    }

                                    ACTION_SHARE -> it.run {
                                        if (shareNum == 0) {
                                            ++shareNum
                                        }
                                    }
                                }
                                // For example, a row at visits 1, comment 1, praise 1 and share 1
                                // that gets one more visit reaches 2/1/1/1 here. It is then
                                // removed instead of being redrawn.
                                if (it.visitNum == 2 && it.commentNum == 1 && it.praiseNum == 1 && it.shareNum == 1) {
                                    this@PunchTheClockListFragment.adapter.remove(it)
                                    // Removing the last loaded row triggers a refresh, so a
                                    // further page can be fetched instead of showing an empty
                                    // list.
                                    if (this@PunchTheClockListFragment.adapter.itemCount == 0) {
                                        onRefresh(refreshLayout)
                                    }
                                    lifecycleScope.launch {
                                        BroadcastEventBus.postEvent(TaskCompletedEvent())
                                    }
                                } else {
                                    this@PunchTheClockListFragment.adapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }

                override fun onSubscribe(disposable: Disposable) = Unit

            })
    }

    /**
     * Sends the current state as completeState together with the paging values kept by the base
     * fragment. isRefresh decides whether the response replaces the list or is appended to it.
     */
    private fun loadList() {
        HttpClient.getInstance().createService(BasicApiService2::class.java)
            .getPunchTheClockTaskList(PunchTheClockTaskParam().apply {
                completeState = state
                pageNum = this@PunchTheClockListFragment.pageNum
                pageSize = this@PunchTheClockListFragment.pageSize
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindContext(context))
            .doFinally {
                emptyLoad.hideLoading()
                if (adapter.itemCount == 0) {
                    emptyLoad.showEmpty()
                }
            }
            .subscribe(object : Observer<PunchTheClockListResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                // Ends the refresh or load-more as failed, so the refresh layout's indicator
                // stops.
                override fun onError(e: Throwable) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false)
                    } else {
                        refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onComplete() {}

                override fun onNext(response: PunchTheClockListResponse) {
                    val list = response.list
                    // When the response has no list, neither finishRefresh nor finishLoadMore is
                    // called here.
                    list?.also {
                        if (isRefresh) {
                            // An unfinished list reports its total through inComplete and a
                            // completed list through completed.
                            listener?.run {
                                if (state == STATE_INCOMPLETE) {
                                    inComplete(response.total)
                                } else {
                                    completed(response.total)
                                }
                            }
                            refreshLayout.finishRefresh()
                            adapter.setList(it)
                        } else {
                            refreshLayout.finishLoadMore()
                            (adapter as PunchTheClockAdapter).addData(it)
                        }
                    }
                }
            })
    }

    /**
     * Built on first use, so the message holds the startTime and endTime values from that moment.
     */
    private val tipDialog: CommonDialog by lazy {
        CommonDialog.AlertDialogBuilder(activity).setTitleSize(18).setMessageSize(14)
            .setTitleColor(ContextCompat.getColor(context, R.color.black))
            .setMessageColor(ContextCompat.getColor(context, R.color.black_60))
            .setMessagePadding(dip(25), 0,
                dip(25),
                dip(18))
            .setConfirmTextColor(AppThemeInstance.getInstance().themeBaseColor).setTitle("当前时间无法打卡")
            .setMessage(getString(R.string.punch_the_clock_tip, startTime, endTime))
            .setSingleButton(true).setConfirmText(getString(R.string.confirm)).create()
    }

    /**
     * Writes the arguments under the exact keys that the lazy state, startTime and endTime
     * properties read back.
     */
    fun newInstance(state: Int, startTime: String, endTime: String) = PunchTheClockListFragment().apply {
        arguments = Bundle().apply {
            putInt("state", state)
            putString("START_TIME", startTime)
            putString("END_TIME", endTime)
        }
    }

    companion object {
        /**
         * Sent to the server as completeState and compared against state throughout this fragment.
         */
        const val STATE_INCOMPLETE = 0 // 进行中 未完成
        const val STATE_COMPLETED = 1 // 已完成
        /**
         * Sent as actionType by uploadRate and used to choose which counter to raise.
         */
        const val ACTION_VISIT = 1
        const val ACTION_PRAISE = 2
        const val ACTION_COMMENT = 3
        const val ACTION_SHARE = 4
    }

    /**
     * Implemented by the host so it can show the totals from each refreshed list.
     */
    interface CountListener {
        fun inComplete(count: Int)
        fun completed(count: Int)
    }
}
