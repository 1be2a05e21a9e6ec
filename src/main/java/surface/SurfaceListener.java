/*
 * Callback for the stages of a Surface's life: becoming available, changing size, updating and
 * being destroyed.
 */
package surface;

import android.view.Surface;

/**
 * @ClassName: SurfaceListener
 */
public interface SurfaceListener {
    void onSurfaceAvailable(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    void onSurfaceUpdated(Surface surface);

    boolean onSurfaceDestroyed(Surface surface);
}
