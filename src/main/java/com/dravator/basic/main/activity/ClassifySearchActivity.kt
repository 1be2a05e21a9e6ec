/*
 * Runs a search page for one tool type. Typing in the field shows a SearchKeywordFragment of
 * suggestions in the fl_body_search container. Confirming a keyword saves it to a stored history
 * kept per tool type and puts a ClassifySearchPageFragment of results in the same container. It
 * also reports the keyword to PageStatistics, AnalyticsTracker and the server. The searchMode flag
 * decides whether text edits drive the suggestions, and setSearchMode is the one switch between
 * suggestions and results. The focus listener and TextWatcher move the page between history,
 * suggestions and results as the field changes.
 */
package com.dravator.basic.main.activity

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
import app.advert.NewsParser
import app.advert.RxLifecycleUtils
import app.api.BasicApiService
import app.download.CountFormatUtils
import app.widget.DisplayUtils
import app.download.NetworkUtils
import app.download.SpUtils
import app.download.StatusBarHelper
import app.download.ToastUtils2
import app.http.HttpClient
import app.ui.AppRouter
import app.ui.PageStatistics
import app.ui.SpeechTokenLoader
import app.main.adapter.HotSearchAdapter
import app.main.adapter.SearchRecordAdapter
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import com.dravator.basic.main.search.fragment.ClassifySearchPageFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import recognizer.RecognizerConfig
import dialog.SpeechDialogBuilder
import io.reactivex.Observer
import speech.SdkProvider
import speech.VoiceBoardDialog
import analytics.AnalyticsTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import voice.SpeechTokenProvider
import voice.TokenCallback
import com.chad.library.adapter.base.listener.OnItemClickListener
import okhttp3.ResponseBody
import io.reactivex.schedulers.Schedulers
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import app.search2.SearchKeywordFragment

/**
 * 带语音识别功能
 */
@Route(path = "/main/ljSearchActivity")
class ClassifySearchActivity : BaseActivity<Any>(), SearchKeywordFragment.KeywordClickListener {
    /**
     * This value is part of the history storage key ("HISTOTY_" + toolType), so each tool type
     * keeps its own list. A null value is concatenated as the text null. It is also passed to the
     * results fragment.
     */
    @Autowired(name = "toolType")
    @JvmField
    var toolType: String? = null

    @JvmField
    @BindView(R.id.et_searchkey)
    var etSearchkey: EditText? = null

    @JvmField
    @BindView(R.id.iv_clear)
    var ivClear: ImageView? = null

    @JvmField
    @BindView(R.id.fl_body_search)
    var flBodySearch: FrameLayout? = null

    /**
     * Holds the current keyword. Injection sets it first. Each setSearchMode call then overwrites
     * it from the field text, and so does a tap on a history record.
     */
    @Autowired(name = "search_key")
    @JvmField
    var searchKey: String? = null

    @JvmField
    @BindView(R.id.tv_search)
    var tvSearch: TextView? = null

    @JvmField
    @BindView(R.id.rl_search_history)
    var rlSearchHistory: RelativeLayout? = null

    @JvmField
    @BindView(R.id.rv_search_records)
    var rvSearchRecords: RecyclerView? = null

    @JvmField
    @BindView(R.id.rv_hot_search)
    var rvHotSearch: RecyclerView? = null

    @JvmField
    @BindView(R.id.empty_view)
    var emptyView: EmptyLayout? = null

    @JvmField
    @BindView(R.id.tv_hot_search)
    var tvHotSearch: TextView? = null

    @JvmField
    @BindView(R.id.iv_speech)
    var ivSpeech: ImageView? = null
    /**
     * The dialog is created on the first microphone tap. It is stopped in onStop and released in
     * onDestroy.
     */
    var speechDialog: VoiceBoardDialog? = null
    var dialogProvider: SdkProvider? = null
    var hotSearchAdapter: HotSearchAdapter? = null
    var historyAdapter: SearchRecordAdapter? = null
    /**
     * Moves searchKey to the front of the history and persists it; an empty key changes nothing.
     * Example with ten stored entries a..j: saving k drops j and gives k,a..i. Saving c instead
     * removes c, leaving nine, so nothing is dropped and the result is c,a,b,d..j.
     */
    fun saveHistory() {
        val keyWord = if (searchKey == null) "" else searchKey!!
        if (!TextUtils.isEmpty(keyWord)) {
            // An empty list means the section was hidden, so it is shown before the first entry is
            // added.
            if (searchHistory.isEmpty()) {
                rlSearchHistory!!.visibility = View.VISIBLE
            }
            // Each remove deletes one occurrence, so up to two earlier copies go before the
            // keyword is re-inserted at the front.
            if (searchHistory.contains(keyWord)) {
                searchHistory.remove(keyWord)
                searchHistory.remove(keyWord)
            }
            // Trimming happens only when the list holds exactly ten, which keeps it at ten after
            // the insert below.
            if (searchHistory.size == 10) {
                searchHistory.removeAt(9)
            }
            searchHistory.add(0, keyWord)
            SpUtils.putList(mContext, "HISTOTY_" + toolType, searchHistory)
        }
    }

