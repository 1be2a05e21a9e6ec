/*
 * A Dispatcher for the rxdownload4 library that ignores the task and the server response and hands
 * back a fresh NormalDownloader on each call.
 */
package app.localhtml

import zlc.season.rxdownload4.downloader.Dispatcher
import zlc.season.rxdownload4.downloader.Downloader
import zlc.season.rxdownload4.downloader.NormalDownloader
import okhttp3.ResponseBody
import retrofit2.Response
import zlc.season.rxdownload4.task.Task

object ResponseConverter : Dispatcher {
    override fun dispatch(task: Task, response: Response<ResponseBody>): Downloader {
        return NormalDownloader()
    }
}
