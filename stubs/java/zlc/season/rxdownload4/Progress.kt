// Stand-in for RxDownload4 (com.github.ssseasonnn:RxDownload, JitPack), not served by any registry: only the members the app calls.
package zlc.season.rxdownload4

class Progress(
    var downloadSize: Long = 0,
    var totalSize: Long = 0,
    var isChunked: Boolean = false
) {
    /**
     * Percent done, 0.0 when the total size is unknown.
     */
    fun percent(): Double {
        if (isChunked || totalSize <= 0) return 0.0
        return downloadSize * 100.0 / totalSize
    }

    fun percentStr(): String = String.format("%.2f%%", percent())
}
