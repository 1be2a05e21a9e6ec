/*
 * Static helper that returns the string array stored under an array resource id, read through the
 * given context's resources.
 */
package res;

import android.content.Context;

import androidx.annotation.ArrayRes;

/**
 * Resource look-ups.
 */
public final class ResUtils {
    private ResUtils() {
    }

    public static String[] getStringArray(Context context, @ArrayRes int id) {
        return context.getResources().getStringArray(id);
    }
}
