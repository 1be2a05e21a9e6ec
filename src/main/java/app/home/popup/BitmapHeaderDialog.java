/*
 * Transparent BaseDialog that shows an optional bitmap header, scaled to a fixed height while
 * keeping its aspect ratio. The bitmap must be set with setBitmap before initWidget runs, because
 * the image view is sized there; without a bitmap the header keeps its layout size.
 * applyWindowAttributes makes the window background transparent, full width and as tall as the
 * screen, with the dim level taken from getDimAmount.
 */
package app.home.popup;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import dialog.BaseDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.main.R;

/**
 * 顶部显示一张位图的弹窗
 */
public class BitmapHeaderDialog extends BaseDialog {

    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.transparent;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle root) {
        ImageView ivMainHeader = (ImageView) findViewById(R.id.ck_iv_main_header);
        if (bitmap != null) {
            int targetHeight = SizeUtils.dp2px(36f);
            // The width keeps the bitmap's aspect ratio. For example, a 300x100 bitmap with a 36dp
            // height of 108px gives 108*300/100 = 324px. Multiplying before dividing means integer
            // truncation happens only once.
            int targetWidth = targetHeight * bitmap.getWidth() / bitmap.getHeight();
            ViewGroup.LayoutParams layoutParams = ivMainHeader.getLayoutParams();
            layoutParams.width = targetWidth;
            layoutParams.height = targetHeight;
            ivMainHeader.setLayoutParams(layoutParams);
            ivMainHeader.setImageBitmap(bitmap);
        }
        // closeView is inherited from BaseDialog, and tapping it only dismisses the dialog.
        closeView.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_main_ckxx;
    }

    @Override
    public int getTopLayoutId() {
        return R.layout.layout_dialog_base_top;
    }

    @Override
    public void applyWindowAttributes(@NonNull Window window) {
        // 设置背景颜色背景透明
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        // Full width, with the height taken from ScreenUtils.getScreenHeight().
        params.height = ScreenUtils.getScreenHeight();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
