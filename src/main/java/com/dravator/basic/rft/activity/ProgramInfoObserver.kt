/*
 * Writes the program name and share URL from a fetched live-info result into the given
 * `ProgramBean` in place. The name falls back to the channel name when the program name is empty.
 * Unsuccessful results and stream errors leave the bean unchanged.
 */
package com.dravator.basic.rft.activity

import android.text.TextUtils
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ProgramInfoObserver(val program: ProgramBean) : Observer<RTFLiveInfoResult> {
    override fun onNext(t: RTFLiveInfoResult) {
        if (t.isSuccess) {
            program.setProgramName(if (TextUtils.isEmpty(t.programName)) t.channelName else t.programName)
            program.setShareUrl(t.shareUrl)
        }
    }

    override fun onComplete() {}

    override fun onError(throwable: Throwable) {}

    override fun onSubscribe(disposable: Disposable) {}
}
