package app.ui

import com.dravator.basic.dao.model.response.news.NewsItemBean

/**
 * Hands a feed list to the full-screen list screens it opens (too large for Intent extras): the
 * opener sets it, the opened screen reads it.
 */
object NewsListCache {

    private var newsList: List<NewsItemBean> = emptyList()

    fun setNewsList(list: List<NewsItemBean>?) {
        newsList = list?.toList() ?: emptyList()
    }

    fun getNewsList(): List<NewsItemBean> = newsList

    fun getItems(): List<NewsItemBean> = newsList
}
