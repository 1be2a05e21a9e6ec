/*
 * Shows events through a grid adapter and turns on auto refresh after the base setup. It passes
 * each requested page of grid results from the view model to handleResult.
 */
package priralor.politics

import adapters.EventGridAdapter
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter

class PriraLorEventGridFragment : PriraLorEventBaseFragment() {

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return EventGridAdapter(context, true)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        setAutoRefresh(true)
    }

    override fun observeData() {
        viewModel().getEventGrid(pageNum).observe(this, {
            handleResult(it)
        })
    }

}
