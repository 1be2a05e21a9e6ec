/*
 * Receives ImageCompressor outcomes: a compressed file, or completion when the result is empty.
 */
package image.compress

import java.io.File

interface CompressListener {
    fun onCompressed(file: File)
    fun onCompletion()
}
