/*
 * Reads the EXIF orientation tag through ExifInterface, using 1 when the tag is absent. A read
 * failure or a value of 0 yields UNKNOWN_ORIENTATION, and type detection always answers UNKNOWN.
 */
package imageparser

import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import java.io.InputStream

class ExifOrientationParser : ImageHeaderParser {

    override fun getType(input: InputStream): ImageType {
        return ImageType.UNKNOWN
    }

    @Throws(IOException::class)
    override fun getOrientation(input: InputStream): Int {
        return runCatching {
            val exifInterface = ExifInterface(input)
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
        }.getOrDefault(ImageHeaderParser.UNKNOWN_ORIENTATION)
                .takeIf { it != 0 } ?: ImageHeaderParser.UNKNOWN_ORIENTATION
    }
}
