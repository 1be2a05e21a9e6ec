/*
 * Builds an empty-state view in code from a Builder: a vertical, centered LinearLayout holding an
 * optional icon, an optional title and an optional subtitle, in that order. createRootView
 * supplies the LinearLayout and getLayoutId returns 0, so obtainView never inflates a layout and
 * onAttachView adds the children. The value -1 means unset for the icon and both text styles. The
 * Large and Small text appearances are used when a style is unset.
 */
package app.ui.empty;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

public class ConfigurableEmptyView extends BaseEmptyView {
    /**
     * Drawable resource for the icon, or -1 for no icon.
     */
    public @DrawableRes
    int iconRes;
    public String subtitle;
    public int subtitleStyle;
    public String text;
    public int textStyle;

    /**
     * Copies the builder's values, so later changes to the builder do not affect this view.
     */
    public ConfigurableEmptyView(Builder builder) {
        this.text = Builder.getText(builder);
        this.subtitle = Builder.getSubtitle(builder);
        this.iconRes = Builder.getIconRes(builder);
        this.subtitleStyle = Builder.getSubtitleStyle(builder);
        this.textStyle = Builder.getTextStyle(builder);
    }

    @Override
    public View createRootView(Context context) {
        // obtainView uses this only while no view is held. After the first build, the 0 layout id
        // makes obtainView return the existing view.
        return new LinearLayout(context);
    }

    @Override
    public int getLayoutId() {
        // Returning 0 means children are added only once. If bind already supplied a view,
        // obtainView returns that view and onAttachView never runs.
        return 0;
    }

    @Override
    public void onAttachView(Context context, View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // The cast holds only when the view came from createRootView.
        LinearLayout linearLayout = (LinearLayout) view;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        // The icon is set as the background, not as the image source.
        if (iconRes != -1) {
            ImageView ivImg = new ImageView(context);
            ivImg.setBackgroundResource(iconRes);
            linearLayout.addView(ivImg, layoutParams);
        }
        // A null or empty text skips the title entirely; the same applies to the subtitle below.
        if (!TextUtils.isEmpty(text)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(text);
            if (textStyle == -1) {
                tvTitle.setTextAppearance(context, android.R.style.TextAppearance_Large);
            } else {
                tvTitle.setTextAppearance(context, textStyle);
            }
            linearLayout.addView(tvTitle, layoutParams);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            TextView tvSubtitle = new TextView(context);
            tvSubtitle.setText(subtitle);
            if (subtitleStyle == -1) {
                tvSubtitle.setTextAppearance(context, android.R.style.TextAppearance_Small);
            } else {
                tvSubtitle.setTextAppearance(context, subtitleStyle);
            }
            linearLayout.addView(tvSubtitle, layoutParams);
        }
    }

    /**
     * Fluent builder where each setter returns this. The -1 defaults mean no icon and default text
     * appearances.
     */
    public static class Builder {
        public @DrawableRes
        int iconRes = -1;
        public String text;
        public String subtitle;
        public int textStyle = -1;
        public int subtitleStyle = -1;


        public ConfigurableEmptyView build() {
            return new ConfigurableEmptyView(this);
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /**
         * The plain setter resets the style to -1, so calling setSubtitle after
         * setSubtitleWithStyle drops the custom style.
         */
        public Builder setSubtitle(String subtitle) {
            return setSubtitleWithStyle(subtitle, -1);
        }

        public Builder setSubtitleWithStyle(String subtitle, @StyleRes int style) {
            this.subtitle = subtitle;
            this.subtitleStyle = style;
            return this;
        }

        /**
         * Resets the style to -1 as well, so a later setText discards an earlier setTextWithStyle
         * style.
         */
        public Builder setText(String text) {
            return setTextWithStyle(text, -1);
        }

        public Builder setTextWithStyle(String text, @StyleRes int style) {
            this.text = text;
            this.textStyle = style;
            return this;
        }

        /**
         * These static accessors are how the ConfigurableEmptyView constructor reads the builder.
         */
        public static String getText(Builder builder) {
            return builder.text;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static int getIconRes(Builder builder) {
            return builder.iconRes;
        }

        public static int getSubtitleStyle(Builder builder) {
            return builder.subtitleStyle;
        }

        public static int getTextStyle(Builder builder) {
            return builder.textStyle;
        }
    }
}
