/*
 * Static color math on packed ARGB ints: replacing the alpha, blending two colors channel by
 * channel, and formatting RGB as hex.
 */
package app.update;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * 配色相关工具
 */

public class ColorUtils2 {

    /**
     * 改变颜色透明度
     *
     * @param alpha 透明度
     * @param color 颜色值
     * @return 改变透明度后的颜色（android默认支持颜色值的透明度，即颜色值共有八位）
     */
    public static int withAlpha(float alpha, @ColorInt int color) {
        // Scales alpha to 0-255, clamps it, and puts it in the top byte above the color's RGB,
        // dropping the old alpha; 0.5 gives (int)127.5 = 127, so 0xFFFF0000 becomes 0x7FFF0000.
        return (Math.min(255, Math.max(0, (int) (alpha * 255))) << 24) + (color & 0xffffff);
    }

    /**
     * Linear blend per channel, truncated to int: ratio 0 returns startColor, ratio 1 returns
     * endColor, and red going from 0 to 255 at 0.5 gives 127.
     */
    public static int blendColors(float ratio, @ColorInt int startColor, @ColorInt int endColor) {

        int startA = Color.alpha(startColor);
        int startR = Color.red(startColor);
        int startG = Color.green(startColor);
        int startB = Color.blue(startColor);

        int endA = Color.alpha(endColor);
        int endR = Color.red(endColor);
        int endG = Color.green(endColor);
        int endB = Color.blue(endColor);

        return Color.argb(
                (int) (startA + ratio * (endA - startA)),
                (int) (startR + ratio * (endR - startR)),
                (int) (startG + ratio * (endG - startG)),
                (int) (startB + ratio * (endB - startB))
        );
    }

    public static String toHexColor(@ColorInt int color) {
        return "#" + String.format("%06x", color & 0xffffff);
    }
}
