// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, app's customised copy renamed com.dravator.luck.picture.lib):
// the option chain. Options are recorded; forResult(requestCode) starts the system picker (ACTION_GET_CONTENT, or the
// camera for openCamera) for the chosen media type, and the caller reads the result with
// PictureSelector.obtainMultipleResult.
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    public static final int MULTIPLE = 2;
    public static final int SINGLE = 1;
    private static WeakReference<Context> sLastContext = new WeakReference<>(null);
    private static boolean sLastCompress;

    private final PictureSelector selector;
    public final int mimeType;
    public final boolean camera;
    public int maxSelectNum = 9;
    public int imageSpanCount = 4;
    public int selectionMode = MULTIPLE;
    public boolean previewImage;
    public boolean previewVideo;
    public boolean enablePreviewAudio;
    public boolean isCamera = true;
    public boolean zoomAnim;
    public boolean compress;
    public int compressMode;
    public boolean synOrAsy;
    public int overrideWidth;
    public int overrideHeight;
    public boolean previewEggs;
    public boolean isGif;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean freeStyleCropEnabled;
    public boolean hideBottomControls;
    public boolean showCropFrame;
    public boolean showCropGrid;
    public boolean scaleEnabled;
    public int minimumCompressSize;
    public int recordVideoSecond;
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    static Context lastContext() {
        return sLastContext.get();
    }

    /** Whether the last picker opened asked for compressed pictures. */
    static boolean lastCompress() {
        return sLastCompress;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) { this.maxSelectNum = maxSelectNum; return this; }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) { this.imageSpanCount = imageSpanCount; return this; }

    /** PictureConfig.MULTIPLE (2) or SINGLE (1). */
    public PictureSelectionModel selectionMode(int selectionMode) { this.selectionMode = selectionMode; return this; }

    public PictureSelectionModel previewImage(boolean enablePreview) { this.previewImage = enablePreview; return this; }

    public PictureSelectionModel previewVideo(boolean enablePreview) { this.previewVideo = enablePreview; return this; }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) { this.enablePreviewAudio = enablePreviewAudio; return this; }

    public PictureSelectionModel isCamera(boolean isCamera) { this.isCamera = isCamera; return this; }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { this.zoomAnim = zoomAnim; return this; }

    public PictureSelectionModel compress(boolean isCompress) { this.compress = isCompress; return this; }

    public PictureSelectionModel compressMode(int compressMode) { this.compressMode = compressMode; return this; }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) { this.synOrAsy = synOrAsy; return this; }

    public PictureSelectionModel glideOverride(int width, int height) { this.overrideWidth = width; this.overrideHeight = height; return this; }

    public PictureSelectionModel previewEggs(boolean previewEggs) { this.previewEggs = previewEggs; return this; }

    public PictureSelectionModel isGif(boolean isGif) { this.isGif = isGif; return this; }

    /**
     * No cropping or compressing happens here: these options are only stored, while
     * PictureSelector would process the chosen files before returning them.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) { this.enableCrop = enableCrop; return this; }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) { this.aspectRatioX = aspectRatioX; this.aspectRatioY = aspectRatioY; return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) { this.freeStyleCropEnabled = freeStyleCropEnabled; return this; }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) { this.hideBottomControls = hideBottomControls; return this; }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) { this.showCropFrame = showCropFrame; return this; }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) { this.showCropGrid = showCropGrid; return this; }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) { this.scaleEnabled = scaleEnabled; return this; }

    public PictureSelectionModel minimumCompressSize(int size) { this.minimumCompressSize = size; return this; }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) { this.recordVideoSecond = recordVideoSecond; return this; }

    /**
     * The pre-selected media are only kept; the system picker is never told about them, whereas
     * PictureSelector shows them as already checked.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedias = selectionMedia == null ? new ArrayList<LocalMedia>() : selectionMedia;
        return this;
    }

    private Intent buildIntent() {
        // No EXTRA_OUTPUT is given, so a photo capture returns at best a small thumbnail Bitmap in
        // the extras rather than a Uri, and obtainMultipleResult, which reads only Uris, may then
        // return nothing; PictureSelector saves the shot to a file and returns its path.
        if (camera) {
            Intent intent = new Intent(mimeType == PictureMimeType.ofVideo() ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (mimeType == PictureMimeType.ofVideo() && recordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
            }
            return intent;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeType == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else if (mimeType == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else if (mimeType == PictureMimeType.ofAudio()) {
            intent.setType("audio/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // The system picker gets only a multiple-choice flag, so maxSelectNum is not a cap here,
        // while PictureSelector stops selection at that count.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == MULTIPLE && maxSelectNum > 1);
        return intent;
    }

    /** Opens the picker; the result comes to onActivityResult(requestCode, ...). */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null) return;
        sLastContext = new WeakReference<Context>(activity.getApplicationContext());
        sLastCompress = compress;
        Intent intent = buildIntent();
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
