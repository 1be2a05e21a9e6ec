/*
 * Shows a paged list of on-demand programs in a dialog, fetched from RtfApi ten at a time for the
 * programId set beforehand. initWidget wires pull-to-refresh and load-more to loadPrograms through
 * the shared pageNum and isRefresh fields, and clicks the empty layout once to start the first
 * load. Each response either replaces or extends the adapter's data, depending on isRefresh, and
 * doFinally stops whichever indicator was running. Tapping an item reports it to OnDemandListener
 * and redraws the selection. programId and selectedId are read during initWidget, so they must be
 * set before it runs.
 */
package widget2

import adapters.VodProgramAdapter
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api.RtfApi
import dialog.BaseDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.rft.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.disposables.Disposable
import app.http.HttpClient
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import app.advert.RxLifecycleUtils

class OnDemandListDialog : BaseDialog() {

    private lateinit var emptyLayout: EmptyLayout
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Read once in initWidget to seed the adapter's selection. Later changes go through
     * updateSelection.
     */
    var selectedId: String? = null
    private var onDemandListener: OnDemandListener? = null
    private var programId: String? = null
    /**
     * The page the next request asks for. Load-more increments it before loading, and refresh
     * resets it to 1.
     */
    private var pageNum = 1
    /**
     * Decides whether onNext replaces or appends the list, and which indicator doFinally finishes.
     */
    private var isRefresh = true
    /**
     * Created on first access, so listData, updateSelection and the RecyclerView all share this
     * one instance.
     */
    private val adapter: VodProgramAdapter by lazy {
        VodProgramAdapter()
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.login_register_bg
    }

    override fun getLayoutId(): Int {
        return R.layout.rtf_dialog_layout_on_demand
    }

    override fun initWidget(bundle: Bundle?) {
        emptyLayout = findViewById(R.id.empty_view)
        emptyLayout.setOnLayoutClickListener {
            loadPrograms()
        }
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            isRefresh = true
            loadPrograms()
        }
        refreshLayout.setOnLoadMoreListener {
            pageNum += 1
            isRefresh = false
            loadPrograms()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.dimen6)
                .colorResId(R.color.trans).showFirstDivider().showLastDivider()
                .build()
        )
        // The cast assumes every item is a VodProgramBean. The listener is told about the item
        // before the selection is redrawn.
        adapter.setOnItemClickListener { adapter, _, position ->
            val program = adapter.getItem(position) as VodProgramBean
            onDemandListener?.onProgramSelected(program)
            updateSelection(program.id)
        }
        adapter.setSelectedId(selectedId);
        recyclerView.adapter = adapter
        // Fires the listener set above, so the first request uses the defaults: page 1, as a
        // refresh.
        emptyLayout.performClick()
        // The response is delivered on the main thread after this method returns, so onNext's
        // (or, with nothing listed, onError's) error type replaces this one.
        emptyLayout.setErrorType(2)
    }

    fun updateSelection(id: String?) {
        // A null id is ignored, and the current selection stays.
        if (id == null) return;
        adapter.setSelectedId(id);
        // The id is always stored in the adapter, but items are redrawn only when a loaded item
        // carries it. An id on a page not yet loaded is just kept for later binding.
        if (adapter.itemCount > 0) {
            listData.forEachIndexed { index, programBean ->
                if (TextUtils.equals(id, programBean.id)) {
                    // Redraw all items so the new selection state is shown
                    adapter.notifyItemRangeChanged(0, adapter.itemCount, VodProgramAdapter.PAYLOAD_SELECTED)
                }

            }
        }
    }

    val listData: List<VodProgramBean>
        get() {
            // Reads adapter.data anew on each access.
            return adapter.data
        }

    private fun loadPrograms() {
        val vodProgramListParams = VodProgramListParams()
        // Each request asks for page pageNum with 10 items per page.
        vodProgramListParams.pageNum = pageNum
        vodProgramListParams.pageSize = 10
        vodProgramListParams.setProgramId(programId)
        // The request runs on the io scheduler and results arrive on the main thread, so views and
        // the adapter are touched only there.
        HttpClient.getInstance().createService(RtfApi::class.java)
            .getProgramVodListAsync(vodProgramListParams.getMapNotNull())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindContext(mContext))
            .doFinally {
                // doFinally runs after onNext and onError, and also on disposal, so the spinner
                // stops whichever way the request ends.
                if (isRefresh) {
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
            .subscribe(object : Observer<VodProgramListResult> {
                override fun onNext(result: VodProgramListResult) {
                    // This is set before success is checked, so a reply that is not a success also
                    // leaves this type in place.
                    emptyLayout.setErrorType(4)
                    if (result.isSuccess) {
                        val listData = result.list
                        if (isRefresh) {
                            // A refresh replaces the whole list, while load-more appends the new
                            // page to it.
                            adapter.setList(listData)
                        } else {
                            adapter.addData(listData)
                        }
                        // This is checked after the update, so an empty result shows type 9 only
                        // when nothing at all is listed.
                        if (adapter.itemCount == 0) {
                            emptyLayout.setErrorType(9)
                        }
                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    // A failed load-more gives back its page so the next attempt asks for it again.
                    if (!isRefresh && pageNum > 1) {
                        // For example, a failed request for page 3 leaves pageNum at 2, and the
                        // next load-more asks for page 3 again.
                        pageNum -= 1
                    }
                    // With nothing listed, the error view (tap to retry) replaces the loading one.
                    if (adapter.itemCount == 0) {
                        emptyLayout.setErrorType(1)
                    }
                }
                override fun onSubscribe(d: Disposable) {}

            })
    }

    fun setOnDemandListener(onDemandListener: OnDemandListener) {
        this.onDemandListener = onDemandListener
    }

    fun setProgramId(programId: String) {
        this.programId = programId
    }

    private var onDismissListener: (() -> Unit)? = null

    /** Called each time the dialog is closed, however it is closed. */
    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        // The base dismissal handling runs first, then the caller's listener.
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    /**
     * Gets called with the tapped program before the dialog redraws its selection.
     */
    interface OnDemandListener {
        fun onProgramSelected(program: VodProgramBean)
    }

}
