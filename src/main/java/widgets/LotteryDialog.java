/*
 * Shows a lottery dialog whose cover image opens a given link. newInstance stores the link in the
 * arguments under KEY_URL, and initBundle reads it back into url. initWidget then loads a fixed
 * cover image with Glide and shows the close button once the image is ready. Tapping the cover
 * opens url through AppNavigator and dismisses the dialog. The window is transparent, as wide as
 * the screen and as tall as its content.
 */
package widgets;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dialog.BaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.me.R;

import navigation.AppNavigator;

/**
 * 功能：抽奖弹窗，点击封面后跳转到传入的链接
 */

public class LotteryDialog extends BaseDialog {
  public String url;

  /**
   * Static accessor that the anonymous click listener uses to read url at the moment of the click.
   */
  public static String getUrl(LotteryDialog dialog) {
    return dialog.url;
  }

  public static LotteryDialog newInstance(String url) {
    LotteryDialog redPacketDialog = new LotteryDialog();
    Bundle args = new Bundle();
    args.putString("KEY_URL", url);
    redPacketDialog.setArguments(args);
    return redPacketDialog;
  }

  @Override
  public void initWindow(@NonNull Window window) {
    // A ColorDrawable with value 0 is fully transparent, so only the layout's own views are drawn.
    Drawable drawable = new ColorDrawable(0);
    window.setBackgroundDrawable(drawable);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.dimAmount = getDimAmount();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
  }

  @Override
  public int getBackgroundColorRes() {
    return R.color.translucent_background;
  }

  @Override
  public void initBundle(@Nullable Bundle bundle) {
    super.initBundle(bundle);
    // With no arguments, url stays null, and a cover tap then passes null to AppNavigator.
    if (bundle != null) {
      url = bundle.getString("KEY_URL");
    }
  }

  @Override
  public void initWidget(Bundle savedInstanceState) {
    ImageView ivCover = (ImageView) findViewById(R.id.iv_cover);
    ImageView close = (ImageView) findViewById(R.id.iv_close);
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    // No disk caching, so the cover is not read back from disk on later opens.
    Glide.with(context).load("https://cdn.example/image/newUserLotteryCover.png")
        .diskCacheStrategy(DiskCacheStrategy.NONE).addListener(
        new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
              boolean isFirstResource) {
            // Returning false lets Glide carry on with its normal failure handling, and the close
            // button is left as it was.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
              DataSource dataSource, boolean isFirstResource) {
            close.setVisibility(View.VISIBLE);
            // Returning false lets Glide still place the drawable into ivCover after the close
            // button is shown.
            return false;
          }
        }).into(ivCover);
    ivCover.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppNavigator.openUrl(view.getContext(), getUrl(LotteryDialog.this));
        dismiss();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_new_account_lottery;
  }
}
