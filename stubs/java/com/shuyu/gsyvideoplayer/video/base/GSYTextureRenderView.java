// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java 7.x/8.x, not served): plain stand-in with no playback.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Root of the player views: a FrameLayout with the container the video surface would go in. No
 * render view is created (nothing is decoded), so the surface callbacks only fire when called.
 */
public abstract class GSYTextureRenderView extends FrameLayout {

    protected Surface mSurface;

    protected ViewGroup mTextureViewContainer;

    public GSYTextureRenderView(Context context) {
        super(context);
    }

    public GSYTextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYTextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    public boolean onSurfaceDestroyed(Surface surface) {
        mSurface = null;
        return true;
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    /** No renderer in this stand-in: nothing is added to the surface container. */
    protected void addTextureView() {
    }

    /**
     * Id of a resource of the app's generated com.shuyu.gsyvideoplayer.R (all R classes of the build
     * share one id table), or 0 when that R or that name is absent.
     */
    protected static int resolveResId(String type, String name) {
        try {
            return Class.forName("com.shuyu.gsyvideoplayer.R$" + type).getField(name).getInt(null);
        } catch (Throwable e) {
            return 0;
        }
    }
}
