// Stand-in for RxDownload4 (com.github.ssseasonnn:RxDownload, JitPack), not served by any registry: only the members the app calls.
package zlc.season.rxdownload4

import io.reactivex.Flowable
import zlc.season.rxdownload4.downloader.DefaultDispatcher
import zlc.season.rxdownload4.downloader.Dispatcher
import zlc.season.rxdownload4.request.Request
import zlc.season.rxdownload4.request.RequestImpl
import zlc.season.rxdownload4.task.Task
import java.io.File

val DEFAULT_HEADER: Map<String, String> = emptyMap()

/**
 * Requests the task's URL and hands the response to the dispatcher's downloader.
 */
fun Task.download(
    header: Map<String, String> = DEFAULT_HEADER,
    dispatcher: Dispatcher = DefaultDispatcher,
    request: Request = RequestImpl
): Flowable<Progress> {
    val task = this
    return request.get(url, header).flatMap { resp ->
        dispatcher.dispatch(task, resp).download(task, resp)
    }
}

fun String.download(
    header: Map<String, String> = DEFAULT_HEADER,
    dispatcher: Dispatcher = DefaultDispatcher,
    request: Request = RequestImpl
): Flowable<Progress> = Task(this).download(header, dispatcher, request)

/**
 * The file the task downloads to.
 */
fun Task.file(): File = File(savePath, realSaveName())
