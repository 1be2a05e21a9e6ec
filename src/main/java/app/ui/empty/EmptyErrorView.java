/*
 * Empty-state view for errors, inflated from the error layout.
 */
package app.ui.empty;

import com.dravator.xinhuasdk.R;

public class EmptyErrorView extends BaseEmptyView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_error;
    }
}
