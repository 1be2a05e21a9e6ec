/*
 * Glide listener that puts the target ImageView on a software layer when a PictureDrawable loads
 * and clears the layer when the load fails.
 */
package svg;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgRequestListener implements RequestListener<PictureDrawable> {

    /**
     * The target must be an ImageViewTarget wrapping an ImageView, or the casts throw
     * ClassCastException.
     */
    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        // Returning false lets Glide still set the drawable on the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(ImageView.LAYER_TYPE_NONE, null);
        // Returning false lets Glide still apply its error handling to the target.
        return false;
    }
}
