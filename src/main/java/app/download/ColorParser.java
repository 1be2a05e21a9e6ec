package app.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Colours from the theme's strings, rounded shape backgrounds built in code, and drawables found
 * by their resource name.
 */
public class ColorParser {

    /**
     * Parses "#RRGGBB", "#AARRGGBB", "#RGB", colour names and "rgb(r,g,b)" / "rgba(r,g,b,a)"
     * (alpha 0-1); 0 (transparent) when the text is empty or not a colour.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        String text = color.trim();
        try {
            if (text.startsWith("#") && text.length() == 4) {
                char r = text.charAt(1), g = text.charAt(2), b = text.charAt(3);
                text = "#" + r + r + g + g + b + b;
            } else if (text.startsWith("rgb")) {
                String[] parts = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')')).split(",");
                int r = Integer.parseInt(parts[0].trim());
                int g = Integer.parseInt(parts[1].trim());
                int b = Integer.parseInt(parts[2].trim());
                int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                return Color.argb(a, r, g, b);
            }
            return Color.parseColor(text);
        } catch (RuntimeException e) {
            Logger2.log("ColorParser", "not a colour: " + color);
            return 0;
        }
    }

    public static int parse(String color) {
        return parseColor(color);
    }

    /**
     * A rectangle with rounded corners: fill colour, and a stroke when strokeWidth is above 0.
     */
    public static Drawable createGradientDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public static Drawable createDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createGradientDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static Drawable createRoundRectDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createGradientDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static Drawable createShape(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createGradientDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static Drawable createShapeDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createGradientDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static Drawable createStrokeDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createGradientDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static Drawable getRoundDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createGradientDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    /**
     * A mutable, tintable copy of the drawable resource; null when it does not exist.
     */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        return drawable == null ? null : DrawableCompat.wrap(drawable.mutate());
    }

    /**
     * The id of the drawable (or mipmap) with this name in the app's package; 0 when there is
     * none.
     */
    public static int getDrawableId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }

    public static int getResourceId(Context context, String name) {
        return getDrawableId(context, name);
    }

    public static int resolveResourceId(Context context, String name) {
        return getDrawableId(context, name);
    }

    /**
     * The bundled drawable a thumb value names (a resource name, optionally as "res://name" or
     * with a file extension); null when the value is a URL or names no resource.
     */
    public static Drawable parseDrawable(Context context, String thumb) {
        if (TextUtils.isEmpty(thumb) || thumb.startsWith("http://") || thumb.startsWith("https://")) {
            return null;
        }
        String name = thumb.startsWith("res://") ? thumb.substring("res://".length()) : thumb;
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        int id = getDrawableId(context, name);
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /**
     * The app's launcher icon as a bitmap.
     */
    public static Bitmap getAppIcon(Activity activity) {
        Drawable icon = activity.getApplicationInfo().loadIcon(activity.getPackageManager());
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        int w = Math.max(icon.getIntrinsicWidth(), 1);
        int h = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, w, h);
        icon.draw(canvas);
        return bitmap;
    }
}
