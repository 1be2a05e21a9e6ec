// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, app's customised copy renamed com.dravator.luck.picture.lib):
// entry point. create(activity|fragment).openGallery/openCamera(type) gives the option chain; forResult opens the
// system picker; obtainMultipleResult reads the picked Uris back.
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** mimeType: PictureMimeType.ofAll()/ofImage()/ofVideo()/ofAudio(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    Fragment getFragment() {
        return mFragment.get();
    }

    /** The media the picker returned in data (one or several Uris), as LocalMedia. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Unlike PictureSelector, which reads the LocalMedia list it put in the result intent,
        // entries are rebuilt here from the Uris, using the context and compress flag saved by the
        // most recent forResult, so that call's settings apply whichever request code the result
        // carries.
        Context context = PictureSelectionModel.lastContext();
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            String type = context != null ? context.getContentResolver().getType(uri) : null;
            String path = context != null ? PictureFileUtils.getPath(context, uri) : null;
            if (path == null) path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            if (type == null) type = guessType(path);
            media.setPath(path);
            media.setPictureType(type);
            media.setMimeType(PictureMimeType.isPictureType(type));
            // Compression is not rebuilt: a picture asked for compressed is handed on at its own path.
            if (PictureSelectionModel.lastCompress() && type.startsWith("image")) {
                media.setCompressed(true);
                media.setCompressPath(path);
            }
            result.add(media);
        }
        return result;
    }

    private static String guessType(String path) {
        String lower = path == null ? "" : path.toLowerCase();
        if (lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov")) return "video/mp4";
        if (lower.endsWith(".mp3") || lower.endsWith(".amr") || lower.endsWith(".m4a")) return "audio/mpeg";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".png")) return "image/png";
        return "image/jpeg";
    }
}
