/*
 * Shows or hides a view supplied at construction; hiding uses INVISIBLE, so the view keeps its
 * layout space. When that view is null, getInflatedView inflates with the 0 layout id.
 */
package app.ui.empty;

import android.content.Context;
import android.view.View;

public class EmptyVisibilityView extends BaseEmptyView {

    public EmptyVisibilityView(View view, Context context, EmptyRetryListener listener) {
        super(view, context, listener);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void hide() {
        getInflatedView().setVisibility(View.INVISIBLE);
    }

    public void show() {
        getInflatedView().setVisibility(View.VISIBLE);
    }

    public void setVisible(boolean visible) {
        getInflatedView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