    @OnClick(R.id.et_searchkey, R.id.iv_clear, R.id.tv_search, R.id.iv_history_clear, R.id.iv_speech)
    fun onViewClicked(view: View) {
        val i = view.id
        if (i == R.id.iv_clear) {
            // Clearing the field also fires the TextWatcher. Emptying the body container uncovers
            // the history and hot lists beneath it.
            etSearchkey!!.setText("")
            flBodySearch!!.removeAllViews()
            flBodySearch!!.visibility = View.GONE
            refreshHistory()
        } else if (i == R.id.tv_search) {
            // The label doubles as state. 取消 is set at start and after results are shown, and 搜索
            // is set after any non-empty edit.
            if (tvSearch!!.text.toString().equals("取消")) {
                finish()
            } else if (tvSearch!!.text.toString().equals("搜索")) {
                setSearchMode(false)
            }
        } else if (i == R.id.iv_history_clear) {
            // Memory and storage are cleared together, so a later refreshHistory cannot bring
            // entries back.
            searchHistory.clear()
            if (historyAdapter != null) {
                historyAdapter!!.setList(null)
            }
            SpUtils.putList(mContext, "HISTOTY_" + toolType, searchHistory)
            rlSearchHistory!!.visibility = View.GONE
            if (hotSearchAdapter != null && hotSearchAdapter!!.itemCount == 0) {
                emptyView!!.setErrorType(18)
            }
        } else if (i == R.id.iv_speech) {
            if (speechDialog == null) {
                initSpeechDialog()
            }
            // The keyboard is hidden first, and the dialog is shown 200 ms later through a post on
            // the microphone icon.
            setSoftInputShown(false)
            ivSpeech!!.postDelayed({ speechDialog!!.show() }, 200)
        }
    }

    /**
     * Rereads the stored list, replacing the in-memory one. It then either hides the history
     * section or fills the adapter. The adapter is null until initHistoryView runs; before that,
     * only the list and the empty view change.
     */
    fun refreshHistory() {
        searchHistory = SpUtils.getList(mContext, "HISTOTY_" + toolType)
        if (searchHistory.isEmpty()) {
            rlSearchHistory!!.visibility = View.GONE
            if (hotSearchAdapter != null && hotSearchAdapter!!.itemCount == 0) {
                emptyView!!.setErrorType(18)
            }
        } else {
            emptyView!!.setErrorType(4)
            if (historyAdapter != null) {
                historyAdapter!!.setList(searchHistory)
            }
        }
    }

    /**
     * Holds the most recent keyword first; saveHistory never writes more than ten. Replaced by
     * each refreshHistory.
     */
    var searchHistory: MutableList<String> = ArrayList()

