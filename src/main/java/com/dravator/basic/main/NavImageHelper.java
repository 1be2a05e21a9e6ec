/*
 * Loads navigation-bar icons with Glide, either from files in the theme's nav icon directory or
 * from drawables named "nav" plus the image name, optionally resizing them to a 30dp or 36dp
 * height. Scaled left and right icons add their widths to static counters through fitNavIcon; once
 * loadedCount reaches expectedCount, the middle icon is narrowed to fit beside twice the wider
 * side. Because this state is static and shared, a screen calls resetCounters and setExpectedCount
 * before loading icons. applyBackground chooses night colour, status-bar image, hpb image or theme
 * colour, in that order.
 */
package com.dravator.basic.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;

import app.advert.FeatureConfig;

import java.io.File;

import app.download.NightModeUtils;
import app.download.ColorParser;

public class NavImageHelper {
    /**
     * Holds the middle icon until enough side icons have loaded; layoutMiddleIcon clears it after
     * clamping.
     */
    public static ImageView middleView;
    /**
     * Side widths are pixel sums that include 12dp of spacing per icon; loadedCount counts
     * reported side icons, and expectedCount is 0 by default, so the first report already meets
     * the threshold.
     */
    public static int leftWidth = 0, rightWidth = 0, loadedCount = 0, expectedCount = 0;

    /**
     * Counts an icon without adding any width; it does not run the threshold check itself, which
     * happens at the next fitNavIcon call.
     */
    public static void markLoaded() {
        loadedCount++;
    }

    public static void addLeftWidth(int width) {
        // Each icon adds its width plus SizeUtils.dp2px(12.f) of spacing.
        leftWidth += width + SizeUtils.dp2px(12.f);
    }

    public static void addRightWidth(int width) {
        rightWidth += width + SizeUtils.dp2px(12.f);
    }

    /**
     * Called once a scaled icon has its final size: side icons add their width and count as
     * loaded, while the middle icon is only remembered and never counted.
     */
    public static void fitNavIcon(ImageView imageView) {
        // A width of 0 or less, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), falls back to
        // SizeUtils.dp2px(30.f) so unsized icons still count.
        int width = imageView.getLayoutParams().width <= 0 ? SizeUtils.dp2px(30.f) : imageView.getLayoutParams().width;
        if (isLeftNavIcon(imageView)) {
            loadedCount++;
            addLeftWidth(width);
        } else if (isRightNavIcon(imageView)) {
            loadedCount++;
            addRightWidth(width);
        } else if (imageView.getId() == R.id.iv_nav_top_middle) {
            middleView = imageView;
        }
        // If the middle icon has not arrived yet, layoutMiddleIcon does nothing, and the clamp
        // runs when a later fitNavIcon call registers it.
        if (loadedCount >= expectedCount) {
            layoutMiddleIcon();
        }
    }

    /**
     * Adds a header image only for position 0, with isOpenHpb equal to 1 and a non-empty hpbUrl; a
     * true return tells applyBackground to skip the colour.
     */
    public static boolean applyHpbBackground(ViewGroup viewGroup, @NonNull AppTheme appTheme, int position) {
        boolean needHasHpb = position == 0 && appTheme.getIsOpenHpb() == 1 && !TextUtils.isEmpty(appTheme.getHpbUrl());
        if (needHasHpb) {
            ImageView hpbImage = new ImageView(viewGroup.getContext());
            hpbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Index 0 places the image behind existing children, filling the parent in both
            // directions.
            viewGroup.addView(hpbImage, 0, new ViewGroup.LayoutParams(-1, -1));
            Glide.with(viewGroup.getContext()).load(appTheme.getHpbUrl()).into(hpbImage);
        }
        return needHasHpb;
    }

    /**
     * A plain substring test on the whole name: "a.gif" and "giftbox.png" match, "a.Gif" does not,
     * and it is always false when the GIF feature is off.
     */
    public static boolean isGifFile(String fileName) {
        return FeatureConfig.isGifEnabled() && (fileName.contains("gif") || fileName.contains("GIF"));
    }

