/*
 * Implements the update library's HttpManager so that its version check and file download run
 * through the app's own networking. checkVersion fetches version data from a URL through
 * BasicApiService, maps its android section into an UpdateInfo and passes that to the callback.
 * download streams the file through rxdownload4 using DownloadHttpClient. Both methods do their
 * network work on the io scheduler and deliver results on the Android main thread. No state is
 * kept between calls.
 */
package app.update

import app.api.BasicApiService
import app.bean.UpdateInfo
import app.download.AppContext
import app.download.DownloadHttpClient
import app.http.HttpClient
import com.tencent.smtt.utils.Md5Utils
import com.vector.update_app.HttpManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task

class UpdateManager : HttpManager {

    /** Listener type of update callers (app.ui.NoopCallbacks takes one and ignores it). */
    interface UpdateListener

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callBack: HttpManager.FileCallback
    ) {

        // An empty URL returns silently, so no callback fires, not even onBefore or onError.
        if (url.isEmpty()) {
            return
        }

        val request = Task(url)
        // The task name is the MD5 of the URL, so repeated downloads of one URL share a task name.
        request.taskName = Md5Utils.getMD5(url)
        request.saveName = fileName
        request.savePath = path

        // Each progress event reports downloadSize divided by totalSize as a float, so 512 of 2048
        // bytes gives 0.25. On completion, the saved file is passed to onResponse.
        request.download(request = DownloadHttpClient)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                callBack.onBefore()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    throwable.printStackTrace()
                    callBack.onError(throwable.message)
                }, onComplete = {
                    callBack.onResponse(request.file())
                }, onNext = { downloadProgress ->
                    val downloadPro = downloadProgress.downloadSize * 1.0f / downloadProgress.totalSize
                    callBack.onProgress(downloadPro, downloadProgress.totalSize)
                }
            )

    }

    override fun checkVersion(url: String, callBack: HttpManager.CheckVersionCallback) {
        HttpClient.getInstance()
            .createService(BasicApiService::class.java)
            .fetchVersionUpdateByUrl(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ d ->
                val versionInfo = d.data?.android
                // A missing data or android section is reported through onError with a fixed
                // message rather than through onSuccess.
                if (versionInfo != null) {
                    val info = UpdateInfo()
                    // An update is flagged only when compareVersion returns -1 and isUpdate
                    // exceeds 1. For example, isUpdate 2 gives a normal update, and 3 also sets
                    // force.
                    info.setUpdate(
                        AppContext.compareVersion(versionInfo.version) == -1
                                && versionInfo.isUpdate > 1
                    )
                    info.setForceUpdate(versionInfo.isUpdate == 3)
                    info.setVersion(versionInfo.version)
                    info.setTitle(versionInfo.title)
                    info.setContent(versionInfo.content)
                    info.setDownUrl(versionInfo.downUrl)
                    callBack.onSuccess(info)
                } else {
                    callBack.onError("暂无更新版本")
                }

            }, { throwable ->
                callBack.onError(throwable.message)
            }, {
            })
    }

}
