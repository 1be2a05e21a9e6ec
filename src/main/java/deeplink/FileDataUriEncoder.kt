/*
 * Reads a whole file at a path and returns it as a Base64 data URI, or null for an empty path or
 * any exception, closing the stream in every case.
 */
package deeplink

import android.text.TextUtils
import android.util.Base64
import java.io.FileInputStream
import java.io.IOException

/**
 * 文件转 Data URI 工具类（上下文无关）
 */

class FileDataUriEncoder {
    companion object {
        fun encodeFileToDataUri(path: String, type: String): String? {
            if (TextUtils.isEmpty(path)) return null
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(path)
                val bytes = ByteArray(inputStream.available())
                inputStream.read(bytes)
                val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
                // For the bytes of "hi" and type text/plain this yields
                // data:text/plain;base64,aGk=, and NO_WRAP keeps the result on one line.
                return String.format("data:%s;base64,%s", type, base64)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }
}
