/*
 * Lists image formats, each with a file suffix, an alpha flag and the Bitmap compression format
 * used to write it. GIF carries alpha and writes as PNG, RAW and UNKNOWN write as JPEG, and
 * UNKNOWN's suffix is jpeg rather than jpg.
 */
package imageparser

import android.graphics.Bitmap

enum class ImageType(val suffix: String, val hasAlpha: Boolean, val format: Bitmap.CompressFormat) {
    GIF(suffix = "gif", hasAlpha = true, format = Bitmap.CompressFormat.PNG),
    JPEG(suffix = "jpg", hasAlpha = false, format = Bitmap.CompressFormat.JPEG),
    RAW(suffix = "raw", hasAlpha = false, format = Bitmap.CompressFormat.JPEG),
    PNG_A(suffix = "png", hasAlpha = true, format = Bitmap.CompressFormat.PNG), PNG(suffix = "png", hasAlpha = false, format = Bitmap.CompressFormat.PNG),
    WEBP_A(suffix = "webp", hasAlpha = true, format = Bitmap.CompressFormat.WEBP), WEBP(suffix = "webp", hasAlpha = false, format = Bitmap.CompressFormat.WEBP),
    UNKNOWN(suffix = "jpeg", hasAlpha = false, format = Bitmap.CompressFormat.JPEG);
}
