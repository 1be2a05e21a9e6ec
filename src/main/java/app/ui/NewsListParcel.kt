/*
 * Keeps one shared list of news items and hands out copies made by writing each item into a Parcel
 * and reading it back, so callers get fresh instances rather than the cached objects; copyNews
 * returns an empty list until cacheNews has been called.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.dao.model.response.news.NewsItemBean

object NewsListParcel {

    fun <T : Parcelable> cloneParcelable(objectToClone: T): T? {
        var source: Parcel? = null
        try {
            source = Parcel.obtain()
            source.writeParcelable(objectToClone, 0)
            // Rewind to the start so the read sees the object that was just written.
            source.setDataPosition(0)
            return source.readParcelable(objectToClone.javaClass.classLoader)
        } finally {
            source?.recycle()
        }
    }

    fun copyNews(): MutableList<NewsItemBean> {
        val list = mutableListOf<NewsItemBean>()
        // An item whose clone comes back null is skipped rather than failing the whole copy.
        cachedNews?.forEach { news ->
            cloneParcelable(news)?.let { copy ->
                list.add(copy)
            }
        }
        return list
    }


    private var cachedNews: List<NewsItemBean>? = null

    fun cacheNews(newsList: List<NewsItemBean>) {
        cachedNews = newsList
    }
}
