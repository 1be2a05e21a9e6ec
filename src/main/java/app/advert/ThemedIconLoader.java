package app.advert;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.io.File;

/**
 * Site-themed icons by file name. The theme's icons are downloaded with the theme into
 * AppThemeInstance.getNavIconPath(); an icon not there leaves the view as it is.
 */
public final class ThemedIconLoader {

    private ThemedIconLoader() {
    }

    public static void setIconResourceName(ImageView view, String name) {
        if (view == null || TextUtils.isEmpty(name)) {
            return;
        }
        File file = new File(AppThemeInstance.getInstance().getNavIconPath(), name);
        if (file.isFile()) {
            Glide.with(view).load(file).into(view);
        }
    }

    public static void loadIcon(ImageView view, String name) {
        setIconResourceName(view, name);
    }
}
