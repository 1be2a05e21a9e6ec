/*
 * Compresses one image into PNG through the Compressor builder and reports the outcome to a
 * CompressListener. The image is given as a content URI string or as a plain path. Both branches
 * use the same settings: auto-rotate, focus alpha, max size 300 and quality 95. They differ only
 * in whether the source is loaded as a Uri or as a String.
 */
package image.compress

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import e5.Compressor

object ImageCompressor {
    fun compress(
        context: FragmentActivity,
        imgPath: String,
        listener: CompressListener
    ) {
        if (imgPath.startsWith("content://")) {
            val imgUri: Uri = Uri.parse(imgPath)
            Compressor.with(context)
                .load(imgUri)
                .setAutoRotate(true)
                .setFocusAlpha(true)
                .setCompressFormat(Bitmap.CompressFormat.PNG)
                .setMaxSize(300L)
                .setQuality(95)
                .compressObserver {
                    onSuccess { listener.onCompressed(it) }
                    // Loading progress is ignored.
                    onLoading {}
                    // An empty result calls onCompletion instead of onCompressed.
                    onEmpty { listener.onCompletion() }
                    // Errors only print a stack trace, so the listener gets no call in that case.
                    onError { e, _ -> e.printStackTrace() }
                }
                .launch()
        } else {
            Compressor.with(context)
                .load(imgPath)
                .setAutoRotate(true)
                .setFocusAlpha(true)
                .setCompressFormat(Bitmap.CompressFormat.PNG)
                .setMaxSize(300L)
                .setQuality(95)
                .compressObserver {
                    onSuccess { listener.onCompressed(it) }
                    onLoading {}
                    onEmpty { listener.onCompletion() }
                    onError { e, _ -> e.printStackTrace() }
                }
                .launch()
        }
    }
}
