// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, renamed com.dravator.luck.picture.lib): text helpers.
package com.dravator.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class StringUtils {
    /** Puts drawable on one side of the text: index 0 left, 1 top, 2 right, 3 bottom. */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        if (drawable != null) drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (index == 0) v.setCompoundDrawables(drawable, null, null, null);
        else if (index == 1) v.setCompoundDrawables(null, drawable, null, null);
        else if (index == 2) v.setCompoundDrawables(null, null, drawable, null);
        else v.setCompoundDrawables(null, null, null, drawable);
    }
}
