// Stand-in for RxDownload4 (com.github.ssseasonnn:RxDownload, JitPack), not served by any registry: only the members the app calls.
package zlc.season.rxdownload4.task

/**
 * One download: the file goes to savePath/saveName (saveName defaults to the URL's last path
 * segment). taskName identifies the task.
 */
open class Task(
    var url: String,
    var taskName: String = url,
    var saveName: String = "",
    var savePath: String = "",
    var extraInfo: String = ""
) {
    fun realSaveName(): String {
        if (saveName.isNotEmpty()) return saveName
        val path = url.substringBefore('?').substringBefore('#')
        val last = path.substringAfterLast('/')
        return if (last.isEmpty()) taskName.hashCode().toString() else last
    }
}
