package app.download;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads files bundled in the app's assets.
 */
public class AssetUtils {

    /**
     * The whole asset as UTF-8 text; null when it is missing or cannot be read.
     */
    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger2.log("AssetUtils", "readAsset " + fileName + ": " + e.getMessage());
            return null;
        }
    }
}
