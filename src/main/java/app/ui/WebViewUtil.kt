/*
 * Bridges geolocation and file-upload requests from a Tencent smtt WebView to Android permissions,
 * camera and camcorder capture, and content pickers hosted by a PageHost. Each entry point first
 * asks for permissions through PageHost extension functions. It then either answers the WebView
 * callback directly, or stores a result handler in fragment.takePictureBack and launches an intent
 * through fragment.takePictureLauncher; the handler turns the activity result into Uris for the
 * ValueCallback. Because takePictureBack is a single shared slot, each launch replaces any handler
 * assigned before it. Refusals, cancels and unsupported types answer the callback with null.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.base.PageHost
import app.base.checkAndRequestAudioAndCamera
import app.base.requestCamera
import app.base.requestLocation
import app.base.requestStorage
import app.widget.OptionSheet
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import java.io.File

/**
 * 处理webview上传文件交互
 */
internal open class WebViewUtil {

    /**
     * All helpers live in the companion, so callers use them without creating a WebViewUtil
     * instance.
     */
    companion object {

        /**
         * 定位权限校验
         */
        fun requestGeolocationPermission(
            fragment: PageHost,
            origin: String,
            callback: GeolocationPermissionsCallback,
            onRefuse: () -> Unit
        ) {

            // ret maps each requested permission to whether it was granted. A single false means
            // at least one permission was denied.
            fragment.requestLocation { ret ->
                // 当权限全部允许后才可以请求定位
                when (ret.containsValue(false)) {
                    true -> {
                        // The arguments are origin, allow and retain. A denial is reported without
                        // being remembered, and then onRefuse lets the caller react.
                        callback.invoke(origin, false, false)
                        onRefuse.invoke()
                    }
                    else -> {
                        callback.invoke(origin, true, false)
                    }
                }
            }
        }

        /**
         * 显示重选弹框
         */
        fun showFileChooser(
            fragment: PageHost,
            callback: ValueCallback<Array<Uri?>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ) {
            // 判断只能拍照的情况
            if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                if (fileChooserParams.acceptTypes.isNotEmpty()) {
                    val mineType = fileChooserParams.acceptTypes[0]
                    chooseByMimeType(fragment, callback, mineType)
                } else {
                    cancelFileChooser(callback)
                }
            } else {
                // 多种选择情况
                OptionSheet.Builder(fragment.requireActivity())
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addOption(OptionSheet.Option("拍摄"))
                    .addOption(OptionSheet.Option("从相册选择"))
                    .addOption(OptionSheet.Option("取消"))
                    .setOnOptionClickListener { _, _, position ->
                        // 重新选择弹框的点击事件
                        fileChooserParams?.acceptTypes?.get(0)?.let {
                            when (position) {
                                0 -> {
                                    // 相机
                                    chooseByMimeType(fragment, callback, it)
                                }
                                1 -> {
                                    // 相册
                                    launchDocumentPicker(
                                        fragment, callback, it,
                                        fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                                    )
                                }

                                2 -> {
                                    // 取消
                                    cancelFileChooser(callback)
                                }

                                else -> {
                                    // do nothing
                                }
                            }
                        }
                            ?: cancelFileChooser(callback) // for guard
                    }
                    // 重新选择弹框的取消事件
                    .setOnCancelListener { cancelFileChooser(callback) }
                    .build()
                    .showSheet()
            }
        }

        /**
         * 取消选择，回传空结果
         */
        fun cancelFileChooser(callback: ValueCallback<Array<Uri?>>?) {
            // Passing null reports that no file was chosen. A null callback makes this do nothing.
            callback?.onReceiveValue(null)
        }

        /**
         * 根据返回的文件类型决定跳转
         */
        fun chooseByMimeType(
            fragment: PageHost,
            callback: ValueCallback<Array<Uri?>>?,
            type: String
        ) {
            when {
                type.isEmpty() -> cancelFileChooser(callback)
                // 拍照
                type.contains("image") -> launchImageCapture(fragment, callback)
                // 录像
                type.contains("video") -> launchVideoCapture(fragment, callback)
                else -> cancelFileChooser(callback)
            }
        }

