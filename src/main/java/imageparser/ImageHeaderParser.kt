package imageparser

import java.io.IOException
import java.io.InputStream

interface ImageHeaderParser {
    /** Returns the [ImageType] for the image. */
    @Throws(IOException::class)
    fun getType(input: InputStream): ImageType

    /** Returns the orientation of the image, or [UNKNOWN_ORIENTATION] if none was found. */
    @Throws(IOException::class)
    fun getOrientation(input: InputStream): Int

    /**
     * UNKNOWN_ORIENTATION is -1 so it never collides with a real EXIF orientation, which runs from
     * 1 to 8.
     */
    companion object {
        /** Flag for no orientation found.  */
        const val UNKNOWN_ORIENTATION = -1
    }
}
