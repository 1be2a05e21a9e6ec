/*
 * Maps a template URL to a page on disk and keeps template packages up to date. resolveLocalUrl
 * takes the code out of the URL and picks one of three sources: the copy bundled in assets, the
 * unpacked copy under the app's external download folder, or a fresh download. downloadMicroApps
 * chooses which list items to fetch. downloadAndExtract downloads through downloadFile, unzips on
 * an IO thread and moves the page folder into place. A stored version (key ending "v") and an
 * update flag (key ending "u") per code, kept in SpUtils, carry these decisions between calls;
 * version 0 means nothing has been unpacked yet.
 */
package app.localhtml

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.main.AppMicroData
import zlc.season.rxdownload4.download
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.download.SpUtils
import app.download.AppContext
import app.download.DownloadHttpClient
import app.download.Logger2
import java.io.File
import java.util.HashMap
import java.util.regex.Pattern
import java.util.zip.ZipFile

/**
 * 本地化模板的下载、更新的处理
 */
object LocalHtmlManager {
    /**
     * Used as the assets subfolder, as the folder name under the download directory and as the
     * prefix of every preference key.
     */
    const val rootFolder: String = "mapps"
    const val indexFileName: String = "index.html"
    /**
     * Running downloads keyed by template code. The map is created on the first download, and an
     * entry is removed when its download completes or fails.
     */
    var downloadTasks: HashMap<String, Disposable>? = null

    /**
     * 本地化模板资源总入口
     * 1.本地还没有下载过或本地文件不存在时，使用assets中的资源
     * 2.本地已下载且不需要更新时，直接使用本地资源
     * 3.否则从服务器下载资源，下载完成后回调URL
     */
    fun resolveLocalUrl(context: Context, url: String, startDownload: () -> Unit = {}, downloadProgress: (Double) -> Unit = {}, urlCallback: (String) -> Unit) {

        if (TextUtils.isEmpty(url)) {
            urlCallback(url)
            return
        }
        // Only URLs starting with the MediaConvergenceXinhua prefix give a code; any other URL
        // yields "", and the empty key check below hands it back unchanged.
        val appCode = parseAppCode(url)
        val key = firstPathSegment(appCode)
        // For "MediaConvergenceXinhua-abc/list.html?x=1" this gives appCode "abc/list.html", key
        // "abc" and index "list.html".
        val index = pageFileOf(appCode)

        if (TextUtils.isEmpty(key)) {
            urlCallback(url)
            return
        }
        // The text after the code in the URL, such as "?x=1", is appended to whichever page URL is
        // chosen, so the query and fragment are kept.
        var search = url.substring((url.indexOf(appCode) + appCode.length))
        //检查本地是否有资源，需要更新则去服务器上拉取资源
        val v = SpUtils.getInt(AppContext.getContext(), versionKey(key), 0)
        //本地还没有进行过下载
        var check = true
        // Version 0 means nothing has been unpacked, so the bundled assets copy is used when its
        // folder holds the page; otherwise a download is needed.
        if (v == 0) {
            val fileUrl = assetUrlOf(key, index)
            val files = context.assets.list(assetDirOf(key))
            if (files?.firstOrNull { it == index }.isNullOrEmpty()) {
                check = true
            } else {
                search = fileUrl + search
                urlCallback(search)
                check = false
            }
        } else {
            // After an unpack, the local copy is used unless the update flag set by batch checks
            // asks for a new download. A missing local file falls back to assets, then to a
            // download.
            val fileUrl = localFilePath(context, key, index)
            if (File(fileUrl).exists()) {
                //不需要强制更新，则直接使用
                if (!SpUtils.getBoolean(AppContext.getContext(), updateFlagKey(key), false)) {
                    search = localFileUrl(context, key, index) + search
                    urlCallback(search)
                    check = false
                } else {
                    check = true
                }
            } else {
                val assetUrl = assetUrlOf(key, index)
                val files = context.assets.list(assetDirOf(key))
                if (files?.firstOrNull { it == index }.isNullOrEmpty()) {
                    check = true
                } else {
                    search = assetUrl + search
                    urlCallback(search)
                    check = false
                }
            }

        }
        // The download only considers items in the theme's micro app list whose reduced code
        // equals key; startDownload and downloadProgress are passed through unchanged.
        if (check) {
            /**
             * 资源从服务器重新拉取
             */
            downloadMicroApps(context, AppThemeInstance.getInstance().microAppList, key, index, onStart = { startDownload.invoke() }, onProgress = {
                downloadProgress.invoke(it)
            }, onEnd = {
                // A failed download falls back to the copy already on disk (a forced update that
                // failed), else to the url as given.
                val fallback = if (File(localFilePath(context, key, index)).exists()) localFileUrl(context, key, index) + search else url
                urlCallback(if (it == null) fallback else it + search)
            })
        }
    }