    /**
     * True while edits should update the suggestions. setSearchMode(false) sets it to false, and
     * the focus listener sets it back to true when the field loses focus.
     */
    @JvmField
    var searchMode = true
    override fun initView() {
        // Must run first, so that toolType and searchKey hold the intent extras before the code
        // below reads them.
        ARouter.getInstance().inject(this)
        emptyView!!.setErrorType(2)
        tvSearch!!.text = "取消"
        etSearchkey!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Acts only in suggestion mode. Emptied text resets the body through the clear
                // button. Any other text opens or refreshes the suggestion fragment for that text.
                if (searchMode) {
                    if (TextUtils.isEmpty(s)) {
                        ivClear!!.performClick()
                    } else {
                        setSearchMode(true)
                    }

                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s)) {
                    ivClear!!.visibility = View.GONE
                } else {
                    tvSearch!!.text = "搜索"
                    ivClear!!.visibility = View.VISIBLE
                }
            }
        })
        etSearchkey!!.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        etSearchkey!!.isFocusable = true
        etSearchkey!!.isFocusableInTouchMode = true
        etSearchkey!!.requestFocus()
        // Gaining focus drops any results or suggestions and shows the history again. Losing focus
        // turns suggestion mode back on.
        etSearchkey!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!TextUtils.isEmpty(etSearchkey!!.text.toString())) {
                    ivClear!!.visibility = View.VISIBLE
                } else {
                    ivClear!!.visibility = View.GONE
                }
                flBodySearch!!.removeAllViews()
                flBodySearch!!.visibility = View.GONE
                refreshHistory()
            } else {
                searchMode = true
                ivClear!!.visibility = View.GONE
            }
        }
        // Without a passed key the page opens for input, with the keyboard after 200 ms and the
        // history and hot lists loaded. With a key it searches at once, and those lists are never
        // set up, though the stored history list is still read so saving keeps earlier entries.
        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey!!.postDelayed({ showKeyboard() }, 200)
            initHistoryView()
            initHotSearch()
        } else {
            searchHistory = SpUtils.getList(mContext, "HISTOTY_" + toolType)
            etSearchkey!!.setText(searchKey)
            setSearchMode(false)
        }
    }

    private fun showKeyboard() {
        DisplayUtils.showSoftInput2(this, etSearchkey)
    }

    private fun showKeyboardAfterFill() {
        DisplayUtils.showSoftInput2(this, etSearchkey)
    }

    /**
     * Reads the field text into searchKey before either branch, so suggestions, saving, results
     * and reporting all use what is on screen. With true, a new SearchKeywordFragment for that
     * text replaces the body. With false, it saves history and shows results. It then clears
     * focus, which through the focus listener sets searchMode back to true. Last, it hides the
     * clear icon and reports the keyword.
     */
    fun setSearchMode(searchMode: Boolean) {
        searchKey = CountFormatUtils.getText(etSearchkey)
        this.searchMode = searchMode
        if (searchMode) {
            val keywordFragment = SearchKeywordFragment.newInstance(searchKey)
            keywordFragment.setKeywordListener(this)
            replaceFragment(R.id.fl_body_search, keywordFragment)
            flBodySearch!!.visibility = View.VISIBLE
        } else {
            saveHistory()
            showSearchResult()
            etSearchkey!!.clearFocus()
            ivClear!!.visibility = View.GONE
            reportSearchKeyword()
        }
    }

    /**
     * SearchKeywordFragment calls this when a keyword is tapped. setText first fires the
     * TextWatcher, which in suggestion mode puts suggestions for the new text in the body. The
     * setSearchMode(false) that follows replaces them with results.
     */
    override fun onAuxiliaryClick(keyWord: String) {
        etSearchkey!!.setText(keyWord)
        setSearchMode(false)
    }

    override fun getContentView(): Int {
        return R.layout.activity_search_lj
    }

    /**
     * Recognized text from the dialog goes to fillKeyword. When status-bar handling is supported
     * and the activity is immersive, the dialog's window gets the same immersive setup.
     */
    fun initSpeechDialog() {
        speechDialog = VoiceBoardDialog(this)
        speechDialog!!.setOnResultListener { s: String? -> fillKeyword(s) }
        val speechDialogFactory = SpeechDialogFactory()
        dialogProvider = speechDialogFactory
        speechDialog!!.setSdkProvider(speechDialogFactory)
        if (StatusBarHelper.getInstance().isSupported()) {
            if (isImmersive()) {
                setupImmersiveWindow(speechDialog!!.window)
            }
        }
    }

    /**
     * A voice result goes into the field with the cursor at its end and opens suggestions rather
     * than results. The keyboard reopens after 200 ms. Nothing happens while etSearchkey is null.
     */
    private fun fillKeyword(keyword: String?) {
        if (etSearchkey != null) {
            etSearchkey!!.setText(keyword)
            etSearchkey!!.setSelection(keyword!!.length)
            etSearchkey!!.postDelayed({ showKeyboardAfterFill() }, 200)
            setSearchMode(true)
        }
    }

    override fun onDestroy() {
        if (speechDialog != null) {
            // The dialog is released before the base activity's own teardown.
            speechDialog!!.release()
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        if (speechDialog != null) {
            speechDialog!!.stop()
        }
    }

    /**
     * An empty key only shows a toast. Without a network connection, the empty view gets error
     * type 1 and the method returns before tvSearch is re-enabled. Otherwise the keyboard is
     * hidden, the label goes back to 取消, and a results fragment for toolType and searchKey
     * replaces the body.
     */
    fun showSearchResult() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("搜索内容不能为空")
        } else {
            val isAvailable = NetworkUtils.isConnected(this)
            if (!isAvailable) {
                emptyView!!.setErrorType(1)
                return
            }
            setSoftInputShown(false)
            emptyView!!.setErrorType(4)
            flBodySearch!!.visibility = View.VISIBLE
            tvSearch!!.text = "取消"
            replaceFragment(R.id.fl_body_search, ClassifySearchPageFragment.newInstance(toolType, searchKey))
            flBodySearch!!.visibility = View.VISIBLE
        }
        tvSearch!!.isEnabled = true
    }

    /**
     * Returns false after handling the keyboard's search action, and true for every other action.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            setSearchMode(false)
        }
        return actionId != EditorInfo.IME_ACTION_SEARCH
    }

    /**
     * 为hotSearchAdapter设置监听器
     */
    fun initHotSearch() {
        hotSearchAdapter = HotSearchAdapter()
        rvHotSearch!!.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).showLastDivider().sizeResId(R.dimen.dimen20).colorResId(R.color.transparent).build())
        rvHotSearch!!.adapter = hotSearchAdapter
        // A tapped hot item is cast to NewsItemBean and opened through AppRouter.
        hotSearchAdapter!!.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> AppRouter.openNewsItem(this, adapter.getItem(position) as NewsItemBean) })
        // Bound to the activity lifecycle. Errors leave the hot section hidden, and show the
        // empty view if history is also empty.
        HttpClient.getInstance().createService(BasicApiService::class.java)
                .fetchResponseBodyByUrl("https://media.example/upload/citycard/json/content/hot/hotMonthlyFocus.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivity(this))
                .subscribe(object : Observer<ResponseBody> {
                    override fun onComplete() {}
                    override fun onError(e: Throwable) {
                        if (searchHistory.isEmpty()) {
                            emptyView!!.setErrorType(18)
                        }
                    }
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseBody: ResponseBody) {
                        // A parsed list shows the hot section and sets the empty view to type 4. A
                        // null list leaves the section hidden and sets type 18 only when history
                        // is also empty.
                        val newsContentResult = NewsParser.parseNewsContent(responseBody)
                        if (newsContentResult.list != null) {
                            tvHotSearch!!.visibility = View.VISIBLE
                            rvHotSearch!!.visibility = View.VISIBLE
                            hotSearchAdapter!!.setList(newsContentResult.list)
                            emptyView!!.setErrorType(4)
                        } else if (searchHistory.isEmpty()) {
                            emptyView!!.setErrorType(18)
                        }
                    }
                })
    }

    /**
     * 为historyAdapter设置点击监听器
     */
    fun initHistoryView() {
        historyAdapter = SearchRecordAdapter()
        rvSearchRecords!!.adapter = historyAdapter
        // FlowLayoutManager lays the records out in flowing rows rather than one per line.
        rvSearchRecords!!.layoutManager = FlowLayoutManager()
        historyAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A tapped record becomes the keyword and is searched at once, skipping the
                // suggestions.
                searchKey = adapter.getItem(position) as String
                etSearchkey!!.setText(searchKey)
                setSearchMode(false)
            }
        })
        // Runs after the adapter is attached, so the stored history appears in it.
        refreshHistory()
    }

    /**
     * Records the keyword with PageStatistics and AnalyticsTracker, then posts it to
     * saveAssistKeyword. The response and any error are ignored, and the request is bound to the
     * activity's lifecycle.
     */
    fun reportSearchKeyword() {
        PageStatistics.recordSearch(searchKey)
        AnalyticsTracker.getInstance().trackSearch(searchKey)
        val baseParam: BaseParam = SearchKeywordSaveParams(searchKey)
        HttpClient.getInstance().createService(BasicApiService::class.java)
                .saveAssistKeyword(baseParam.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivity(this))
                .subscribe(object : Observer<CommonResponse> {
                    override fun onNext(commonResponse: CommonResponse) {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}
                    override fun onError(e: Throwable) {}
                })
    }

    companion object {
        /**
         * Builds the recognizer settings for the voice dialog. Tips and the volume wave are on,
         * while punctuation and continuous recognition are off. The speech timeout is 3000 and the
         * tip delay 600. Tokens are loaded through SpeechTokenLoader via handleDialogCallback.
         */
        class SpeechDialogFactory : SdkProvider {
            override fun build(activity: Activity): RecognizerConfig {
                return SpeechDialogBuilder.with(activity)
                        .setTokenProvider(
                                SpeechTokenProvider(activity) { callback: TokenCallback? -> handleDialogCallback(callback) })
                        .enableTips(true)
                        .enablePunctuation(false)
                        .enableVolumeWave(true)
                        .enableContinuous(false)
                        .speechTimeout(3000)
                        .tipDelay(600)
                        .build()
            }

            companion object {
                @JvmStatic
                fun handleDialogCallback(callback: TokenCallback?) {
                    SpeechTokenLoader.loadSpeechToken(callback)
                }
            }
        }
    }
}
