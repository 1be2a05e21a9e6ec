/*
 * Supplies the load-more footer for BRVAH adapters. getRootView inflates the library's footer
 * layout, and each getter returns the child view that the base class shows for the loading,
 * complete, end or fail state. Every id must exist in that inflated layout, because each view is
 * looked up through the holder.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import app.util.inflateView
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuickLoadMoreView : BaseLoadMoreView() {
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        return parent.inflateView(R.layout.brvah_quick_view_load_more)
    }
}
