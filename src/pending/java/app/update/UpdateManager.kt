package app.update

import app.api.BasicApiService
import app.bean.UpdateInfo
import app.download.AppContext
import app.download.DownloadHttpClient
import app.http.HttpClient
import com.tencent.smtt.utils.Md5Utils
import com.vector.update_app.HttpManager
import d10.E
import d10.y
import h10.a_2
import nt.i

class UpdateManager : HttpManager {

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callBack: HttpManager.FileCallback
    ) {

        // An empty URL returns at once, so no callback fires at all, not even onBefore or onError.
        if (url.isEmpty()) {
            return
        }

        val request = a_2(url)
        // The MD5 of the URL is passed here, so the same URL always yields the same value.
        request.j(Md5Utils.getMD5(url))
        request.h(fileName)
        request.i(path)

        request.y(request = DownloadHttpClient)
            .m6(ot.b_2.d())
            .g2 {
                callBack.onBefore()
            }
            .m4(jr.a_2.c())
            .i(
                { throwable ->
                    throwable.printStackTrace()
                    callBack.onError(throwable.message)
                }, {
                    callBack.onResponse(request.E())
                }, { downloadProgress ->
                    val downloadPro = downloadProgress.b() * 1.0f / downloadProgress.c()
                    callBack.onProgress(downloadPro, downloadProgress.c())
                }
            )

    }

    override fun U1(url: String, callBack: HttpManager.a_3) {
        HttpClient.getInstance()
            .createService(BasicApiService::class.java)
            .fetchVersionUpdateByUrl(url)
            .I5(ot.b_2.d())
            .a4(jr.a_2.c())
            .F5({ d ->
                val versionInfo = d.data?.android
                if (versionInfo != null) {
                    val info = UpdateInfo()
                    // Only a remote version newer than the local one (compareVersion == -1) with
                    // isUpdate above 1 counts as an update.
                    info.setUpdate(
                        AppContext.compareVersion(versionInfo.version) == -1
                                && versionInfo.isUpdate > 1
                    )
                    // isUpdate 3 marks the update as forced; 2 leaves it optional.
                    info.setForceUpdate(versionInfo.isUpdate == 3)
                    info.setVersion(versionInfo.version)
                    info.setTitle(versionInfo.title)
                    info.setContent(versionInfo.content)
                    info.setDownUrl(versionInfo.downUrl)
                    callBack.a(info)
                } else {
                    // A missing android section is reported through onError, not as an UpdateInfo
                    // without an update.
                    callBack.onError("暂无更新版本")
                }

            }, { throwable ->
                callBack.onError(throwable.message)
            }, {
            })
    }

}