        /**
         * 拍照申请权限
         */
        fun launchImageCapture(
            fragment: PageHost,
            callback: ValueCallback<Array<Uri?>>?
        ) {

            // The camera permission must be fully granted before an output file is created or any
            // intent is launched.
            fragment.requestCamera { ret ->
                when (ret.containsValue(false)) {
                    true -> {
                        cancelFileChooser(callback)
                    }
                    else -> {
                        // The output Uri is created before launch and captured by the handler,
                        // because the camera app writes to that Uri. On RESULT_OK the handler
                        // reports that same Uri and does not read result.data.
                        val captureUri = createImageUri(fragment.requireContext())
                        val takePictureIntent = imageCaptureIntent(captureUri)
                        fragment.takePictureBack = result@{ result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                callback?.onReceiveValue(arrayOf(captureUri))
                            } else {
                                cancelFileChooser(callback)
                            }
                        }
                        // Launching runs the handler assigned just above when the result returns,
                        // so the assignment must come first.
                        fragment.takePictureLauncher.launch(takePictureIntent)
                    }
                }
            }
        }

        /**
         * 录像申请权限
         */
        fun launchVideoCapture(
            fragment: PageHost,
            callback: ValueCallback<Array<Uri?>>?
        ) {
            // Video capture needs both audio and camera granted. Any refusal cancels without
            // creating a file.
            fragment.checkAndRequestAudioAndCamera { ret ->
                when (ret.containsValue(false)) {
                    true -> {
                        cancelFileChooser(callback)
                    }
                    else -> {
                        // This follows the same pattern as image capture, with an .mp4 file under
                        // the Movies directory.
                        val captureUri = createVideoUri(fragment.requireContext())
                        val takePictureIntent = videoCaptureIntent(captureUri)
                        fragment.takePictureBack = result@{ result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                callback?.onReceiveValue(arrayOf(captureUri))
                            } else {
                                cancelFileChooser(callback)
                            }
                        }
                        fragment.takePictureLauncher.launch(takePictureIntent)
                    }
                }
            }
        }

        /**
         * 相册 申请权限
         */
        fun launchDocumentPicker(
            fragment: PageHost,
            callback: ValueCallback<Array<Uri?>>?,
            mineType: String?,
            multi: Boolean
        ) {

            // Storage permission is requested before the picker; any denial cancels the callback.
            fragment.requestStorage { ret ->
                when (ret.containsValue(false)) {
                    true -> cancelFileChooser(callback)
                    else -> {
                        // The picker uses ACTION_GET_CONTENT with the openable category.
                        val intent = getContentIntent(mineType, multi)
                        fragment.takePictureBack = result@{ result ->
                            if (result.data != null) {
                                callback?.let {
                                    var uris: Array<Uri?> = emptyArray()
                                    try {
                                        result.data!!.dataString?.let { dataStr ->
                                            uris = arrayOf(Uri.parse(dataStr))
                                        }
                                            ?: result.data!!.clipData?.let { clipData ->
                                                uris = Array(clipData.itemCount) { i ->
                                                    clipData.getItemAt(i).uri
                                                }
                                            }
                                    } catch (e: Exception) {
                                        // 解析失败时回传空数组
                                    }
                                    it.onReceiveValue(uris)
                                }
                            } else {
                                cancelFileChooser(callback)
                            }
                        }
                        fragment.takePictureLauncher.launch(intent)
                    }
                }
            }
        }

        /**
         * 创建图像Uri。
         */
        fun createImageUri(context: Context): Uri {
            // From Android Q the app-specific Pictures directory is used. Below Q a fixed
            // WebViewFilePickerProvider folder under the external storage root is used.
            val directoryPath: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            } else {
                val dirPath: String =
                    Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewFilePickerProvider" + File.separator
                dirPath
            }
            // If getExternalFilesDir returns null, directory stays null, and File(null, name)
            // resolves the name alone, relative to the process working directory.
            val directory = directoryPath?.let { File(it) }
            directory?.mkdirs()
            val name = "img_" + System.currentTimeMillis() + ".png"
            val image = File(directory, name)
            // From Android N, FileProvider builds a content Uri with the authority packageName
            // plus .WebViewFilePickerProvider. That authority must match a declared provider whose
            // paths cover the directory, or getUriForFile throws IllegalArgumentException. Below N
            // a plain file Uri is returned.
            val imageUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = context.applicationContext.packageName + ".WebViewFilePickerProvider"
                FileProvider.getUriForFile(context, authority, image)
            } else {
                Uri.fromFile(image)
            }
            return imageUri
        }

        /**
         * 创建视频Uri。
         */
        fun createVideoUri(context: Context): Uri {
            // This mirrors createImageUri, using the Movies directory and a video_ prefix with an
            // .mp4 name.
            val directoryPath: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
            } else {
                val dirPath: String =
                    Environment.getExternalStorageDirectory()
                        .toString() + File.separator + "WebViewFilePickerProvider" + File.separator
                dirPath
            }
            val directory = directoryPath?.let { File(it) }
            directory?.mkdirs()
            val name = "video_" + System.currentTimeMillis() + ".mp4"
            val video = File(directory, name)
            val videoUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = context.applicationContext.packageName + ".WebViewFilePickerProvider"
                FileProvider.getUriForFile(context, authority, video)
            } else {
                Uri.fromFile(video)
            }
            return videoUri
        }


        /**
         * 通过系统录制intent
         */
        fun videoCaptureIntent(captureUri: Uri?): Intent {
            val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

            // EXTRA_OUTPUT tells the recording app where to write. The grant flags let that app
            // read and write the content Uri created above.
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            takeVideoIntent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            return takeVideoIntent
        }

        /**
         * 通过系统拍照intent
         */
        fun imageCaptureIntent(takePictureUri: Uri?): Intent {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // EXTRA_OUTPUT and the grant flags play the same roles here as for video capture.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePictureUri)
            takePictureIntent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            return takePictureIntent
        }

        fun openDocumentIntent(mineType: String?, multi: Boolean): Intent {

            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = when {
                mineType.isNullOrEmpty() -> "*/*"
                else -> mineType
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi)
            return intent
        }

        fun getContentIntent(mineType: String?, multi: Boolean): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = when {
                mineType.isNullOrEmpty() -> "*/*"
                else -> mineType
            }
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi)
            return intent
        }

        fun pickIntent(mineType: String?): Intent {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = when {
                mineType.isNullOrEmpty() -> "*/*"
                else -> mineType
            }
            return intent
        }
    }

}
