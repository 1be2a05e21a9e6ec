/*
 * Hosts a web chat page and a native input bar that feeds it. onCreate adds a UrlFragment for the
 * robot page, then wires the input field and voice button and builds the voice board. Text reaches
 * the page either through the keyboard's send action or through speech. The voice board writes
 * recognized text into the same field, and sending serializes that text into a JS bridge call
 * evaluated in the current web fragment.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import app.advert.FeatureConfig as FeatureFlags
import app.widget.DisplayUtils
import app.ui.SpeechTokenLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivitySmartRobotBinding
import com.dravator.basic.main.fragment.UrlFragment
import recognizer.Recognizer
import recognizer.RecognizerBuilder
import speech.SdkProvider
import speech.VoiceBoardDialog
import speech.RecognizerCallback
import org.json.JSONObject

@Route(path = "/main/SmartRobotActivity")
class SmartRobotActivity : BaseViewBindingActivity<ActivitySmartRobotBinding>() {

    lateinit var searchVideoBoard: VoiceBoardDialog
    lateinit var recognizerProvider: SdkProvider

    override fun isSwipeBackEnabled(): Boolean = true

    fun bindListeners() {
        // Only the send action forwards the text, and it returns false; every other action returns
        // true, so the listener reports it as handled.
        binding.inputEdt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessageToWeb()
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }

        binding.voiceIv.setOnClickListener {
            DisplayUtils.showSoftInput2(this@SmartRobotActivity, binding.inputEdt)
            // The voice board opens 200 ms after the keyboard is requested. searchVideoBoard is
            // lateinit, but initSearchBoard sets it in onCreate before any click can arrive.
            it.postDelayed({ searchVideoBoard.show() }, 200)
        }
    }

    fun initSearchBoard() {
        searchVideoBoard = VoiceBoardDialog(this)
        // Recognized text replaces the field's content, the cursor moves to its end, and the
        // keyboard is hidden 200 ms later; nothing is sent until the user triggers send.
        searchVideoBoard.setOnTextListener { s ->
            binding.inputEdt.setText(s)
            binding.inputEdt.setSelection(s.length)
            binding.inputEdt.postDelayed({
                DisplayUtils.hideSoftInput(
                    this@SmartRobotActivity,
                    binding.inputEdt
                )
            }, 200)
        }
        recognizerProvider = RecognizerProvider()
        searchVideoBoard.setSdkProvider(recognizerProvider)
    }

    class RecognizerProvider : SdkProvider {
        /**
         * Each call builds a new recognizer for the given activity, and its callback loads the
         * speech token.
         */
        override fun build(activity: Activity): Recognizer<*> {
            return RecognizerBuilder.newBuilder(activity)
                    .setCallback(RecognizerCallback(activity) {
                        SpeechTokenLoader.loadSpeechToken(it)
                    })
                    .setPartialResults(true) //是否显示部分结果
                    .setPunctuation(false) //是否显示标点符号
                    .setContinuous(true) //是否连续识别
                    .setShowTips(false) //是否显示提示
                    .setTimeout(3000)
                    .setSilenceTimeout(600)
                    .builder()
        }
    }

    // Hands the typed text to the web page through the JS bridge, then clears the input
    fun sendMessageToWeb() {
        val content = JSONObject()
        content.put("content", binding.inputEdt.text.toString())
        // The %s placeholders take the bridge name and the JSONObject's toString(), so typing hi
        // gives
        // javascript:window.xhWebJSBridge.nativeCallJS({"actionName":"sendMessage","callbackActionName":"sendMessage","parameters":{"content":"hi"}}).
        val jsCallback = String.format(
            "javascript:window.%s.nativeCallJS(%s)", "xhWebJSBridge",
            JSONObject().apply {
                put("actionName", "sendMessage")
                put("callbackActionName", "sendMessage")
                put("parameters", content)
            }
        )

        (currentFragment as BaseWebViewFragment).evaluateJavascript(jsCallback)
        binding.inputEdt.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when currentFragment is null, so one already present is not
        // stacked a second time. The page URL gets &debug=true appended when
        // FeatureFlags.isFeatureDisabled() returns true.
        currentFragment ?: addFragment(
            R.id.fl_container, UrlFragment.newInstance(
                WebBean(
                    4,
                    "智能机器人",
                    "MediaConvergenceXinhua-ROBOT?hideTopView=1&showstatusbar=0" + (if (FeatureFlags.isFeatureDisabled()) "&debug=true" else "")
                )
            ),
            UrlFragment::class.simpleName
        )
        bindListeners()
        initSearchBoard()
    }
}
