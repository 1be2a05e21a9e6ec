/*
 * Search screen that takes a keyword from typing, the keyboard search action, a history chip, a
 * hot word or a voice result, and sends each of them through performSearch. performSearch reads
 * the input box into searchKey and saves it at the front of a history list stored in preferences
 * per toolType. It then loads a results fragment into fl_body_search and reports the keyword to
 * the server. The tv_search label doubles as a mode flag: "取消" closes the screen and "搜索" runs a
 * search. Giving the input focus removes the results and reloads history.
 */
package com.dravator.basic.main.activity

import app.main.adapter.HotSearchRecordAdapter
import app.main.adapter.HotWordAdapter
import analytics.AnalyticsTracker
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.BasicApiService
import app.api.NewsApi
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import app.ui.PageStatistics
import app.ui.SpeechTokenLoader
import app.http.HttpClient
import app.advert.RxLifecycleUtils
import popup.PopupBuilder
import popup.PopupView
import speech.SdkProvider
import speech.VoiceBoardDialog
import app.download.CountFormatUtils
import app.widget.DisplayUtils
import app.download.NetworkUtils
import app.download.SpUtils
import app.download.StatusBarHelper
import app.download.ToastUtils2
import voice.SpeechListener
import speech.SpeechResult
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/main/HotSearchActivity")
class HotSearchActivity : BaseActivity<Any>() {
    /**
     * Launch extras that ARouter.inject fills in initViews; toolType also forms the preferences
     * key for history.
     */
    @JvmField
    @Autowired(name = "toolType")
    var toolType: String ?= null
    @JvmField
    @Autowired(name = "channelId")
    var channelId: String ?= null
    @JvmField
    @Autowired(name = "type")
    var searchType = 0
    @JvmField
    @Autowired(name = "is_home_news")
    var isHomeNews = false
    /**
     * An incoming keyword is shown only as the input hint and is then cleared in initViews, so it
     * is searched only if the user submits an empty box.
     */
    @JvmField
    @Autowired(name = "search_key")
    var searchKey: String ?= null

    @BindView(R2.id.et_search_key)
    lateinit var etSearchkey :EditText
    @BindView(R2.id.iv_clear)
    lateinit var ivClear :ImageView
    @BindView(R2.id.rv_search_records)
    lateinit var rvSearchRecords :RecyclerView
    @BindView(R2.id.rv_hot_search)
    lateinit var rvHotSearch :RecyclerView
    @BindView(R2.id.tv_hot_search)
    lateinit var tvHotSearch :TextView
    @BindView(R2.id.empty_view)
    lateinit var emptyView :EmptyLayout
    @BindView(R2.id.rl_search_history)
    lateinit var rlSearchHistory :RelativeLayout
    @BindView(R2.id.fl_body_search)
    lateinit var flBodySearch : FrameLayout
    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView
    @BindView(R2.id.iv_speech)
    lateinit var ivSpeech: ImageView

    var searchRecordAdapter: HotSearchRecordAdapter? = null
    var hotSearchAdapter: HotWordAdapter ?= null
    /**
     * Newest first and capped at 10 by saveSearchHistory; loadSearchHistory replaces the whole
     * list with the stored copy.
     */
    var searchHistory : MutableList<String> = ArrayList()
    var speechDialog: VoiceBoardDialog? = null
    var speechDialogFactory: SdkProvider? = null

    override fun getContentView(): Int {
        return R.layout.activity_search_hot
    }

