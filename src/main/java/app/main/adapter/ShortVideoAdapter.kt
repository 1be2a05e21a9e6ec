/*
 * Binds short video items through view binding, showing the cover image, the like count and an
 * unliked icon. The like count is read from the shared propertiesMap, looked up by item id. A
 * partial rebind with LIKE_PAYLOAD refreshes only the count text. To update a count, callers
 * change the map and then notify with that payload.
 */
package app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.ViewBindingAdapter
import app.download.CountFormatUtils
import com.bumptech.glide.Glide
import com.dravator.basic.core.adapter.VBViewHolder
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.LayoutChannelVideoItemBinding

/**
 * The map is read on every bind, so changes to it show up on the next full or LIKE_PAYLOAD rebind.
 */
class ShortVideoAdapter(private val propertiesMap: HashMap<String, NewsPropertiesBean>): ViewBindingAdapter<NewsItemBean, LayoutChannelVideoItemBinding>() {


    override fun convert(holder: VBViewHolder<LayoutChannelVideoItemBinding>, item: NewsItemBean) {
        Glide.with(context).load(item.articleBean.mCoverImg_s).into(holder.binding.coverIv)
        updateLikeCount(holder, item)
        // A full bind always resets the icon to unliked. The LIKE_PAYLOAD path leaves the icon
        // alone.
        holder.binding.likeIv.setImageResource(R.drawable.ic_unpraise_white_30)
    }

    override fun convert(
        holder: VBViewHolder<LayoutChannelVideoItemBinding>,
        item: NewsItemBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // Payloads that are not Int, or not LIKE_PAYLOAD, are ignored.
                if (payload is Int) {
                    if (payload == LIKE_PAYLOAD) {
                        updateLikeCount(holder, item)
                    }
                }
            }
        }
    }

    private fun updateLikeCount(holder: VBViewHolder<LayoutChannelVideoItemBinding>, item: NewsItemBean) {
        var likeCount = ""
        // With no entry, or a praiseCount of 0 or less, the text stays empty. Otherwise
        // CountFormatUtils formats the count.
        val newsPropertiesBean = propertiesMap[item.id]
        if (newsPropertiesBean != null) {
            if (newsPropertiesBean.praiseCount > 0) {
                likeCount = CountFormatUtils.format(newsPropertiesBean.praiseCount.toLong())
            }
        }
        holder.binding.likeNumTv.setText(likeCount)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LayoutChannelVideoItemBinding {
        // attachToParent is false because the RecyclerView attaches item views itself.
        val inflate = LayoutChannelVideoItemBinding.inflate(inflater, parent, false)
        return inflate
    }

    companion object{
        const val LIKE_PAYLOAD = 666
    }
}
