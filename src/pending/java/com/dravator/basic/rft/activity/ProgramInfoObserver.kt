package com.dravator.basic.rft.activity

import android.text.TextUtils
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult
import gr.i0_2
import lr.c_2

class ProgramInfoObserver(val program: ProgramBean) : i0_2<RTFLiveInfoResult> {
    override fun onNext(t: RTFLiveInfoResult) {
        if (t.isSuccess) {
            // An empty program name falls back to the channel name. Failed results and errors
            // leave program unchanged.
            program.setProgramName(if (TextUtils.isEmpty(t.programName)) t.channelName else t.programName)
            program.setShareUrl(t.shareUrl)
        }
    }

    override fun onComplete() {}

    override fun onError(throwable: Throwable) {}

    override fun onSubscribe(disposable: c_2) {}
}
