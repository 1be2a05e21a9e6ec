// Stand-in for the PhotoView fork cn.bluemobi.dylan.photoview.library.PhotoViewAttacher (no artifact served): its tap listener interfaces.
package cn.bluemobi.dylan.photoview.library;

import android.view.View;

public final class PhotoViewAttacher {
    private PhotoViewAttacher() {
    }

    /** Tap on the photo; x and y are fractions (0..1) of the displayed photo's width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /** Tap anywhere on the view; x and y are in view pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
