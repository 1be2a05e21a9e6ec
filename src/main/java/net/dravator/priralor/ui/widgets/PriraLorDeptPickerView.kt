package net.dravator.priralor.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.DeptListAdapter
import net.dravator.priralor.ui.activity.PriraLorQuestionSubmitActivity
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData

/**
 * Picks the accepting department of a 问政 question: a list of departments; a department with
 * sub-departments opens them in the next column, one without is the choice and goes to the
 * hosting question form (setDeptPickerData) with its name and id.
 */
class PriraLorDeptPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setNetSourceData(list: List<PriraLorDeptData>?) {
        removeAllViews()
        addColumn(list ?: emptyList(), 0)
    }

    private fun addColumn(list: List<PriraLorDeptData>, level: Int) {
        // Columns right of the tapped one are replaced.
        while (childCount > level) {
            removeViewAt(childCount - 1)
        }
        if (list.isEmpty()) return
        list.forEach { it.select = false }
        val adapter = DeptListAdapter()
        adapter.setList(list)
        val column = RecyclerView(context)
        column.layoutManager = LinearLayoutManager(context)
        column.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val dept = adapter.getItem(position)
            adapter.data.forEachIndexed { index, d -> d.select = index == position }
            adapter.notifyDataSetChanged()
            val children = dept.children
            if (children.isNullOrEmpty()) {
                while (childCount > level + 1) {
                    removeViewAt(childCount - 1)
                }
                (context as? PriraLorQuestionSubmitActivity)?.setDeptPickerData(dept.name ?: "", dept.id ?: "")
            } else {
                addColumn(children, level + 1)
            }
        }
        addView(column, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }
}
