/*
 * Empty-state view for no data, inflated from its own layout.
 */
package app.ui.empty;

import com.dravator.xinhuasdk.R;

public class EmptyNoDataView extends BaseEmptyView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_no_data;
    }
}
