/*
 * Lists channels as selectable locations with a text filter. The base adapter's data holds the
 * full list given to setList, and a private list holds the rows now shown. The filter searches the
 * full list and swaps its result into the shown list. Binding, item count and getFilteredItem all
 * read the shown list, so positions refer to filtered rows.
 */
package app.main.adapter

import android.graphics.drawable.Drawable
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R

class LocationAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_select_location, null){
    var icon: Drawable? = null
    /**
     * Rows currently displayed, replaced by setList and by each published filter result.
     */
    private var items: List<ChannelBean> = mutableListOf()

    override fun convert(viewHolder: BaseViewHolder, item: ChannelBean) {
        // The row is taken from the shown list by position rather than from the passed item, so a
        // filtered row shows its own channel.
        val realItem = items[viewHolder.bindingAdapterPosition]
        val tvName = viewHolder.getView<TextView>(R.id.tv_name)
        tvName.text = realItem.name
        // The marker is loaded once, on the first bind, and tinted to the name's text colour.
        // Every selected row then shares it.
        if (icon == null) {

            icon = context.resources.getDrawable(R.drawable.ic_qiqu_location)
            icon?.apply {
                // 这一步必须要做,否则不会显示.
                setBounds(0, 0, minimumWidth, minimumHeight)
                DrawableCompat.setTint(this, tvName.currentTextColor);
            }
        }

        if (realItem.selected) {
            tvName.setCompoundDrawables(null, null, icon, null)
        }else{
            tvName.setCompoundDrawables(null, null, null, null)
        }
    }


    override fun setList(list: Collection<ChannelBean>?) {
        super.setList(list)
        items = list as List<ChannelBean>
    }

    override fun getDefItemCount(): Int {
        return items.size
    }

    fun getFilteredItem(@IntRange(from = 0) position: Int): ChannelBean {
        return items[position]
    }

    fun getFilter(): Filter? {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults? {
                val input = charSequence.toString()
                val result: List<ChannelBean>
                // An empty query restores the full data list. Otherwise names are matched by
                // case-sensitive substring, so "Bei" matches "Beijing" but not "beijing".
                if (input.isEmpty()) {
                    result = data
                } else {
                    val filterList: MutableList<ChannelBean> = ArrayList<ChannelBean>()
                    val objects = data
                    for (`object` in objects) {
                        val name = `object`.name
                        if (name.contains(input)) {
                            filterList.add(`object`)
                        }
                    }
                    result = filterList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(sequence: CharSequence?, filterResults: FilterResults) {
                items = filterResults.values as List<ChannelBean>
                notifyDataSetChanged()
            }
        }
    }

}
