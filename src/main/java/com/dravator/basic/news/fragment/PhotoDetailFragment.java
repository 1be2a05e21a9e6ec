/*
 * Shows one photo at full size. onCreateView inflates the layout, binds the views, reads the image
 * URL from the arguments and starts a Glide load. The progress bar stays visible until that load
 * succeeds or fails. onResume attaches tap and long-press listeners that post PhotoClickEvent and
 * PhotoLongClickEvent on the default EventBus, so the hosting screen reacts without holding a
 * reference to this fragment. Very large decoded bitmaps are halved in each dimension before
 * display.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.dao.model.events.PhotoClickEvent;
import com.dravator.basic.dao.model.events.PhotoLongClickEvent;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;

import app.base.BaseFragment2;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.NetworkUtils;
import app.download.SpUtils;

/**
 * 描述：图集模式下，大图详情页面
 */
@Route(path = "/news/PhotoDetailFragment")
public class PhotoDetailFragment extends BaseFragment2 {

    @BindView(R2.id.photo_view)
    public PhotoView photoView;
    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Stays null when the fragment was created without arguments.
     */
    public String photoUrl;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news_photo_detail, container, false);
        // Binding must come before loadImage, which uses progressBar and photoView right away.
        ButterKnife.bind(this, root);
        if (getArguments() != null) {
            photoUrl = getArguments().getString("photo_detail_imgsrc");
        }
        loadImage();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupListeners();
    }

    public final void loadImage() {
        ARouter.getInstance().inject(this);
        progressBar.setVisibility(View.VISIBLE);
        String imageUrl = photoUrl;

        // When the stored WIFI_SWITCH flag is true and Wi-Fi is not connected, Glide may serve
        // only cached images. An uncached photo then fails, and only the progress bar is hidden.
        boolean useOnlyCache = SpUtils.getBoolean(getContext(), "WIFI_SWITCH") && !NetworkUtils.isWifiConnected(getContext());
        RequestOptions options = new RequestOptions()
                .onlyRetrieveFromCache(useOnlyCache);

        // SIZE_ORIGINAL decodes at the source's full pixel size, which is why the byte-count check
        // below exists.
        Glide.with(requireContext())
                .load(imageUrl)
                .apply(options)
                .override(Target.SIZE_ORIGINAL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        progressBar.setVisibility(View.GONE);


                        if (resource instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            if (bitmap != null) {
                                int byteCount = bitmap.getByteCount();
                                // Bitmaps over 60,000,000 bytes are shown at half width and half
                                // height, a quarter of the pixels. For example, a 4000 x 4000
                                // ARGB_8888 bitmap at 4 bytes per pixel is 64,000,000 bytes and is
                                // shown as 2000 x 2000.
                                if (byteCount > 60 * 1000 * 1000) {
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width / 2, height / 2, true);
                                    photoView.setImageBitmap(scaledBitmap);
                                    return;
                                }
                            }
                            photoView.setImageDrawable(resource);
                        } else {
                            // Drawables that are not BitmapDrawable skip the size check and are
                            // shown as delivered.
                            photoView.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Runs on every resume. The tap listeners are set only when absent, while the long-click
     * listener is replaced each time with an equivalent one.
     */
    public final void setupListeners() {
        // 单击
        if (photoView.getOnPhotoTapListener() == null) {
            photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
        }

        if (photoView.getOnViewTapListener() == null) {
            photoView.setOnViewTapListener((view, x, y) -> onViewTap(view, x, y));
        }

        // 长按
        photoView.setOnLongClickListener(view -> onPhotoLongPress(view));
    }

    public static void onPhotoTap(View view, float x, float y) {
        // These handlers are static because they only post events and touch no fragment state.
        // Photo taps and view taps post the same PhotoClickEvent.
        EventBus.getDefault().post(new PhotoClickEvent());
    }

    public static void onViewTap(View view, float x, float y) {
        EventBus.getDefault().post(new PhotoClickEvent());
    }

    public static boolean onPhotoLongPress(View view) {
        EventBus.getDefault().post(new PhotoLongClickEvent());
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
