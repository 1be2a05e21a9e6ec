// Stand-in for RxDownload4 (com.github.ssseasonnn:RxDownload, JitPack), not served by any registry: only the members the app calls.
package zlc.season.rxdownload4.downloader

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.task.Task
import java.io.File

interface Downloader {
    fun download(task: Task, response: Response<ResponseBody>): Flowable<Progress>
}

interface Dispatcher {
    fun dispatch(task: Task, resp: Response<ResponseBody>): Downloader
}

object DefaultDispatcher : Dispatcher {
    /**
     * Always returns the single-stream NormalDownloader, whatever the response, unlike
     * RxDownload4's DefaultDispatcher, which picks its ranged downloader when the response
     * supports byte ranges.
     */
    override fun dispatch(task: Task, resp: Response<ResponseBody>): Downloader = NormalDownloader()
}

/**
 * Writes the whole body to the task's file (through a temporary file renamed at the end),
 * reporting progress about every 64 KiB.
 */
class NormalDownloader : Downloader {
    override fun download(task: Task, response: Response<ResponseBody>): Flowable<Progress> {
        return Flowable.create<Progress>({ emitter ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                emitter.onError(HttpException(response))
                return@create
            }
            val dir = File(task.savePath)
            if (task.savePath.isNotEmpty() && !dir.exists()) dir.mkdirs()
            val target = File(dir, task.realSaveName())
            val tmp = File(dir, task.realSaveName() + ".download")
            val total = body.contentLength()
            val progress = Progress(0, total, total < 0)
            try {
                body.byteStream().use { input ->
                    tmp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var sinceLast = 0L
                        while (!emitter.isCancelled) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            progress.downloadSize += read
                            sinceLast += read
                            if (sinceLast >= 64 * 1024) {
                                sinceLast = 0
                                emitter.onNext(Progress(progress.downloadSize, total, total < 0))
                            }
                        }
                    }
                }
                if (emitter.isCancelled) {
                    tmp.delete()
                    return@create
                }
                if (target.exists()) target.delete()
                if (!tmp.renameTo(target)) {
                    tmp.copyTo(target, true)
                    tmp.delete()
                }
                emitter.onNext(Progress(progress.downloadSize, if (total < 0) progress.downloadSize else total, false))
                emitter.onComplete()
            } catch (e: Exception) {
                tmp.delete()
                emitter.tryOnError(e)
            }
        }, io.reactivex.BackpressureStrategy.LATEST)
    }
}
