/*
 * Holds a single-choice department list. Callers replace the rows through updateDeptList, which
 * clears every selection flag. A tap records the row's id and name, flags only that row as
 * selected, redraws the list and reports the row to the registered listener. The fragment's own
 * deptList is the list shown, so updates made before initWidget appear once it runs.
 */
package priralor.politics

import adapters.DeptListAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorFragmentDeptListBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import listener.OnDeptSelectListener

class PriraLorDeptListFragment : BaseRecyclerFragment<PriralorFragmentDeptListBinding>() {

    private var listener: OnDeptSelectListener? = null

    @Volatile
    var clickedIndex = -1
    var deptName: String = ""
    var deptId: String = ""

    private val deptList = mutableListOf<PriraLorDeptData>()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.size_0)
                .build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return DeptListAdapter()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        adapter.setList(deptList)
    }

    fun setOnDeptSelectListener(listener: OnDeptSelectListener) {
        this.listener = listener
    }

    fun updateDeptList(deptList: List<PriraLorDeptData>?) {
        // A null argument keeps the current rows, while an empty list empties them.
        deptList ?: return
        // Cleared and refilled in place, then handed to the adapter, which keeps its own copy.
        this.deptList.clear()
        this.deptList.addAll(deptList)
        // Selections left over from earlier data are dropped, so no row starts highlighted.
        this.deptList.forEach { it.select = false }
        adapter?.setList(this.deptList)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        super.onItemClick(adapter, view, i)
        val deptData = adapter.getItem(i) as PriraLorDeptData
        deptId = deptData.id
        deptName = deptData.name
        // Tapping row 2 of four leaves select true at index 2 and false at indexes 0, 1 and 3.
        adapter.data.forEachIndexed { index: Int, d: Any? ->
            (d as PriraLorDeptData).select = index == i
        }
        adapter.notifyDataSetChanged()
        listener?.onDeptSelected(deptData, clickedIndex)
    }

}
