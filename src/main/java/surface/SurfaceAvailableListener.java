/*
 * Callback through which a ready Surface is handed to a listener.
 */
package surface;

import android.view.Surface;

/**
 * @ClassName: SurfaceAvailableListener
 */
public interface SurfaceAvailableListener {
    void onSurfaceAvailable(Surface surface);
}