    /**
     * 回车键事件
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // With an empty box, the hint becomes the keyword unless it is the default prompt. For
        // example, after launching with search_key "x", the hint is "x", so pressing search fills
        // in and searches "x".
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etSearchkey.text) && !TextUtils.equals(
                    getString(R.string.main_write_search_key),
                    etSearchkey.hint.toString().trim()
                )
            ) {
                searchKey = etSearchkey.hint.toString().trim()
                etSearchkey.setText(searchKey)
            }
            performSearch()
            // Returns false after handling the search action and true for every other action.
            return false
        }
        return true
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Gaining focus switches back to the history view: the results fragment is removed and the
        // history is reread from storage.
        if (hasFocus) {
            if (!TextUtils.isEmpty(etSearchkey.text.toString())) {
                ivClear.visibility = View.VISIBLE
            } else {
                ivClear.visibility = View.GONE
            }
            flBodySearch.removeAllViews()
            flBodySearch.visibility = View.GONE
            loadSearchHistory()
        } else {
            ivClear.visibility = View.GONE
        }
    }

    override fun initViews() {
        // Injection must come first so that toolType and searchKey hold the launch values before
        // the hint and the history key are read.
        ARouter.getInstance().inject(this)
        emptyView.setErrorType(2)
        // Starts in cancel mode. afterTextChanged switches the label to "搜索" on any non-empty
        // text, and only a search that gets past its checks sets it back to "取消".
        tvSearch.text = "取消"
        etSearchkey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.visibility = View.GONE
                } else {
                    tvSearch.text = "搜索"
                    ivClear.visibility = View.VISIBLE
                }
            }
        })
        etSearchkey.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        etSearchkey.isFocusable = true
        etSearchkey.isFocusableInTouchMode = true
        etSearchkey.requestFocus()
        etSearchkey.setOnFocusChangeListener { v, hasFocus ->
            onSearchFocusChanged(v, hasFocus)
        }
        if (!TextUtils.isEmpty(searchKey)) {
            etSearchkey.hint = searchKey
            searchKey = null
        }
        // Calls toggleSoftInput2 200 ms after requestFocus above.
        etSearchkey.postDelayed({
            hideKeyboard()
        }, 200)
        // Order matters: loadSearchHistory runs while hotSearchAdapter is still null, so history
        // alone cannot set the empty state here. The hot-word response decides that later.
        initSearchRecords()
        initHotSearch()
    }

    private fun hideKeyboard() {
        DisplayUtils.toggleSoftInput2(this, etSearchkey)
    }

    private fun hideKeyboardAfterSelect() {
        DisplayUtils.toggleSoftInput2(this, etSearchkey)
    }

    /**
     * This is the voice-result path. It puts the keyword in the box with the cursor at its end,
     * because performSearch reads the keyword back from the text box.
     */
    private fun setKeywordAndSearch(keyword: String) {
        if (etSearchkey != null) {
            etSearchkey.setText(keyword)
            etSearchkey.setSelection(keyword.length)
            etSearchkey.postDelayed({
                hideKeyboardAfterSelect()
            }, 200)
            performSearch()
        }
    }

    private fun showSpeechDialog() {
        speechDialog!!.show()
    }


