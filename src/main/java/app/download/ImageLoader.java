/*
 * Loads images into views or bitmap targets through Glide, with an int type code choosing the
 * transformation. The private options method turns a code into RequestOptions, and request joins
 * it to Glide.with(context).load(model); most public loaders go through these two, while the
 * radius-taking loaders build their own CenterCrop and RoundedCorners chain instead. Extra error
 * and placeholder options are applied after the type options, so both take effect. Request is a
 * chained builder that only stores settings in its fields and hands them to Glide when into runs,
 * so into must be the last call.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * The app's image loading over Glide. The int type picks the shape: 0 as is, 1 centre-crop,
 * 2 centre-crop with rounded corners, 3 circle, 5 fit-centre, 8 GIF.
 */
public class ImageLoader {
    /**
     * Codes 4, 6 and 7 have no constant and behave like 0 in options.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CENTER_CROP = 1;
    public static final int TYPE_ROUNDED = 2;
    public static final int TYPE_CIRCLE = 3;
    public static final int TYPE_FIT_CENTER = 5;
    public static final int TYPE_GIF = 8;
    /** Corner radius of type 2, in dp. */
    private static final float ROUND_RADIUS_DP = 4f;

    /**
     * Each call builds fresh options, so callers may add to the result without affecting other
     * loads.
     */
    private static RequestOptions options(Context context, int type) {
        RequestOptions options = new RequestOptions();
        // TYPE_GIF and any unknown code fall to the default and get no transformation; GIF
        // decoding comes from asGif in loadGif, not from here.
        switch (type) {
            case TYPE_CENTER_CROP:
                return options.transform(new CenterCrop());
            case TYPE_ROUNDED:
                // Converts the dp radius to pixels, e.g. density 2.75 gives round(11.0) = 11 px; a
                // density of 0.1 gives 0, which the max raises to 1 because RoundedCorners rejects
                // a radius of 0.
                int radius = Math.round(ROUND_RADIUS_DP * context.getResources().getDisplayMetrics().density);
                return options.transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
            case TYPE_CIRCLE:
                return options.transform(new CircleCrop());
            case TYPE_FIT_CENTER:
                return options.transform(new FitCenter());
            default:
                return options;
        }
    }

    /**
     * The model may be anything Glide accepts, such as a URL string, Uri, File or resource id; the
     * result is decoded as a Drawable.
     */
    private static RequestBuilder<Drawable> request(int type, Context context, Object model) {
        return Glide.with(context).load(model).apply(options(context, type));
    }

    public static void load(int type, Context context, ImageView imageView, String url) {
        request(type, context, url).into(imageView);
    }

    public static void loadImage(int type, Context context, ImageView imageView, Object model) {
        request(type, context, model).into(imageView);
    }

    /**
     * error shows when the load fails, placeholder while it runs (both drawable or colour
     * resources; 0 for none).
     */
    public static void loadImage(int type, Context context, ImageView imageView, Object model, int error, int placeholder) {
        RequestOptions extra = new RequestOptions();
        // A value of 0 means no resource, so the option is left unset rather than pointing at id
        // 0.
        if (error != 0) {
            extra = extra.error(error);
        }
        if (placeholder != 0) {
            extra = extra.placeholder(placeholder);
        }
        // The second apply merges onto the type options, keeping the type's transformation.
        request(type, context, model).apply(extra).into(imageView);
    }

    public static void loadImage(int type, Context context, ImageView imageView, String url, int placeholder) {
        // The one resource serves both while loading and on failure.
        loadImage(type, context, imageView, url, placeholder, placeholder);
    }

    public static void loadImageWithError(int type, Context context, ImageView imageView, String url, int error, int placeholder) {
        loadImage(type, context, imageView, url, error, placeholder);
    }

    public static void loadWithPlaceholder(int type, Context context, ImageView imageView, String url, int error, int placeholder) {
        loadImage(type, context, imageView, url, error, placeholder);
    }

    public static void loadImageWithPlaceholder(int type, Context context, ImageView imageView, String url, int placeholder) {
        loadImage(type, context, imageView, url, placeholder, placeholder);
    }

    /**
     * Centre-crop with corners of radius pixels (type 3 still gives a circle).
     */
    public static void loadRoundedImage(int type, Context context, ImageView imageView, String url, float radius) {
        // A circle ignores radius and uses the type options only.
        if (type == TYPE_CIRCLE) {
            request(type, context, url).into(imageView);
            return;
        }
        // The radius is rounded to whole pixels, e.g. 2.4f gives 2 and 0.3f gives 0, raised to 1.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(Math.round(radius), 1)))
                .into(imageView);
    }

