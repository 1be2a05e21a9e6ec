/*
 * Empty-state view for loading, inflated from the loading layout.
 */
package app.ui.empty;

import com.dravator.xinhuasdk.R;

public class EmptyLoadingView extends BaseEmptyView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_loading;
    }
}
