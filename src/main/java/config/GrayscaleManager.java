package config;

import app.download.StatusBarHelper;

/**
 * The global "mourning grey" switch the SDK base activities read: on when every window is to be
 * grey (the theme's full grey mode set by the splash, or the site's full filter).
 */
public final class GrayscaleManager {

    private static final GrayscaleManager INSTANCE = new GrayscaleManager();

    private GrayscaleManager() {
    }

    public static GrayscaleManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return StatusBarHelper.getInstance().isEnabled();
    }
}
