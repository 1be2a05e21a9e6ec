/*
 * Binds live-stream product cards. It loads the picture with Glide and shows the name, the shop,
 * the current price and a struck-through old price. The buy button background and the current
 * price use the theme colour.
 */
package ui.adapter

import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.model.response.live.LiveBusinessData
import com.dravator.basic.news.R

class LiveBusinessAdapter : BaseQuickAdapter<LiveBusinessData, XYBaseViewHolder>(
    R.layout.item_live_business,
    null
) {
    override fun convert(holder: XYBaseViewHolder, item: LiveBusinessData) {
        Glide.with(holder.context).load(item.pic).placeholder(R.drawable.vc_default_image_1_1).into(holder.getImageView(R.id.ivPic))
        holder.setTextOrHide(R.id.tvName,item.name)
        holder.setTextOrHide(R.id.tvShop,item.shop)
        // The yuan sign is prepended before the call, so the text passed is never empty, even for
        // a missing price.
        holder.setTextOrHide(R.id.tvPrice,"¥"+item.prize)
        holder.setTextOrHide(R.id.tvPriceFake,"¥"+item.prizeFake)
        // Adds strike-through while keeping the existing paint flags.
        holder.getTextView(R.id.tvPriceFake).paint.flags = holder.getTextView(R.id.tvPriceFake).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // The theme colour comes from a string resource and is parsed with Color.parseColor, which
        // throws if the string is not a valid colour.
        holder.setBackgroundColor2(R.id.tvBuy,Color.parseColor(holder.context.getString(R.string.o2o_theme_color)))

        holder.setTextColor(R.id.tvPrice,Color.parseColor(holder.context.getString(R.string.o2o_theme_color)))

    }
}
