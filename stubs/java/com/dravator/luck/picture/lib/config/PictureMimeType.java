// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, app's customised copy renamed com.dravator.luck.picture.lib):
// media kinds and MIME-type tests.
package com.dravator.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static int ofAll() { return TYPE_ALL; }

    public static int ofImage() { return TYPE_IMAGE; }

    public static int ofVideo() { return TYPE_VIDEO; }

    public static int ofAudio() { return TYPE_AUDIO; }

    /** TYPE_IMAGE / TYPE_VIDEO / TYPE_AUDIO for a MIME type such as "image/jpeg". */
    public static int isPictureType(String pictureType) {
        if (pictureType == null) return TYPE_IMAGE;
        if (pictureType.startsWith("video")) return TYPE_VIDEO;
        if (pictureType.startsWith("audio")) return TYPE_AUDIO;
        return TYPE_IMAGE;
    }

    public static boolean isGif(String pictureType) {
        return pictureType != null && (pictureType.equals("image/gif") || pictureType.equals("image/GIF"));
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }

    public static boolean isHasImage(String pictureType) {
        return pictureType != null && pictureType.startsWith("image");
    }

    /** True for content:// Uris (customised copy). */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