    /**
     * Rounded corners of radius pixels, then the given transformation if any, with error and
     * placeholder resources.
     */
    @SuppressWarnings("unchecked")
    public static void loadImage(int type, Context context, ImageView imageView, String url, float radius,
                                 Transformation<Bitmap> transformation, int error, int placeholder) {
        // Glide runs the transformations in the order given, so an extra transformation works on
        // the already cropped and rounded bitmap.
        RequestOptions extra = transformation == null
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(Math.round(radius), 1)))
                : new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(Math.round(radius), 1)), transformation);
        if (error != 0) {
            extra = extra.error(error);
        }
        if (placeholder != 0) {
            extra = extra.placeholder(placeholder);
        }
        Glide.with(context).load(url).apply(extra).into(imageView);
    }

    /**
     * Plays an animated GIF resource in the view.
     */
    public static void loadGif(int type, Activity activity, ImageView imageView, int gifRes) {
        // asGif decodes the resource as an animated GifDrawable; type 8 adds no transformation.
        Glide.with(activity).asGif().load(gifRes).apply(options(activity, type)).into(imageView);
    }

    public static void loadBitmap(Class<Bitmap> clazz, int type, Context context, String url, SimpleTarget<Bitmap> target) {
        // The bitmap goes to the target's callback instead of a view, so the caller decides where
        // it is shown.
        Glide.with(context).asBitmap().load(url).apply(options(context, type)).into(target);
    }

    public static void load(Class<Bitmap> clazz, int type, Context context, String url, SimpleTarget<Bitmap> target) {
        loadBitmap(clazz, type, context, url, target);
    }

    /**
     * Cancels the view's load and frees its image.
     */
    public static void clear(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    /**
     * Cancels a running load (such as a playing GIF) on the view, so the image just set on it
     * stays; later loads on it follow the activity's lifecycle.
     */
    public static void attach(Activity activity, ImageView imageView) {
        // The drawable is read before clearing, because clearing resets the view's image.
        Drawable current = imageView.getDrawable();
        Glide.with(activity).clear(imageView);
        // Setting it back keeps the image on screen while the running load no longer updates it.
        imageView.setImageDrawable(current);
    }

    public static Request with(Context context) {
        return new Request(context);
    }

    /**
     * A chained load: with(context).placeholder(..).load(url).into(view).
     */
    public static class Request {
        private final Context context;
        /**
         * Null until load is called; Glide then receives null as the model.
         */
        private Object model;
        private boolean crossFade;
        private int scaleMode = TYPE_NORMAL;
        private boolean skipMemoryCache;
        private int placeholder;
        /**
         * When true, it overrides scaleMode in into.
         */
        private boolean circle;

        Request(Context context) {
            this.context = context;
        }

        public Request crossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        /** One of the type codes of ImageLoader. */
        public Request scaleMode(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        public Request skipMemoryCache(boolean skip) {
            this.skipMemoryCache = skip;
            return this;
        }

        public Request placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Request setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        /**
         * A placeholder given by kind rather than by resource; only resource ids show an image.
         */
        public Request setPlaceholderType(int placeholder) {
            return placeholder(placeholder);
        }

        public Request load(Object model) {
            this.model = model;
            return this;
        }

        public void into(ImageView imageView) {
            // The circle flag wins over scaleMode, so setCircle(true) with scaleMode(1) still
            // gives a circle.
            RequestOptions extra = options(context, circle ? TYPE_CIRCLE : scaleMode)
                    .skipMemoryCache(skipMemoryCache);
            if (skipMemoryCache) {
                // Skipping the memory cache also turns off the disk cache, so the image is fetched
                // again each time.
                extra = extra.diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            // Resource ids carry a package byte; small values are placeholder kinds, not drawables.
            if ((placeholder >>> 24) != 0) {
                // For example, id 0x7f080012 shifts to 0x7f and is used for both placeholder and
                // error, while a kind such as 2 shifts to 0 and leaves both unset.
                extra = extra.placeholder(placeholder).error(placeholder);
            }
            RequestBuilder<Drawable> builder = Glide.with(context).load(model).apply(extra);
            if (crossFade) {
                // Without this the new image replaces the placeholder at once.
                builder = builder.transition(DrawableTransitionOptions.withCrossFade());
            }
            builder.into(imageView);
        }
    }
}
