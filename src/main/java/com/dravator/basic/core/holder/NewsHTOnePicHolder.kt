/*
 * Binds a news item with one cover picture, setting the HTML title, its read-state color, the
 * cover image and a picture count badge.
 */
package com.dravator.basic.core.holder

import app.adapter.NewsAtlasAdapter
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.NewsItemBean
import app.download.ImageLoader
import app.holder.BaseItemHolder
import app.advert.ReadStateColor

class NewsHTOnePicHolder(adapter: NewsAtlasAdapter?) : BaseItemHolder<NewsAtlasAdapter, XYBaseViewHolder, NewsItemBean>(
    adapter){

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val tv_title = holder.getTextView(R.id.tv_title)
        tv_title.setText(Html.fromHtml(data.title))
        ReadStateColor.setReadColor(tv_title, data.id)
        val iv_news_pic1 = holder.getImageView(R.id.iv_news_pic1)
        val tv_pic_num = holder.getTextView(R.id.tv_pic_num)
        // Without an articleBean, the image and count views are not touched.
        data.articleBean?.let {
            // The first cover is preferred; an empty or null mCoverImg1_s falls back to
            // mCoverImg_s.
            val url = if (TextUtils.isEmpty(it.mCoverImg1_s)) {
                it.mCoverImg_s
            } else {
                it.mCoverImg1_s
            }
            ImageLoader.with(holder.context).placeholder(R.drawable.vc_default_image_4_3).load(url).into(iv_news_pic1)
            // Example: pics of 5 shows "5"; 0 or less hides the badge.
            if (it.pics > 0) {
                tv_pic_num.visibility = View.VISIBLE
                tv_pic_num.setText(it.pics.toString())
            } else {
                tv_pic_num.visibility = View.GONE
            }
        }
    }
}
