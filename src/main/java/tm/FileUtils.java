package tm;

import java.io.File;

/**
 * File helper of the in-house upload SDK.
 */
public class FileUtils {

    /**
     * Creates the directory (and its parents) when it does not exist yet; true when it exists
     * afterwards.
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null || dirPath.isEmpty()) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }
}
