package app.advert;

import android.content.Context;

import app.config.AppConstants;
import app.download.SpUtils;

/**
 * Feature switches of this build (list layout, sticky and top-news counts) and the runtime
 * basic-function mode, which the user picks when declining the privacy terms and which is kept in
 * preferences under AppConstants.FIRST_BASIC_FUNCTION_KEY.
 */
public final class FeatureConfig {

    /** Layout index of the first channel's header: 1 shows sticky news on the banner. */
    public static final int DEFAULT_INDEX = 1;

    /** How many top news the channel header takes. */
    public static final int DEFAULT_PAGE_SIZE = 3;

    /** How many items a list pins at its top. */
    public static final int STICKY_COUNT = 3;

    private FeatureConfig() {
    }

    public static int getDefaultIndex() {
        return DEFAULT_INDEX;
    }

    public static int getDefaultPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    public static int getStickyCount() {
        return STICKY_COUNT;
    }

    /** Small-window video play is allowed. */
    public static boolean isAlwaysEnabled() {
        return true;
    }

    /** Poster sharing is offered. */
    public static boolean isEnabledFeature() {
        return true;
    }

    /** Colour carousel and float windows are allowed. */
    public static boolean isNotRestricted() {
        return true;
    }

    public static boolean isGifEnabled() {
        return !AppFlags.useStaticIcons();
    }

    public static boolean isFeatureDisabled() {
        return false;
    }

    /** True while the user runs the app in basic-function mode (privacy terms declined). */
    public static boolean isFirstBasicFunction(Context context) {
        return SpUtils.getBoolean(context, AppConstants.FIRST_BASIC_FUNCTION_KEY, false);
    }

    /** Basic-function mode shows plain lists only (no style cards). */
    public static boolean isSimpleMode(Context context) {
        return isFirstBasicFunction(context);
    }
}
