package app.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Where a state layout's target sat before it was taken out: its context, its parent (null when it
 * had none), the target itself and its index in the parent.
 */
public class LoadInfo {

    private final Context context;
    private final ViewGroup parentView;
    private final View oldContent;
    private final int childIndex;

    public LoadInfo(Context context, ViewGroup parentView, View oldContent, int childIndex) {
        this.context = context;
        this.parentView = parentView;
        this.oldContent = oldContent;
        this.childIndex = childIndex;
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public View getOldContent() {
        return oldContent;
    }

    public int getChildIndex() {
        return childIndex;
    }
}
