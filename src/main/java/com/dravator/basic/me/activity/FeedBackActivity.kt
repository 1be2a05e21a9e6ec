/*
 * Sends the user's feedback text to the server as a JSON body and closes on success. initWidget
 * wires the title bar and the submit button. submit checks the text, disables the button and posts
 * the request. The Retrofit callback then either finishes with RESULT_OK or hands the server's
 * message to onFailed, which re-enables the button so the user can retry.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import app.api.BasicApiService2
import app.http.HttpClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityFeedbackBinding
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The feedback form: the text goes to the server (doFeedback); on success the screen closes with
 * RESULT_OK, which FeedBackListActivity takes as the cue to reload its list.
 */
@Route(path = "/me/FeedBackActivity")
class FeedBackActivity : BaseTitleActivity<ActivityFeedbackBinding>() {

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.apply {
            setTitle(R.string.m_string_feedback)
            setLeftButton(0, R.drawable.ic_back_black) { finish() }
        }
        binding.btnFeedbackSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        // The text is trimmed, so whitespace-only input counts as empty and is rejected with a
        // toast before any request is made.
        val content = binding.etFeedbackContent.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.me_feedback_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // The button stays disabled while the request is in flight, so a second tap cannot send
        // the same feedback twice; only onFailed turns it back on.
        binding.btnFeedbackSubmit.isEnabled = false
        val body = Gson().toJson(mapOf("content" to content))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        HttpClient.getInstance().create(BasicApiService2::class.java).doFeedback(body)
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                    val result = response.body()
                    // A reply counts as success only if the HTTP call succeeded, a body was parsed
                    // and the body's own success flag is set. Anything else goes to onFailed with
                    // whatever message the body carried.
                    if (response.isSuccessful && result != null && result.isSuccess) {
                        Toast.makeText(this@FeedBackActivity, R.string.me_feedback_success, Toast.LENGTH_SHORT).show()
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        onFailed(result?.msg)
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    onFailed(null)
                }
            })
    }

    private fun onFailed(message: String?) {
        // The callback may arrive after the screen has closed; in that case nothing is shown.
        if (isFinishing) return
        binding.btnFeedbackSubmit.isEnabled = true
        Toast.makeText(
            this,
            if (TextUtils.isEmpty(message)) getString(R.string.me_feedback_failed) else message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