    /**
     * Downloads the source to a file first, then decodes that file as an animated GIF into the
     * view; with resource true, the name is resolved to a drawable id. A failed load sets nothing
     * on the view.
     */
    public static void loadGif(ImageView imageView, String name, final Context context, boolean resource) {
        Glide.with(context).downloadOnly().load(resource ? ColorParser.getDrawableId(context, name) : name).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Glide.with(context).asGif().load(resource).into(imageView);
                return false;
            }
        }).preload();
    }

    /**
     * 执行绑定
     *
     * @param imageView  图片控件
     * @param imageName  图片文件名
     * @param scaleImage 是否需要适配图片宽高
     * @param connect    为true时高度36dp，否则30dp
     */
    public static void applyThemeImage(final ImageView imageView, String imageName, boolean scaleImage, final boolean connect) {
        // Icons are files under the theme's nav icon path, joined with the platform separator.
        String filePath = AppThemeInstance.getInstance().getNavIconPath() + File.separator + imageName;
        Uri imageUri = Uri.fromFile(new File(filePath));
        if (scaleImage) {
            Glide.with(imageView.getContext()).asBitmap().load(imageUri).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // E.g. at 3x density, 36dp is 108px, so a 200×100 bitmap gets width 108 × 200
                    // / 100 = 216, keeping its aspect ratio.
                    int imageHeight = SizeUtils.dp2px(connect ? 36.f : 30.f);
                    int imageWidth = imageHeight * bitmap.getWidth() / bitmap.getHeight();
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.width = imageWidth;
                    lp.height = imageHeight;
                    imageView.setLayoutParams(lp);
                    imageView.setImageBitmap(bitmap);
                    // Runs after the new width is set, so the side-width sums use the scaled size.
                    fitNavIcon(imageView);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            // Unscaled icons never call fitNavIcon, so they add no width and do not count toward
            // expectedCount.
            if (isGifFile(filePath)) {
                loadGif(imageView, filePath, imageView.getContext(), false);
            } else {
                imageView.setImageURI(imageUri);
            }
        }
    }

    /**
     * @param imageView  图片控件
     * @param imageName  图片名称
     * @param scaleImage 是否需要适配图片宽高
     * @param connect    为true时高度36dp，否则30dp
     */
    public static void applyNavImage(final ImageView imageView, String imageName, boolean scaleImage, final boolean connect) {
        String gifName = imageName;
        // Cuts at the first dot, so "back.png" becomes "back" and then "navback"; a name with no
        // dot makes indexOf return -1, and substring throws.
        imageName = imageName.substring(0, imageName.indexOf("."));
        Context context = imageView.getContext();
        imageName = "nav" + imageName;
        int imageId = ColorParser.getDrawableId(context, imageName);
        if (scaleImage) {
            Glide.with(context)
                    .asBitmap()
                    .load(imageId)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            int imageHeight = SizeUtils.dp2px(connect ? 36.f : 30.f);
                            int imageWidth = imageHeight * bitmap.getWidth() / bitmap.getHeight();
                            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                            lp.width = imageWidth;
                            lp.height = imageHeight;
                            imageView.setLayoutParams(lp);
                            imageView.setImageBitmap(bitmap);
                            fitNavIcon(imageView);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

        } else {
            // Tests the original name, because the stripped one no longer has its extension.
            if (isGifFile(gifName)) {
                loadGif(imageView, imageName, context, true);
            } else {
                imageView.setImageResource(imageId);
            }
        }
    }

    /**
     * All four loaders below pass connect as false, so icons scaled through them are always 30dp
     * high.
     */
    public static void loadThemeImage(final ImageView imageView, String imageName) {
        applyThemeImage(imageView, imageName, false, false);

    }

    public static void loadThemeImageScaled(final ImageView imageView, String imageName, boolean scaleImage) {
        applyThemeImage(imageView, imageName, scaleImage, false);

    }

    public static void loadNavImage(final ImageView imageView, String imageName) {
        applyNavImage(imageView, imageName, false, false);
    }

    public static void loadNavImageScaled(final ImageView imageView, String imageName, boolean scaleImage) {
        applyNavImage(imageView, imageName, scaleImage, false);
    }

    public static boolean isLeftNavIcon(ImageView imageView) {
        return imageView.getId() == R.id.iv_nav_top_1 || imageView.getId() == R.id.iv_nav_top_2;
    }

    public static boolean isRightNavIcon(ImageView imageView) {
        return imageView.getId() == R.id.iv_nav_top_right_1 || imageView.getId() == R.id.iv_nav_top_right_2;
    }

    /**
     * Clearing middleView makes the clamp run once for each registered middle icon.
     */
    public static void layoutMiddleIcon() {
        if (middleView != null) {
            clampIconWidth(middleView);
            middleView = null;
        }
    }

    public static void clampIconWidth(ImageView imageView) {
        if (loadedCount < expectedCount) return;

        // Doubling the wider side keeps the middle icon centred. E.g. ScreenUtils.getAppScreenWidth() 1080, left 200,
        // right 150, SizeUtils.dp2px(12.f) 36: 1080 − 400 − 72 = 608.
        int maxItemWidth = Math.max(leftWidth, rightWidth) * 2;
        int maxWidth = ScreenUtils.getAppScreenWidth() - maxItemWidth - SizeUtils.dp2px(12.f) * 2;

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Only ever shrinks the icon: one already narrower than the space keeps its width.
        if (maxWidth < lp.width) {
            lp.width = maxWidth;
            imageView.setLayoutParams(lp);
        }
    }

    /**
     * Leaves expectedCount and middleView unchanged, so a new threshold still needs
     * setExpectedCount.
     */
    public static void resetCounters() {
        leftWidth = 0;
        rightWidth = 0;
        loadedCount = 0;
    }

    /**
     * A null appTheme returns before any background is set; the first matching case wins, so night
     * mode overrides both the status-bar image and the hpb image.
     */
    public static void applyBackground(ViewGroup viewGroup, AppTheme appTheme, int position) {
        Context context = viewGroup.getContext();
        if (appTheme == null) {
            return;
        }
        if (NightModeUtils.getInstance().isNightMode()) {
            viewGroup.setBackgroundColor(ContextCompat.getColor(context, com.dravator.basic.core.R.color.color_1d1d1e));
        } else if (AppThemeInstance.getInstance().isStatusBarBgImage()) {
            viewGroup.setBackgroundResource(com.dravator.basic.core.R.drawable.status_bar_bg);
        } else if (applyHpbBackground(viewGroup, appTheme, position)) {
            // 已在底部插入背景图，不再设置背景色
        } else {
            if (AppThemeInstance.getInstance().isWhiteTheme()) {
                viewGroup.setBackgroundColor(Color.WHITE);
            } else {
                viewGroup.setBackgroundColor(AppThemeInstance.getInstance().getThemeColorInt());
            }
        }
    }

    /**
     * Sets how many side icons must report through fitNavIcon or markLoaded before the middle icon
     * is clamped.
     */
    public static void setExpectedCount(int count) {
        expectedCount = count;
    }

}
