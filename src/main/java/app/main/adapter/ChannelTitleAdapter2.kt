/*
 * Supplies a MagicIndicator navigator with one title view per channel and links taps on it back to
 * the ViewPager2. Each title is inflated from a layout holding a thumbnail, a cover image and the
 * channel name. A per-title listener restyles it as the navigator reports selection: bold, theme
 * red, a 48dp visible cover and full opacity when selected; plain, half-black, a hidden 42dp cover
 * and half opacity otherwise. No indicator is drawn under the titles.
 */
package app.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.jetbrains.anko.textColor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ChannelTitleAdapter2(private val viewPager2: ViewPager2,private val channels:List<ChannelBean>?) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // A null channel list counts as zero, so the navigator builds no titles.
        return channels?.size?:0
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val pagerTitleView = CommonPagerTitleView(context)
        // Inflated without a parent, so the layout's root layout_* attributes are not applied.
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_flycard_indicator, null)
        pagerTitleView.setContentView(itemView)
        // The `!!` makes a layout missing any of these ids fail here rather than later.
        val titleTv = itemView.findViewById<TextView>(R.id.tv_title)!!
        val coverImg = itemView.findViewById<ImageView>(R.id.iv_img_cover)!!
        val img = itemView.findViewById<ImageView>(R.id.iv_img)!!
        // The placeholder shows while the thumbnail loads.
        Glide.with(img.context).load(channels?.get(index)?.thumb).placeholder(R.drawable.vc_default_image_1_1).into(img)
        titleTv.text = channels?.get(index)?.name
        pagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {

            override fun onSelected(index: Int, totalCount: Int) {
                titleTv.paint.isFakeBoldText = true
                titleTv.textColor = ContextCompat.getColor(titleTv.context, R.color.color_theme_red)
                coverImg.visibility = View.VISIBLE
                // The params are reassigned rather than only mutated, because assigning them is
                // what requests a new layout pass for the resized cover.
                val mParams = coverImg.layoutParams
                mParams.width = SizeUtils.dp2px(48f)
                mParams.height = SizeUtils.dp2px(48f)
                coverImg.layoutParams = mParams
                itemView.alpha = 1f
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                titleTv.paint.isFakeBoldText = false
                titleTv.textColor = ContextCompat.getColor(titleTv.context, R.color.black_p50)
                // INVISIBLE keeps the cover's 42dp slot in the layout, unlike GONE.
                coverImg.visibility = View.INVISIBLE
                val mParams = coverImg.layoutParams
                mParams.width = SizeUtils.dp2px(42f)
                mParams.height = SizeUtils.dp2px(42f)
                coverImg.layoutParams = mParams
                itemView.alpha = 0.5f
            }

            // Scroll progress is ignored, so the style changes only when selection changes.
            override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}
            override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}
        })
        // Each title captures its own index, so a tap moves the pager to the matching page.
        pagerTitleView.setOnClickListener {
            viewPager2.currentItem = index
        }
        return pagerTitleView
    }

    /**
     * Returning null means no indicator line is drawn.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
