/*
 * Binds a news item with three pictures, setting the HTML title and read-state color, then loading
 * three cover images and a picture count badge. Each image slot falls back to the main cover when
 * its own URL is empty, so missing covers repeat the first image instead of staying blank.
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

class NewsHTThreePicHolder(adapter: NewsAtlasAdapter) : BaseItemHolder<NewsAtlasAdapter, XYBaseViewHolder, NewsItemBean>(
    adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val tv_pic_num = holder.getTextView(R.id.tv_pic_num)
        val iv_news_pic1 = holder.getImageView(R.id.iv_news_pic1)
        val iv_news_pic2 = holder.getImageView(R.id.iv_news_pic2)
        val iv_news_pic3 = holder.getImageView(R.id.iv_news_pic3)
        val tv_title = holder.getTextView(R.id.tv_title)
        tv_title.setText(Html.fromHtml(data.title))
        ReadStateColor.setReadColor(tv_title, data.id)
        // Without an articleBean, only the title and its color are updated.
        data.articleBean?.let {
            // mCoverImg1_s is preferred over mCoverImg_s, and this choice also feeds the two
            // fallbacks below.
            var url: String = if (TextUtils.isEmpty(it.mCoverImg1_s)) {
                it.mCoverImg_s
            } else {
                it.mCoverImg1_s
            }
            // Example: with only mCoverImg1_s set, all three views load that same URL.
            var url2: String = if (TextUtils.isEmpty(it.mCoverImg2_s)) {
                url
            } else {
                it.mCoverImg2_s
            }
            var url3: String = if (TextUtils.isEmpty(it.mCoverImg3_s)) {
                 url
            } else {
                it.mCoverImg3_s
            }
            ImageLoader.with(holder.context).placeholder(R.drawable.vc_default_image_4_3).load(url).into(iv_news_pic1)
            ImageLoader.with(holder.context).placeholder(R.drawable.vc_default_image_4_3).load(url2).into(iv_news_pic2)
            ImageLoader.with(holder.context).placeholder(R.drawable.vc_default_image_4_3).load(url3).into(iv_news_pic3)
            // A count above zero is shown as text; zero or a negative count hides the badge.
            if (it.pics > 0) {
                tv_pic_num.visibility = View.VISIBLE
                tv_pic_num.setText(it.pics.toString())
            } else {
                tv_pic_num.visibility = View.GONE
            }
        }
    }
}