    /**
     * 提取模板code,去掉md前缀 和md-后面的id
     */
    private fun baseAppCode(code: String): String {
        if (isMediaConvergence(code) && code.contains("-")) {
            // The code is the part after the first "-" up to the next "-":
            // "MediaConvergenceXinhua-abc" gives "abc". A page path after it is kept whole, so
            // "MediaConvergenceXinhua-abc/list-2.html" gives "abc/list-2.html".
            val rest = code.substringAfter("-")
            val codePart = rest.substringBefore("/")
            return codePart.substringBefore("-") + rest.substring(codePart.length)
        } else {
            return code
        }
    }

    /**
     * 是否是融媒体模板
     */
    fun isMediaConvergence(code: String?): Boolean {
        return code != null && code.startsWith("MediaConvergenceXinhua");
    }

    /**
     * The second path segment is taken as the page: "abc/list.html" gives "list.html" and
     * "abc/sub/p.html" gives "sub". No slash, null or empty gives index.html.
     */
    private fun pageFileOf(url: String?) = when {
        url.isNullOrEmpty() -> indexFileName
        url.contains("/") -> url.split("/")[1]
        else -> indexFileName // 兜底 index.html
    }

    /**
     * url中拿出md的code
     */
    fun parseAppCode(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        //融媒体专题模板
        if (isMediaConvergence(url)) {
            var urlTemp = url
            // The query is cut before the fragment, and each cut keeps only the text before the
            // first separator.
            if (url.contains("?")) {
                val urls = url.split("?")
                urlTemp = urls[0]
            }
            if (urlTemp.contains("#")) {
                val urls = urlTemp.split("#")
                urlTemp = urls[0]
            }
            //提取code时需要把前缀去掉
            return baseAppCode(urlTemp)
        }
        return ""
    }

    /**
     * 去掉code后面的页面路径
     */
    fun firstPathSegment(appCodeWithIndex: String): String {
        // Keeps the text before the first "/": "abc/list.html" gives "abc", and a code with no
        // slash is returned as is.
        return if (appCodeWithIndex.contains("/")) appCodeWithIndex.split("/")[0] else appCodeWithIndex
    }

    /**
     * 下载全部的资源
     */
    fun downloadAll(context: Context, micros: List<AppMicroData>?) {
        // With no key this is batch mode, so every item with a non-zero state is checked against
        // its stored version.
        downloadMicroApps(context, micros)
    }

    /**
     * 指定key时只下载该模板；否则批量检查版本，assets中没有的模板记录是否需要更新，有的模板版本低时下载
     */
    fun downloadMicroApps(
        context: Context,
        micros: List<AppMicroData>?,
        key: String? = null,
        indexName: String = indexFileName,
        onStart: () -> Unit = {},
        onProgress: (Double) -> Unit = {},
        onEnd: (String?) -> Unit = {}
    ) {
        if (micros == null) return
        for (item in micros) {
            // Items whose state is 0 are skipped. Items listed after them are still checked and
            // downloaded.
            if (item.state == 0) continue
            // Item codes are reduced the same way as URL codes, so item
            // "MediaConvergenceXinhua-abc" matches key "abc".
            val code = baseAppCode(item.code)
            if (key != null) {//动态下载
                // An empty key matches no item, so no download starts.
                if (!TextUtils.isEmpty(key) && TextUtils.equals(code, key)) {
                    downloadAndExtract(context, item, indexName, onStart, onProgress, onEnd)
                }
            } else {//批量更新
                val version = item.version
                val v = SpUtils.getInt(AppContext.getContext(), versionKey(code), 0)
                val files = context.assets.list(assetDirOf(code))
                // Templates that are not bundled are not downloaded here. The flag is set when the
                // server version is higher, and resolveLocalUrl reads it when a local copy exists.
                if (files?.firstOrNull { it == indexName }.isNullOrEmpty()) {//assets下没有资源，记录是否需要更新
                    SpUtils.putBoolean(AppContext.getContext(), updateFlagKey(code), v < version)
                } else {
                    // Bundled templates are downloaded at once when their stored version is lower.
                    // This includes version 0 for templates never unpacked, as long as the server
                    // version is above 0.
                    if (v < version) {//本地版本比服务器版本低，需要更新下载
                        downloadAndExtract(context, item, indexName, onStart, onProgress, onEnd)
                    }
                }
            }
        }
    }

