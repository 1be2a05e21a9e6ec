/*
 * Lets the user pick one value from a list supplied by the caller and returns it as the activity
 * result. initBundle reads the title and list from KEY_TITLE and KEY_LIST. initWidget shows them
 * through the adapter from createAdapter. A tap sends back the chosen item and its position with
 * RESULT_OK, then closes the screen.
 */
package net.dravator.priralor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorFragmentDeptListBinding

import com.chad.library.adapter.base.BaseQuickAdapter

import adapters.GyQmpValueAdapter

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class PriraLorSelectValueActivity: BaseRecyclerViewActivity<PriralorFragmentDeptListBinding>() {
    var title = ""
    /**
     * Empty defaults keep initWidget working when no bundle or list arrives.
     */
    var items: List<PriraLorValueData> = ArrayList()
    /**
     * A null bundle keeps the defaults; a missing key falls back to an empty title or list.
     */
    override fun initBundle(bundle: Bundle?): Boolean {
        bundle?.let {
            title = it.getString(KEY_TITLE) ?: ""
            items = it.getParcelableArrayList(KEY_LIST) ?: ArrayList()
        }
        return super.initBundle(bundle)
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle(title)
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) {
            onBackClick(it)
        }

        // An empty list leaves the adapter as it was.
        if (items.isNotEmpty()) {
            recyclerAdapter.setList(items)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Divider thickness comes from the size_0 dimension resource.
        return HorizontalDividerItemDecoration.Builder(mContext)
            .sizeResId(R.dimen.size_0)
            .build()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return GyQmpValueAdapter()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // When getItem yields null, no result is set and the screen stays open.
        adapter.getItem(position)?.let {
            val data = Intent()
            // The cast throws if the adapter holds anything other than PriraLorValueData.
            data.putExtra(KEY_SELECT_DATA, it as PriraLorValueData)
            // The form that opened this list reads the chosen position.
            data.putExtra("index", position)
            // The caller reads the choice under KEY_SELECT_DATA.
            setResult(RESULT_OK, data)
            // Closing right after setResult delivers the data to the caller.
            finish()
        }
    }


    /**
     * Callers must use these keys for the title and list extras.
     */
    companion object {
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_LIST = "KEY_LIST"
        const val KEY_SELECT_DATA = "KEY_SELECT_DATA"
    }
}
