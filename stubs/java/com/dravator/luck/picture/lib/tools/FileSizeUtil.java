// Stand-in for the app's customised PictureSelector copy (com.dravator.luck.picture.lib): size of a file or folder.
package com.dravator.luck.picture.lib.tools;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /** Size of filePath (a file, or a folder summed up) in the unit sizeType (1 B, 2 KB, 3 MB, 4 GB), 2 decimals. */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long blockSize = 0;
        if (filePath != null) {
            File file = new File(filePath);
            blockSize = file.isDirectory() ? getFileSizes(file) : file.length();
        }
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = blockSize / 1024.0;
                break;
            case SIZETYPE_MB:
                value = blockSize / 1048576.0;
                break;
            case SIZETYPE_GB:
                value = blockSize / 1073741824.0;
                break;
            default:
                value = blockSize;
                break;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static long getFileSizes(File dir) {
        long size = 0;
        File[] list = dir.listFiles();
        if (list == null) return 0;
        for (File f : list) size += f.isDirectory() ? getFileSizes(f) : f.length();
        return size;
    }
}
