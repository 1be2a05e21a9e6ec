/*
 * Maps local file paths to URLs on a marker host and back again. resolveUrl builds the URL a web
 * view loads, and interceptResponse later recognizes that host and serves the file itself as a
 * WebResourceResponse. MIME types come from the file name's extension.
 */
package deeplink

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.dravator.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import java.util.Locale

/**
 * 本地资源处理工具类
 * 拦截带本地标记主机的 URL，映射为本地文件访问
 */
class LocalResourceHelper {

    companion object {

        const val HOST = "localfileshost.example"
        const val CHARSET = "utf-8"

        /**
         * 将本地文件路径转换为带标记的 URL
         */
        fun resolveUrl(context: Context, path: String?): String {
            if (path.isNullOrEmpty()) return ""
            val filePath = if (PictureMimeType.isContent(path)) {
                UriUtils.uri2File(Uri.parse(path)).path
            } else {
                path
            }
            return "https://$HOST$filePath"
        }

        /**
         * 获取文件的 MIME 类型
         */
        fun mimeTypeOf(file: File): String? {
            val fileNameMap = URLConnection.getFileNameMap()
            return fileNameMap.getContentTypeFor(file.name)
        }

        fun mimeTypeOfPath(path: String?): String? {
            if (path.isNullOrEmpty()) return null
            val file = File(path)
            return if (file.exists()) mimeTypeOf(file) else null
        }

        /**
         * 拦截响应，替换为本地文件流
         */
        fun interceptResponse(response: WebResourceResponse?, url: String?): WebResourceResponse? {
            if (url.isNullOrEmpty()) return response
            // Cheap substring test that returns the untouched response before any URI parsing.
            if (!url.contains(HOST) && !url.contains(HOST.lowercase(Locale.getDefault()))) {
                return response
            }
            try {
                val uri = Uri.parse(url)
                if (HOST.equals(uri.host, ignoreCase = true)) {
                    val localPath = url.substring(30)  // 去除 "https://" + HOST 前缀
                    val mimeType = mimeTypeOfPath(localPath)
                    val inputStream = FileInputStream(localPath)
                    return WebResourceResponse(mimeType, CHARSET, inputStream)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached for other hosts or when opening the file throws, leaving the original
            // response in place.
            return response
        }
    }
}
