package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.widget.DisplayUtils;

/**
 * Ratio-aware image display: a view is sized to a width:height ratio such as "16:9", "4:3" or
 * "1:1" (the theme's list ratio or a fixed one) and shows the placeholder of that ratio until the
 * picture is loaded.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Parses "w:h"; null when the text is not a ratio. */
    private static float[] parseRatio(String ratio) {
        if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
            return null;
        }
        String[] parts = ratio.split(":");
        if (parts.length != 2) {
            return null;
        }
        try {
            float w = Float.parseFloat(parts[0].trim());
            float h = Float.parseFloat(parts[1].trim());
            if (w <= 0 || h <= 0) {
                return null;
            }
            return new float[]{w, h};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The placeholder drawable for a ratio; 16:9 when the ratio has none of its own. */
    public int getPlaceholder(String ratio) {
        if (ratio == null) {
            return R.drawable.vc_default_image_16_9;
        }
        switch (ratio.trim()) {
            case "1:1":
                return R.drawable.vc_default_image_1_1;
            case "3:1":
                return R.drawable.vc_default_image_3_1;
            case "3:2":
                return R.drawable.vc_default_image_3_2;
            case "4:1":
                return R.drawable.vc_default_image_4_1;
            case "4:3":
                return R.drawable.vc_default_image_4_3;
            case "9:16":
            case "5:8":
            case "3:4":
                return R.drawable.vc_default_image_9_16;
            default:
                return R.drawable.vc_default_image_16_9;
        }
    }

    /** Sets the view's height from its width (laid out, or the width in its layout params). */
    private void applyRatio(View view, String ratio) {
        float[] wh = parseRatio(ratio);
        if (view == null || wh == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = view.getWidth() > 0 ? view.getWidth() : (lp != null ? lp.width : 0);
        if (width > 0 && lp != null) {
            int height = Math.round(width * wh[1] / wh[0]);
            if (lp.height != height) {
                lp.height = height;
                view.setLayoutParams(lp);
            }
        } else {
            // not measured yet (match_parent / weight): size it once the width is known
            view.post(() -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (view.getWidth() > 0 && params != null) {
                    params.height = Math.round(view.getWidth() * wh[1] / wh[0]);
                    view.setLayoutParams(params);
                }
            });
        }
    }

    /** Sizes the view to the ratio and shows the ratio's placeholder. */
    public void displayImage(Context context, ImageView imageView, String ratio) {
        if (imageView == null) {
            return;
        }
        applyRatio(imageView, ratio);
        imageView.setImageResource(getPlaceholder(ratio));
    }

    /**
     * Same as {@link #displayImage(Context, ImageView, String)}, with rounded corners of radiusDp
     * when type is a rounded type (2) and the view rounds itself.
     */
    public void displayImage(Context context, ImageView imageView, int type, String ratio, int radiusDp) {
        if (imageView == null) {
            return;
        }
        if (imageView instanceof RCImageView) {
            ((RCImageView) imageView).setRadius(type == app.download.ImageLoader.TYPE_ROUNDED
                ? (int) DisplayUtils.dpToPx(context, radiusDp) : 0);
        }
        displayImage(context, imageView, ratio);
    }

    /** Shows the default placeholder in the view until its picture is loaded. */
    public void apply(Context context, ImageView imageView) {
        displayImage(context, imageView, null);
    }

    public void display(Context context, ImageView imageView, int type, String ratio, int radiusDp) {
        displayImage(context, imageView, type, ratio, radiusDp);
    }

    /**
     * A ratio ("16:9") sizes the view and shows its placeholder; anything else is taken as the
     * picture's url and loaded.
     */
    public void loadImage(Context context, ImageView imageView, String ratioOrUrl) {
        if (parseRatio(ratioOrUrl) != null) {
            displayImage(context, imageView, ratioOrUrl);
        } else {
            app.download.ImageLoader.load(app.download.ImageLoader.TYPE_NORMAL, context, imageView, ratioOrUrl);
        }
    }

    /**
     * Sizes the view to a share of the screen width: (screen width - marginDp) / columns wide and
     * tall by the ratio (16:9 when the ratio is not valid).
     */
    public void resizeByRatio(Context context, View view, int columns, String ratio, int marginDp) {
        if (view == null) {
            return;
        }
        float[] wh = parseRatio(ratio);
        if (wh == null) {
            wh = new float[]{16, 9};
        }
        int screenWidth = (int) DisplayUtils.getScreenWidth(context);
        int width = (screenWidth - (int) DisplayUtils.dpToPx(context, marginDp)) / Math.max(1, columns);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, 0);
        }
        lp.width = width;
        lp.height = Math.round(width * wh[1] / wh[0]);
        view.setLayoutParams(lp);
    }

    /**
     * Shows the placeholder on a player's cover picture (its "thumbImage" view) until the cover is
     * loaded; type is the image type of app.download.ImageLoader (rounded types get corners).
     */
    public void showCover(Context context, View player, int type) {
        if (player == null) {
            return;
        }
        View cover = player.findViewById(R.id.thumbImage);
        if (cover instanceof ImageView) {
            displayImage(context, (ImageView) cover, type, null, 0);
        }
    }
}
