/*
 * Connects PhotoDetailFragment's photo view and progress bar to the views with ids photo_view and
 * progress_bar. The lookup throws if either is missing or of another type. unbind clears both
 * fields and the target.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class PhotoDetailFragment_ViewBinding implements Unbinder {
    public PhotoDetailFragment target;

    @UiThread
    public PhotoDetailFragment_ViewBinding(PhotoDetailFragment target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoDetailFragment target = this.target;
        // Only the first unbind succeeds; later calls find target null and throw
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are cleared, so the binding releases the fragment even as it
        // unbinds.
        this.target = null;

        target.photoView = null;
        target.progressBar = null;
    }
}
