/*
 * Binds news items into rows of a 24-hour timeline. Each row shows the publish time (marked as
 * yesterday when it falls on the previous day), the title, an optional summary and an optional
 * cover image, with the time and ring tinted in the theme colour. A full bind goes through
 * convert(holder, item). A payload update only re-applies the title's read-state colour through
 * bindTitleTag.
 */
package app.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.advert.DateUtil
import app.advert.ReadStateColor
import app.download.ImageLoader
import app.widget.TextStyleHelper
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.R
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean

/**
 * 24小时适配器
 */
class TwentyFourHoursAdapter : BaseQuickAdapter<NewsItemBean, XYBaseViewHolder>(R.layout.news_item_24_hour) {

    /**
     * The theme colour is read once, when the adapter is built, so every row bound later uses that
     * same value.
     */
    val themeColor = AppThemeInstance.getInstance().themeBaseColor

    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean) {
        val ll_content: LinearLayout = holder.getView(R.id.ll_content)
        val tv_time: TextView = holder.getTextView(R.id.tv_time)
        val tv_title: TextView = holder.getTextView(R.id.tv_title)
        val tv_description: TextView = holder.getTextView(R.id.tv_description)
        val iv_img: ImageView = holder.getImageView(R.id.iv_img)
        val iv_ring: ImageView = holder.getImageView(R.id.iv_ring)

        // The yesterday check and the HH:mm text both come from publishTime. For example, an item
        // published at 23:40 on the previous day shows the yesterday_time string filled with
        // 23:40, while one from today shows just 23:40.
        val isYesterday = DateUtil.isYesterday(DateUtil.toDate(item.publishTime))
        val time = DateUtil.formatTime(item.publishTime, "HH:mm")
        tv_time.text = if (isYesterday) tv_time.context.getString(R.string.yesterday_time, time) else time
        TextStyleHelper.setTextColor(tv_time, themeColor)
        iv_ring.setColorFilter(themeColor)

        tv_title.text = item.title
        bindTitleTag(holder, item)

        val summary = item.summary
        tv_description.text = summary
        tv_description.isVisible = !TextUtils.isEmpty(summary)
        // The bottom padding is 15dp when the summary is empty and 12dp when it has text,
        // converted to pixels.
        ll_content.setPadding(0, 0, 0, SizeUtils.dp2px(if (TextUtils.isEmpty(summary)) 15f else 12f))

        var url = item.mCoverImg_s
        // List pattern 3 takes its cover from the article
        if (item.mListpattern == 3) {
            url = item.articleBean.coverImg1_s
        }
        // This only sets visibility; the load below runs either way, so a hidden view still
        // receives the placeholder.
        if (url.isNullOrEmpty()) {
            iv_img.isVisible = false
        } else {
            iv_img.isVisible = true
        }
        ImageLoader.with(this.context).placeholder(R.drawable.vc_default_image_4_3).load(url).into(iv_img)
    }

    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // The payload contents are ignored; each payload triggers one title recolour.
        payloads.forEach {
            bindTitleTag(holder, item)
        }
    }

    /**
     * Colours the title by the read state that ReadStateColor keeps for the item id, shared by
     * full and payload binds.
     */
    fun bindTitleTag(holder: XYBaseViewHolder, bean: NewsItemBean) {
        ReadStateColor.setReadColor(holder.getTextView(R.id.tv_title), bean.id)
    }

    /** Header rows before the first item. */
    fun getHeaderCount(): Int = headerLayoutCount
}