    @OnClick(
        R2.id.iv_clear,
        R2.id.tv_search,
        R2.id.iv_history_clear,
        R2.id.et_search_key,
        R2.id.iv_speech
    )
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.iv_clear) {
            etSearchkey.setText("")
            flBodySearch.removeAllViews()
            flBodySearch.visibility = View.GONE
            loadSearchHistory()
        } else if (id == R.id.tv_search) {
            // The label decides the action: "取消" finishes the screen, "搜索" searches, and any other
            // text does nothing.
            if (tvSearch.text.toString() == "取消") {
                finish()
            } else if (tvSearch.text.toString() == "搜索") {
                performSearch()
            }
        } else if (id == R.id.iv_history_clear) {
            // Writes the emptied list back under the same "HISTOTY_" key. It also shows the empty
            // state if no hot words are loaded either.
            searchHistory.clear()
            searchRecordAdapter!!.setList(null)
            SpUtils.putStringList(
                mContext,
                "HISTOTY_" + toolType,
                searchHistory
            )
            rlSearchHistory.visibility = View.GONE;
            if (hotSearchAdapter!!.itemCount == 0) {
                emptyView.setErrorType(18)
            }
        } else if (id == R.id.iv_speech) {
            // The voice dialog is built on the first tap and reused afterwards; it is shown 200 ms
            // after the soft input is closed.
            if (speechDialog == null) {
                initSpeechDialog()
            }
            showSoftInput(false)
            ivSpeech.postDelayed({
                showSpeechDialog()
            }, 200)
        }

    }

    fun performSearch(){
        // The button is disabled for the search; searchKeyword re-enables it on each of its paths,
        // including the empty and offline ones.
        tvSearch.isEnabled = false;
        // The keyword always comes from the box text, so whatever a chip or hot word put into
        // searchKey is replaced by what the box now holds.
        searchKey = CountFormatUtils.getInputText(etSearchkey)
        saveSearchHistory()
        searchKeyword()
        etSearchkey.clearFocus()
        ivClear.visibility = View.GONE
        // Runs whatever searchKeyword decided, including for an empty keyword or while offline.
        reportSearchKeyword()
    }

    fun saveSearchHistory() {
        if (!TextUtils.isEmpty(searchKey)) {
            if (searchHistory.isEmpty()) {
                // Reveals the history panel when the first entry is about to be added.
                rlSearchHistory.visibility = View.VISIBLE;
            }
            // A repeated keyword is moved to the front: the two remove calls drop up to two
            // existing copies before the insert at 0. For example, [b, a, c] plus a gives [a, b,
            // c].
            if (searchHistory.contains(searchKey)) {
                searchHistory.remove(searchKey!!)
                searchHistory.remove(searchKey!!)
            }
            // At 10 entries the oldest, at index 9, is dropped before the insert, so the list
            // stays at 10. For example, a new keyword added to ten entries evicts the tenth.
            if (searchHistory.size == 10) {
                searchHistory.removeAt(9)
            }
            searchHistory.add(0, searchKey!!)
            SpUtils.putStringList(
                mContext,
                "HISTOTY_" + toolType,
                searchHistory as List<String>
            )
        }
    }

    /**
     * 初始化语音识别
     */
    fun initSpeechDialog() {
        speechDialog = VoiceBoardDialog(this)
        // Recognized text goes straight into setKeywordAndSearch, so voice input uses the same
        // path as typed input.
        speechDialog!!.setOnResultListener { setKeywordAndSearch(it) }
        speechDialogFactory = SpeechDialogFactory()
        speechDialog!!.setProvider(speechDialogFactory)
        // Status bar styling is applied to the dialog window only when the helper is enabled and
        // this activity is immersive.
        if (StatusBarHelper.getInstance().isEnabled() && isImmersive()) {
            applyStatusBar(speechDialog!!.window)
        }
    }

    /**
     * Builds the popup that the voice dialog shows, with a 3000 ms timeout and a 600 ms delay;
     * each recognition result is passed to SpeechTokenLoader.loadSpeechToken.
     */
    class SpeechDialogFactory : SdkProvider {
        override fun build(activity: Activity): PopupView {
            return PopupBuilder.create(activity)
                .speechListener(SpeechListener(activity) { speechResult ->
                    handleSpeechResult(
                        speechResult
                    )
                })
                .enableShadow(true).darkStatusBar(false).usePassThroughModal(true).isTouchThrough(false)
                .timeout(3000L)
                .delay(600L)
                .build()
        }

        fun handleSpeechResult(speechResult: SpeechResult) {
            SpeechTokenLoader.loadSpeechToken(speechResult)
        }
    }

    override fun onDestroy() {
        if (speechDialog != null) {
            // The dialog is released only on destroy; onStop just stops listening, so the same
            // dialog is still there when the user comes back.
            speechDialog!!.release()
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        if (speechDialog != null) {
            speechDialog!!.stopListening()
        }
    }
    fun searchKeyword() {
        // An empty keyword only shows a toast. When offline, the code sets the error state,
        // re-enables the button and returns before touching the results area.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("搜索内容不能为空")
        }else{
            if (!NetworkUtils.isConnected(this)) {
                emptyView.setErrorType(1)
                tvSearch.isEnabled = true
                return
            }
            showSoftInput(false)
            emptyView.setErrorType(4)
            flBodySearch.visibility = View.VISIBLE
            tvSearch.text = "取消"
            // Each accepted search loads into fl_body_search a fragment built from the keyword and
            // the launch extras toolType, channelId, searchType and isHomeNews.
            loadFragment(R.id.fl_body_search, SearchActivity.getChannelSearchFragment(searchKey,toolType,channelId,searchType,isHomeNews))
            PageStatistics.recordSearch(searchKey);
            AnalyticsTracker.getInstance().trackSearch(searchKey);
        }
        tvSearch.isEnabled = true
    }

    fun initSearchRecords(){
        searchRecordAdapter = HotSearchRecordAdapter()
        rvSearchRecords.adapter = searchRecordAdapter
        rvSearchRecords.layoutManager = FlowLayoutManager()
        searchRecordAdapter!!.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped chip's text is put into the box because performSearch rereads the
                // keyword from there.
                searchKey = baseAdapter.getItem(position) as String?
                etSearchkey.setText(searchKey)
                performSearch()
            }

        })
        loadSearchHistory()
    }

    fun loadSearchHistory() {
        // Reread on each call under "HISTOTY_" + toolType; a null toolType gives the key
        // "HISTOTY_null".
        searchHistory = SpUtils.getStringList(mContext, "HISTOTY_" + toolType)
        if (searchHistory.isEmpty()) {
            rlSearchHistory.visibility = View.GONE;
            // The null check covers the first call from initSearchRecords, which happens before
            // initHotSearch creates the adapter.
            if (hotSearchAdapter != null && hotSearchAdapter!!.itemCount == 0) {
                emptyView.setErrorType(18)
            }
        } else {
            emptyView.setErrorType(4)
            searchRecordAdapter!!.setList(searchHistory)
        }
    }

    fun initHotSearch(){
        hotSearchAdapter = HotWordAdapter();
        rvHotSearch.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .showLastDivider()
                .sizeResId(R.dimen.dimen20)
                .colorResId(R.color.transparent)
                .build()
        )
        rvHotSearch.setAdapter(hotSearchAdapter);
        hotSearchAdapter!!.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The hot word's adapter item becomes the box text, and performSearch reads it
                // back from the box.
                searchKey = hotSearchAdapter!!.getItem(position)
                etSearchkey.setText(searchKey)
                performSearch()
            }

        })
        // Hot words are fetched once on the IO scheduler, delivered on the main thread and bound
        // to the activity lifecycle. Errors are ignored, so a failed request leaves the hot list
        // as the layout defines it.
        HttpClient.getInstance().getService(NewsApi::class.java).getHotSearchList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivity(this))
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(serverCommonResponse: List<String>) {
                    // An empty response shows the empty state only when the history is empty too,
                    // mirroring the check in loadSearchHistory.
                    if(serverCommonResponse==null||serverCommonResponse.isEmpty()){
                        if (searchHistory.isEmpty()) {
                            emptyView.setErrorType(18)
                        }
                    }else{
                        tvHotSearch.visibility = View.VISIBLE
                        rvHotSearch.visibility = View.VISIBLE
                        hotSearchAdapter!!.setList(serverCommonResponse)
                        emptyView.setErrorType(4)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }
    fun reportSearchKeyword() {
        // Sends the keyword as the non-null map of SearchKeywordSaveParams; the response and any
        // error are discarded.
        val param: BaseParam = SearchKeywordSaveParams(searchKey)
        HttpClient.getInstance().getService(BasicApiService::class.java)
            .saveSearchKeyword(param.getMapNotNull())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivity(this))
            .subscribe(object : Observer<CommonResponse> {

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: CommonResponse) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

}