    /**
     * 处理本地目录中与assets同名的资源，并把版本号置0
     */
    fun resetVersions(context: Context) {
        // These are the names directly under mapps in assets, that is, the bundled template
        // folders.
        val files = context.assets.list(rootFolder)
        val dir = rootDirOf(context)
        // Removes each entry directly under the local root whose name equals a bundled folder
        // name.
        FileUtils.deleteFilesInDirWithFilter(dir) { matchesAssetFile(dir, files, it) }
        files?.forEach {
            // Version 0 sends resolveLocalUrl back to the assets copy; update flags are left as
            // they are.
            SpUtils.putInt(AppContext.getContext(), versionKey(it), 0)
        }

    }

    /**
     * 下载资源文件，单个文件
     */
    fun downloadFile(
        appCode: String,
        fileUrl: String,
        path: String,
        fileName: String,
        downloadFail: () -> Unit = {},
        downloadProgress: (Double) -> Unit = {},
        downloadSuccess: (File) -> Unit
    ) {
        // While a task for appCode is still stored and not disposed, a second request is
        // dropped. Only its downloadFail is invoked.
        if (downloadTasks?.containsKey(appCode) == true && downloadTasks!![appCode]?.isDisposed == false) {//正在下载中
            downloadFail()
            return
        }

        val request = zlc.season.rxdownload4.task.Task(
            fileUrl,
            saveName = fileName,
            savePath = path
        )
        // The chain is subscribed at once. The transfer runs on an IO thread and the callbacks run
        // on the main thread.
        val task = request.download(
            dispatcher = ResponseConverter,
            request = DownloadHttpClient
        ).doOnSubscribe {
            Logger2.log("本地模板：${appCode} 开始下载")
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    it.printStackTrace()
                    downloadTasks?.remove(appCode)
                    downloadFail()
                    Logger2.log("本地模板：${appCode} 下载失败")
                },
                onComplete = {
                    downloadTasks?.remove(appCode)
                    downloadSuccess(File(path + File.separator + fileName))
                    Logger2.log("本地模板：${appCode} 下载成功")
                },
                onNext = {
                    downloadProgress(it.percent())
                    Logger2.log("本地模板：${appCode} 下载进度：${it.percent()}")
                }
            )
        if (downloadTasks == null) {
            downloadTasks = hashMapOf()
        }
        // The Disposable is stored only after subscribing, and the in-progress check at the top of
        // this method reads it.
        downloadTasks!!.put(appCode, task)
    }

    /**
     * Both keys pass through baseAppCode, so a raw item code and its short code share one key:
     * "MediaConvergenceXinhua-abc" and "abc" both give "mappsabcv".
     */
    private fun versionKey(code: String) = "${rootFolder}${baseAppCode(code)}v"
    private fun updateFlagKey(code: String) = "${rootFolder}${baseAppCode(code)}u"

    /**
     * 下载并解压资源包
     */
    private fun downloadAndExtract(context: Context, data: AppMicroData, index: String = indexFileName, onStart: () -> Unit = {}, onProgress: (Double) -> Unit = {}, onEnd: (String?) -> Unit = {}) {
        // onStart runs before the duplicate check in downloadFile, so a dropped request still
        // calls onStart and then onEnd(null).
        onStart()
        val key = baseAppCode(data.code)
        val dir = appDirOf(context, key)
        // The zip is saved inside the template's own folder under the local root.
        downloadFile(key, data.path, dir, resolveZipName(data.path, data.id), downloadFail = {
            onEnd(null)
        }, downloadProgress = {
            onProgress(it)
        }) { zipFile ->
            Observable.just(0)
                .subscribeOn(Schedulers.io())
                .map {
                    val outputDir = File(dir)
                    val tempDir = File("$outputDir/unzip")
                    // The zip is unpacked into an "unzip" folder first, so the page folder can be
                    // picked out whatever nesting the zip has.
                    val allFiles = unzipTo(zipFile, tempDir)
                    val targetFile = allFiles.firstOrNull { file ->
                        //以入口文件所在目录作为模板根目录
                        file.name == index
                    }
                    // The folder holding the first entry named like the page becomes the template
                    // root; for example, a zip with pkg/index.html moves pkg into place. With no
                    // such entry, the whole unzip folder is moved.
                    val moved = if (targetFile != null) {
                        FileUtils.move(targetFile.parentFile, outputDir)
                    } else {
                        FileUtils.move(tempDir, outputDir)
                    }
                    // Throwing sends a failed move to onError, so no version is saved and onEnd
                    // receives null.
                    if (!moved) throw IllegalStateException("move failed")
                    1
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Int> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(result: Int) {
                        if (result == 1) {
                            // The version is saved and the update flag cleared only after a
                            // successful move; a failed unpack leaves both as they were.
                            SpUtils.putInt(AppContext.getContext(), versionKey(data.code), data.version)
                            if (SpUtils.getBoolean(AppContext.getContext(), updateFlagKey(key), false)) {
                                SpUtils.putBoolean(AppContext.getContext(), updateFlagKey(key), false)
                            }
                            onEnd(localFileUrl(context, baseAppCode(data.code), index))
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        onEnd(null)
                    }

                    override fun onComplete() {}
                })
        }
    }

    /* ----------------------------------------------------+
     | 静态资源
     | ----------------------------------------------------+*/
    private fun assetDirOf(key: String) = "$rootFolder/$key"

    private fun assetUrlOf(key: String, index: String) = "file:///android_asset/${assetDirOf(key)}/$index"

    private fun appDirOf(context: Context, key: String) = "${rootDirOf(context)}${File.separator}$key"

    /**
     * This is the mapps folder inside the app's external Downloads files directory; the !! throws
     * when that storage is unavailable.
     */
    private fun rootDirOf(context: Context) = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath}${File.separator}$rootFolder"


    /**
     * 本地模板url
     */
    private fun localFileUrl(context: Context, key: String, fileName: String): String {
        return "file://${localFilePath(context, key, fileName)}" //完全路径必须有 file://
    }

    /**
     * 返回文件路径
     */
    private fun localFilePath(context: Context, key: String, fileName: String): String {
        return "${appDirOf(context, key)}/${fileName}"
    }

    private fun resolveZipName(originUrl: String, tempName: String): String {
        var name = originUrl
        if (name.length > 0) {
            val clipIndex = name.indexOf('#')
            if (clipIndex > 0) {
                name = name.substring(0, clipIndex)//去掉#后面的部分
            }
            val paramIndex = name.indexOf('?')
            if (paramIndex > 0) {
                name = name.substring(0, paramIndex)//去掉?后面的参数
            }
            val pathIndex = name.indexOf('/')
            if (pathIndex >= 0) {
                name = name.substring(pathIndex + 1) //取/后面的部分
            }
            if (name.length > 0 && Pattern.matches("[a-zA-Z_0-9.\\-()%]+", name)) {
                return name
            }
        }
        return "${tempName}.zip"
    }

    /**
     * Writes every entry under destDir and returns the written files and folders in zip order.
     * Entries whose canonical path lands outside destDir are skipped.
     */
    private fun unzipTo(zipFile: File, destDir: File): List<File> {
        val files = ArrayList<File>()
        val basePath = destDir.canonicalPath + File.separator
        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries().toList()) {
                val target = File(destDir, entry.name)
                if (!target.canonicalPath.startsWith(basePath)) continue
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input ->
                        target.outputStream().use { input.copyTo(it) }
                    }
                }
                files.add(target)
            }
        }
        return files
    }

    private fun matchesAssetFile(rootPath: String, assets: Array<String>?, f: File?): Boolean {
        // Turns a path under rootPath into its relative name: root "/x/mapps" and file
        // "/x/mapps/abc" give "abc". A null file or a null asset list never matches.
        val current = f?.path?.substring(rootPath.length + 1) ?: ""
        return assets?.contains(current) ?: false
    }
}
