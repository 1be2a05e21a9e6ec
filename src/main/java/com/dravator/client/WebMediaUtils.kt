/*
 * Answers a web view's file-chooser request, either by taking a photo or video with the camera or
 * by picking existing content. It reports the chosen URIs through the ValueCallback. Each path
 * first gets permissions through MediaPermissionUtils, then stores a result handler in the
 * fragment's takePictureBack and launches takePictureLauncher. A denied permission, an unsupported
 * type or a cancelled result all end in cancelCallback. Capture targets are timestamped files
 * exposed through a FileProvider on Android 7.0 and later.
 */
package com.dravator.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.dravator.client.ui.fragment.AbsBaseFragment
import java.io.File

object WebMediaUtils {


    fun openFileChooser(
        absBaseFragment: AbsBaseFragment, callback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?,
    ) {
        // Capture mode looks only at the first accept type. A type containing "image" asks for the
        // camera; one containing "video" asks for the camera and microphone. Any other type, an
        // empty type or no types at all cancels. For example, ["video/mp4"] records a video.
        if (params != null && params.isCaptureEnabled) {
            if (params.acceptTypes.isNotEmpty()) {
                val mimeType = params.acceptTypes[0]
                if (mimeType.isNotEmpty()) {
                    if (mimeType.contains("image")) {
                        MediaPermissionUtils.requestCameraPermission(absBaseFragment) { permissionMap ->
                            if (permissionMap.containsValue(false)) {
                                cancelCallback(callback)
                            } else {
                                // The URI is created before launch and captured by the handler
                                // below, because on RESULT_OK that same URI is returned and the
                                // camera app has written into it through EXTRA_OUTPUT.
                                val uri: Uri = createImageUri(absBaseFragment.requireContext())
                                val intent = createImageCaptureIntent(uri)
                                // The handler must be stored before launch because the launcher's
                                // result goes to whatever takePictureBack holds at that moment.
                                absBaseFragment.takePictureBack = {
                                    if (it.resultCode == Activity.RESULT_OK) {
                                        callback?.onReceiveValue(arrayOf(uri))
                                    } else {
                                        cancelCallback(callback)
                                    }
                                }
                                absBaseFragment.takePictureLauncher.launch(intent)
                            }
                        }
                    } else if (mimeType.contains("video")) {
                        MediaPermissionUtils.requestCameraAndAudioPermission(absBaseFragment) { permissionMap ->
                            if (permissionMap.containsValue(false)) {
                                cancelCallback(callback)
                            } else {
                                // This mirrors the photo path, but with a .mp4 file in the movies
                                // folder and the video capture intent.
                                val uri: Uri = createVideoUri(absBaseFragment.requireContext())
                                val intent = createVideoCaptureIntent(uri)
                                absBaseFragment.takePictureBack = {
                                    if (it.resultCode == Activity.RESULT_OK) {
                                        callback?.onReceiveValue(arrayOf(uri))
                                    } else {
                                        cancelCallback(callback)
                                    }
                                }
                                absBaseFragment.takePictureLauncher.launch(intent)
                            }
                        }

                    } else {
                        cancelCallback(callback)
                    }
                } else {
                    cancelCallback(callback)
                }
            } else {
                cancelCallback(callback)
            }
        } else {
            // Multiple selection is allowed only when the web page asked for MODE_OPEN_MULTIPLE.
            val allowMultiple =
                params != null && params.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
            val mimeType: String? = params?.acceptTypes?.get(0)
            MediaPermissionUtils.requestGalleryPermission(absBaseFragment) { permissionMap ->
                if (permissionMap.containsValue(false)) {
                    cancelCallback(callback)
                } else {
                    val intent = createGetContentIntent(mimeType, allowMultiple)
                    // A single pick arrives in dataString. A multiple pick with no dataString
                    // arrives in clipData, and each item's URI is collected; for example, three
                    // items give an array of three URIs. An exception or empty data delivers an
                    // empty array rather than null. A result with no Intent at all cancels.
                    absBaseFragment.takePictureBack = {
                        val data = it.data
                        if (data != null) {
                            var results: Array<Uri> = arrayOf()
                            try {
                                val dataString = data.dataString
                                if (dataString != null) {
                                    results = arrayOf(Uri.parse(dataString))
                                } else {
                                    val clipData = data.clipData
                                    if (clipData != null) {
                                        results = Array(clipData.itemCount) { i ->
                                            clipData.getItemAt(i).uri
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {

                            }
                            callback?.onReceiveValue(results)
                        } else {
                            cancelCallback(callback)
                        }
                    }
                    absBaseFragment.takePictureLauncher.launch(intent)
                }

            }

        }
    }


    /**
     * On Android 10 and later the file goes in the app-specific pictures directory. Earlier
     * versions use a WebViewTakeMedia folder under external storage. The name has the form
     * img_<millis>.png, so each call gets a new file.
     */
    fun createImageUri(context: Context): Uri {
        var fileFolder: File? = null
        val path: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
        } else {
            (Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewTakeMedia" + File.separator)
        }
        if (path != null) {
            fileFolder = File(path)
        }
        fileFolder?.mkdirs()
        val timeStamp =
            StringBuilder("img_").append(System.currentTimeMillis()).append(".png")
                .toString()

        val image = File(fileFolder, timeStamp)
//在Android7.0(24),将元数据赋予到Uri
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".webTakeMediaProvider",
                image
            )
        } else {
            Uri.fromFile(image)
        }
    }

    /**
     * This works like createImageUri but uses the movies directory and names of the form
     * video_<millis>.mp4.
     */
    fun createVideoUri(context: Context): Uri {
        var fileFolder: File? = null
        val path: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
        } else {
            (Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewTakeMedia" + File.separator)
        }
        if (path != null) {
            fileFolder = File(path)
        }
        fileFolder?.mkdirs()
        val timeStamp =
            StringBuilder("video_").append(System.currentTimeMillis()).append(".mp4")
                .toString()

        val video = File(fileFolder, timeStamp)
//在Android7.0(24)，将元数据赋予到Uri
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".webTakeMediaProvider",
                video
            )
        } else {
            Uri.fromFile(video)
        }
    }

    /**
     * Sends null to the web view as the chooser's result, which ends the request with no files; a
     * null callback is ignored.
     */
    fun cancelCallback(callback: ValueCallback<Array<Uri>>?) {
        callback?.onReceiveValue(null)
    }

    fun createGetContentIntent(mimeType: String?, allowMultiple: Boolean): Intent {

        return Intent(Intent.ACTION_GET_CONTENT).apply {
            type = if (!mimeType.isNullOrEmpty()) {
                mimeType
            } else {
                "*/*"
            }
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }
    }


    fun createImageCaptureIntent(uri: Uri?): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        }
    }

    /**
     * This uses the same output and grant setup as the photo intent, but for video recording.
     */
    fun createVideoCaptureIntent(uri: Uri?): Intent {
        return Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        }
    }

}
