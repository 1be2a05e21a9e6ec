package app.download;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Local file helpers.
 */
public class FileUtils {

    /**
     * Creates the file and its parent directories; true when the file exists afterwards.
     */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes a file or a whole directory.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    private static final String[] DOWNLOAD_SUFFIXES = {".apk", ".zip", ".rar", ".7z", ".pdf", ".doc", ".docx",
            ".xls", ".xlsx", ".ppt", ".pptx", ".txt"};

    /**
     * True when the URL names a file to download (an installer, archive or document) rather than
     * a page.
     */
    public static boolean isDownloadFile(String url) {
        if (url == null) {
            return false;
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        path = path.toLowerCase(Locale.ROOT);
        for (String suffix : DOWNLOAD_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** Copies source into target, creating target's directories; false when the copy failed. */
    public static boolean copyFile(File source, File target) {
        if (source == null || target == null || !source.isFile()) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (java.io.InputStream in = new java.io.FileInputStream(source);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes the file at path into the content Uri (e.g. one made by createImageUri). */
    public static boolean copyToUri(android.content.Context context, String path, android.net.Uri uri) {
        if (context == null || path == null || uri == null) {
            return false;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(path);
             java.io.OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the content behind uri into the app's cache folder under name, so it can be uploaded
     * as a plain file; the absolute path of the copy, or null when the content cannot be read.
     */
    public static String copyUriToFile(android.content.Context context, android.net.Uri uri, String name) {
        if (context == null || uri == null || name == null) {
            return null;
        }
        File target = new File(context.getCacheDir(), name);
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void copy(java.io.InputStream in, java.io.OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }

    /**
     * A new entry in the shared picture collection (Pictures/ of external storage), named by the
     * current time; null when the collection refuses it.
     */
    public static android.net.Uri createImageUri(android.content.Context context) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            values.put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, android.os.Environment.DIRECTORY_PICTURES);
        }
        return context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The directory pictures are saved to (created when missing): the public Pictures directory
     * when external is true, otherwise the app's own pictures directory.
     */
    public static String getPictureDirPath(android.content.Context context, boolean external) {
        File dir = external
                ? android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /** Same as getPictureDirPath. */
    public static String getImageDirPath(android.content.Context context, boolean external) {
        return getPictureDirPath(context, external);
    }

    /** Same as getPictureDirPath. */
    public static String getAppPicturePath(android.content.Context context, boolean external) {
        return getPictureDirPath(context, external);
    }

    /** Same as getPictureDirPath. */
    public static String getImageSaveDir(android.content.Context context, boolean external) {
        return getPictureDirPath(context, external);
    }
}
