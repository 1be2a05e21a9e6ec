/*
 * Runs a search screen that takes a keyword from typing, a history tap, the speech dialog or the
 * router's "search_key" extra, records it in a per-tool history and shows results in a fragment
 * picked by tool type. initViews must call router injection before anything else, because toolType
 * sets both the history storage key "HISTOTY_<toolType>" and the result fragment. Typed and spoken
 * input go through doSearch, which saves history and calls showSearchResult. History taps call
 * showSearchResult directly. historyList and historyAdapter back the history panel. They are
 * shared by the delete handlers and saving, and loadSearchHistory reloads them from storage
 * whenever the field regains focus or is cleared.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.os.Bundle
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.config.AppTheme.ToolType
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.basic.main.search.fragment.SearchMainFragment
import recognizer.SpeechConfig
import recognizer.SpeechConfigBuilder
import speech.SdkProvider
import speech.VoiceBoardDialog
import app.adapter.BaseTypedAdapter
import app.base.BaseFragment2
import app.download.CountFormatUtils
import app.widget.DisplayUtils
import app.download.NetworkUtils
import app.download.SpUtils
import app.download.StatusBarHelper
import app.download.ToastUtils2
import app.main.adapter.SearchHistoryAdapter
import app.ui.PageStatistics
import app.ui.SpeechTokenLoader
import analytics.AnalyticsTracker
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import speech.SpeechCallback
import speech.SpeechResult
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

@Route(path = "/main/searchActivity")
class SearchActivity : BaseActivity<Any>() {

    /**
     * Set from the "toolType" extra. Unless it equals one of the two live constants, it must be
     * the exact name of a ToolType constant, or getChannelSearchFragment throws.
     */
    @JvmField
    @Autowired(name = "toolType")
    var toolType: String? = null

    @BindView(R2.id.recyclerview)
    lateinit var recyclerview: LRecyclerView

    @BindView(R2.id.empty_view)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.iv_clear)
    lateinit var ivClear: ImageView

    @BindView(R2.id.iv_speech)
    lateinit var ivSpeech: ImageView

    @BindView(R2.id.et_search_key)
    lateinit var etSearchkey: EditText

    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    @BindView(R2.id.fl_body_search)
    lateinit var flBodySearch: FrameLayout

    @BindView(R2.id.rl_search_history)
    lateinit var rlSearchHistory: RelativeLayout

    @BindView(R2.id.iv_history_clear)
    lateinit var clearHistory: ImageView

    @JvmField
    @Autowired(name = "channelId")
    var channelId: String? = null

    @JvmField
    @Autowired(name = "is_home_news")
    var isHomeNews: Boolean = false

    @JvmField
    @Autowired(name = "search_key")
    var searchKey: String? = null

    /**
     * Forwarded as the "type" argument only to the rft and politic result fragments.
     */
    @JvmField
    @Autowired(name = "type")
    var searchType: Int = 0

    /**
     * Reassigned by loadSearchHistory to the list SpUtils returns. Row deletion removes the same
     * position from this list and from the adapter's items, so both must keep the same order.
     */
    var historyList: MutableList<String> = ArrayList()

    override fun getContentView(): Int {
        return R.layout.activity_search
    }

    /**
     * The order matters: injection fills toolType, channelId and searchKey, and the history setup
     * and the initial search both read them.
     */
    override fun initViews() {
        RouterHelper.getInstance().inject(this)
        emptyView.setErrorType(2)
        tvSearch.text = "取消"

        initHistoryList()
        loadSearchHistory()

        // Keeps the clear icon visible only while the field holds text.
        etSearchkey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.visibility = View.GONE
                } else {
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
        etSearchkey.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onSearchFocusChange(v, hasFocus) }

        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey.postDelayed({ showKeyboard() }, 200)
        } else {
            etSearchkey.setText(searchKey)
            doSearch()
        }
    }

    /**
     * Returning false after the search action lets the editor's default handling continue. Any
     * other action returns true, which marks it as consumed without searching.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch()
            return false
        }
        return true
    }

    /**
     * Gaining focus hides the results container and reloads history, so tapping back into the
     * field returns to the history view. Losing focus only hides the clear icon.
     */
    private fun onSearchFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(etSearchkey.text.toString())) {
                ivClear.visibility = View.VISIBLE
            } else {
                ivClear.visibility = View.GONE
            }
            flBodySearch.visibility = View.GONE
            loadSearchHistory()
        } else {
            ivClear.visibility = View.GONE
        }
    }

    /**
     * The tv_search case acts on the button's current label, not on a separate state flag. One
     * label finishes the activity. The other label takes the raw field text, without going through
     * handleSearchKey as doSearch does, then saves it and shows results.
     */
    @OnClick(R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.et_search_key, R2.id.iv_speech)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_clear -> {
                etSearchkey.setText("")
                flBodySearch.visibility = View.GONE
                loadSearchHistory()
            }

            R.id.tv_search -> {
                if (tvSearch.text.toString() == "取消") {
                    finish()
                } else if (tvSearch.text.toString() == "搜索") {
                    tvSearch.isEnabled = false
                    searchKey = etSearchkey.text.toString()
                    saveSearchHistory()
                    showSearchResult()
                }
            }

            // Writes an empty list under the same storage key, so the next loadSearchHistory also
            // finds nothing.
            R.id.iv_history_clear -> {
                historyList.clear()
                historyAdapter.clearItems()
                SpUtils.putStringList(mContext, "HISTOTY_$toolType", historyList)
                rlSearchHistory.visibility = View.GONE
                emptyView.setErrorType(18)
            }

            // The dialog and its provider are built only on the first tap and reused afterwards.
            // The keyboard is hidden first, and the dialog is shown 200 ms later.
            R.id.iv_speech -> {
                if (speechDialog == null) {
                    initSpeechPopup()
                }
                onKeyboardVisibilityChanged(false)
                ivSpeech.postDelayed({ showSpeechPopup() }, 200)
            }
        }
    }

    /**
     * Created in initHistoryList. It must exist before loadSearchHistory or the clear and delete
     * handlers touch it.
     */
    lateinit var historyAdapter: SearchHistoryAdapter

    var speechDialog: VoiceBoardDialog? = null
    var popupFactory: SdkProvider? = null

    /**
     * The list shows all history at once: paging is marked finished and pull-to-refresh is
     * disabled. Rows report taps through onHistoryItemClick and taps on their delete view through
     * the view listener below.
     */
    fun initHistoryList() {
        historyAdapter = SearchHistoryAdapter(mContext)
        recyclerview.adapter = LRecyclerViewAdapter(historyAdapter)
        recyclerview.setNoMore(true)
        recyclerview.setPullRefreshEnabled(false)
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        historyAdapter.setItemClickListener { position, data, view -> onHistoryItemClick(position, data, view) }
        historyAdapter.setItemViewClickListener(object : BaseTypedAdapter.OnItemViewClickListener {
            override fun itemViewClick(adapter: BaseTypedAdapter<*, *>, view: View, position: Int) {
                // Only the row's del view deletes. The change is saved right away, and once no
                // rows remain the history panel is hidden.
                if (view.id == R.id.del) {
                    historyList.removeAt(position)
                    adapter.getItems().removeAt(position)
                    adapter.notifyDataSetChanged()
                    SpUtils.putStringList(mContext, "HISTOTY_$toolType", historyList)
                    if (adapter.getItems().size <= 0) {
                        rlSearchHistory.visibility = View.GONE
                        emptyView.setErrorType(18)
                    }
                }
            }
        })
    }

    /**
     * The tapped item is cast to String, so the adapter must hold only strings. The history order
     * is not changed here, because saveSearchHistory is not called.
     */
    private fun onHistoryItemClick(position: Int, data: Any?, view: View?) {
        searchKey = data as String
        etSearchkey.setText(data)
        showSearchResult()
        etSearchkey.clearFocus()
        ivClear.visibility = View.GONE
    }

    // Moves the keyword to the top of the stored history, keeping at most 10 entries
    fun saveSearchHistory() {
        // Copies the property into a local so the null check smart-casts it to a non-null String.
        val searchKey1 = searchKey
        if (searchKey1.isNullOrEmpty()) {
            return
        }
        if (historyList.isEmpty()) {
            rlSearchHistory.visibility = View.VISIBLE
        }
        // An existing entry is taken out first so it is re-inserted at the front rather than
        // duplicated, for example [a, b, c] plus b gives [b, a, c].
        if (historyList.contains(searchKey1)) {
            val i = historyList.indexOf(searchKey1)
            historyList.removeAt(i)
            historyList.remove(searchKey1)
        }
        // When the list is full, the last and oldest entry is dropped before inserting. For
        // example, 10 entries plus a new key leaves 9, and the insert at index 0 brings it back to
        // 10.
        if (historyList.size == 10) {
            historyList.removeAt(9)
        }
        (historyList as java.util.List<String>).add(0, searchKey1)
        SpUtils.putStringList(mContext, "HISTOTY_$toolType", historyList)
    }

    /**
     * The button is disabled while the search runs and showSearchResult re-enables it.
     * handleSearchKey derives the keyword from the field itself.
     */
    fun doSearch() {
        tvSearch.isEnabled = false
        searchKey = CountFormatUtils.handleSearchKey(etSearchkey)
        saveSearchHistory()
        showSearchResult()
        etSearchkey.clearFocus()
        ivClear.visibility = View.GONE
    }

    /**
     * An empty key only shows a toast. With no connection, the method sets error type 1,
     * re-enables the button and returns early, because that path skips the final re-enable.
     * Otherwise the result fragment replaces whatever was in fl_body_search, and the keyword is
     * sent to PageStatistics and AnalyticsTracker.
     */
    fun showSearchResult() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.showShort("搜索内容不能为空")
        } else {
            if (!NetworkUtils.isConnected(this)) {
                emptyView.setErrorType(1)
                tvSearch.isEnabled = true
                return
            }
            onKeyboardVisibilityChanged(false)
            emptyView.setErrorType(4)
            flBodySearch.visibility = View.VISIBLE
            tvSearch.text = "取消"
            // Passes through whatever the factory returns, which is null for tool types it does
            // not map.
            val channelSearchFragment = getChannelSearchFragment(searchKey, toolType, channelId, searchType, isHomeNews)
            replaceFragment(R.id.fl_body_search, channelSearchFragment)
            PageStatistics.recordSearch(searchKey)
            AnalyticsTracker.getInstance().trackSearch(searchKey)
        }
        tvSearch.isEnabled = true
    }

    /**
     * Each call replaces historyList with a freshly read list. An empty result only hides the
     * panel and sets error type 18; a non-empty one hands the list to the adapter.
     */
    fun loadSearchHistory() {
        this.historyList = SpUtils.getStringList(mContext, "HISTOTY_$toolType")
        if (this.historyList.isEmpty()) {
            rlSearchHistory.visibility = View.GONE
            emptyView.setErrorType(18)
        } else {
            emptyView.setErrorType(4)
            historyAdapter.setItems(true, this.historyList)
        }
    }

    // Builds the configuration of the speech input popup
    class SpeechPopupFactory : SdkProvider {

        /**
         * Listening starts automatically for a single utterance, with a 600 ms start-silence limit
         * and a 3000 ms end-silence limit. As a nested rather than inner class it holds no
         * reference to SearchActivity, so the callback reaches only the static handler.
         */
        override fun build(activity: Activity): SpeechConfig {
            return SpeechConfigBuilder
                    .with(activity)
                    .setCallback(
                            SpeechCallback(activity) { r: SpeechResult -> handleSpeechResult(r) }
                    )
                    .setAutoStart(true)
                    .setContinuous(false)
                    .setShowDialog(true)
                    .setShowPunctuation(false)
                    .setEndSilenceMillis(3000L)
                    .setStartSilenceMillis(600L)
                    .build()
        }


        companion object {

            @JvmStatic
            fun handleSpeechResult(result: SpeechResult) {
                SpeechTokenLoader.loadSpeechToken(result)
            }
        }
    }

    /**
     * Called 200 ms after setup when no initial keyword was passed.
     */
    private fun showKeyboard() {
        DisplayUtils.showSoftInput2(this, etSearchkey)
    }

    private fun showKeyboardDelayed() {
        DisplayUtils.showSoftInput2(this, etSearchkey)
    }

    /**
     * Places the cursor after the spoken text and schedules the keyboard to reopen in 200 ms, then
     * searches at once.
     */
    private fun setSearchKeyword(keyword: String) {
        if (etSearchkey != null) {
            etSearchkey.setText(keyword)
            etSearchkey.setSelection(keyword.length)
            etSearchkey.postDelayed({ showKeyboardDelayed() }, 200)
            doSearch()
        }
    }

    /**
     * Spoken keywords come back through setSearchKeyword. The dialog window is styled only when
     * both the status bar helper and the activity's window style are enabled.
     */
    fun initSpeechPopup() {
        speechDialog = VoiceBoardDialog(this)
        speechDialog!!.setOnResultListener { keyword -> setSearchKeyword(keyword) }
        popupFactory = SpeechPopupFactory()
        speechDialog!!.setSdkProvider(popupFactory as SpeechPopupFactory)
        if (StatusBarHelper.getInstance().isEnabled() && isWindowStyleEnabled()) {
            applyWindowStyle(speechDialog!!.window)
        }
    }

    private fun showSpeechPopup() {
        speechDialog?.show()
    }

    /**
     * Releases the dialog before the base class tears down the activity. The dialog may still be
     * null if speech was never used.
     */
    override fun onDestroy() {
        speechDialog?.release()
        super.onDestroy()
    }

    /**
     * Stops any speech session in progress when the screen leaves view.
     */
    override fun onStop() {
        super.onStop()
        speechDialog?.stop()
    }

    /**
     * The two live constants are compared with toolType before any enum lookup, so they need no
     * ToolType constant.
     */
    companion object {
        const val TOOL_TYPE_LIVE_TRAIN = "live_train"
        const val TOOL_TYPE_LIVE_TASK = "live_task"

        @JvmStatic
        fun getChannelSearchFragment(searchKey: String?, toolType: String?, channelId: String?, type: Int, isHomeNews: Boolean): Fragment? {
            val searchHomeFragment: Fragment?
            when {
                TextUtils.equals(toolType, TOOL_TYPE_LIVE_TRAIN) -> {
                    val bundle1 = Bundle()
                    bundle1.putString("keyword", searchKey)
                    searchHomeFragment = RouterHelper.getInstance().build("/live_train/fragment/LiveListFragment").withBundle("bundle", bundle1).navigation() as Fragment?
                }

                TextUtils.equals(toolType, TOOL_TYPE_LIVE_TASK) -> {
                    val bundle1 = Bundle()
                    bundle1.putString("keyword", searchKey)
                    searchHomeFragment = RouterHelper.getInstance().build("/live_train/activity/LiveTaskFragment").withBundle("bundle", bundle1).navigation() as Fragment?
                }

                else -> {
                    // A null toolType throws NullPointerException here, and a name that is not a
                    // ToolType constant makes valueOf throw IllegalArgumentException.
                    when (ToolType.valueOf(toolType!!)) {
                        ToolType.news ->
                            searchHomeFragment = SearchMainFragment.newInstance(channelId, searchKey, isHomeNews)
                        ToolType.topic ->
                            searchHomeFragment = RouterHelper.getInstance().build("/news/topicFragment").withString("searchKey", searchKey).navigation() as BaseFragment2?
                        ToolType.scene ->
                            searchHomeFragment = RouterHelper.getInstance().build("/news/liveFragment").withString("searchKey", searchKey).navigation() as BaseFragment2?
                        ToolType.newScene ->
                            searchHomeFragment = RouterHelper.getInstance().build("/news/LiveNewSearchFragment").withString("searchKey", searchKey).navigation() as BaseFragment2?
                        ToolType.video ->
                            searchHomeFragment = RouterHelper.getInstance().build("/news/videoFragment").withString("searchKey", searchKey).navigation() as BaseFragment2?
                        ToolType.rft ->
                            searchHomeFragment = RouterHelper.getInstance().build("/rft/rftSerachFragment").withString("searchKey", searchKey).withInt("type", type).navigation() as BaseFragment2?
                        ToolType.wemedia ->
                            searchHomeFragment = RouterHelper.getInstance().build("/subscribe/subscribeSearchFragment").withString("searchKey", searchKey).navigation() as BaseFragment2?
                        ToolType.politic ->
                            searchHomeFragment = RouterHelper.getInstance().build("/politics/politicSearchFragment").withString("searchKey", searchKey).withInt("type", type).navigation() as BaseFragment2?
                        ToolType.paipai -> {
                            val bundle = Bundle()
                            bundle.putString("channelId", channelId)
                            bundle.putString("keyword", searchKey)
                            searchHomeFragment =  RouterHelper.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).navigation() as  Fragment?
                        }
                        ToolType.lighthouse -> {
                            searchHomeFragment =  RouterHelper.getInstance().build("/me/videoListFragment").withString("keyword", searchKey).navigation() as  Fragment?
                        }
                        ToolType.community, ToolType.bbs ->
                            searchHomeFragment =  RouterHelper.getInstance().build("/community/fragment/CommunitySearchFragment").withString("channelId", channelId).withString("search_key", searchKey).navigation() as  Fragment?

                        else -> searchHomeFragment = null
                    }

                }
            }

            return searchHomeFragment

        }
    }

}
