/*
 * Measures how many bytes a file or a whole directory tree takes and reports the total either as a
 * number in a chosen unit or as text with a unit picked from the size. getFormattedSize and
 * getSizeInUnit share one path: a directory goes to getDirectorySize, which recurses and sums
 * getFileSize for each file; anything else goes straight to getFileSize. The byte total is then
 * handed to formatSize or convertSize. Any exception along the way is printed and the total stays
 * 0.
 */
package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 本地文件相关信息工具类
 */
public class FileSizeUtil2 {

    public final static String MARKER = "p";

    /**
     * Unit codes accepted by convertSize and getSizeInUnit; any other code yields 0.00.
     */
    public final static int UNIT_BYTE = 1;
    public final static int UNIT_KB = 2;
    public final static int UNIT_MB = 3;
    public final static int UNIT_GB = 4;

    public static double convertSize(long size, int unit) {
        // Rounds to two decimals by formatting with "#.00" and parsing the text back. Locale.ROOT
        // keeps the decimal point as '.', which parseDouble needs. Example: 1536 bytes with
        // UNIT_KB gives 1.5, formatted as "1.50", parsed back as 1.5.
        NumberFormat nf = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        switch (unit) {
            case UNIT_BYTE:
                return Double.parseDouble(nf.format(size));
            case UNIT_KB:
                return Double.parseDouble(nf.format(size / 1024.d));
            case UNIT_MB:
                return Double.parseDouble(nf.format(size / 1024.d / 1024.00));
            case UNIT_GB:
                return Double.parseDouble(nf.format(size / 1024.d / 1024.00 / 1024.00));
            default:
                return 0.00;
        }
    }

    /**
     * 根据size自动转换单位并格式化
     *
     */
    public static String formatSize(long size) {
        // Uses the default locale, so the decimal separator can differ by device. Thresholds are
        // 1024, 1024² and 1024³. Example: 1536 fails "< 1024" but passes "< 1048576", so it
        // becomes 1.5 and "1.50KB".
        NumberFormat nf = new DecimalFormat("#.00");
        // Zero is handled on its own because "#.00" would render 0 as ".00".
        if (size == 0)
            return "0B";
        else if (size < 1024)
            return nf.format(size) + "B";
        else if (size < 1048576)
            return nf.format(size / 1024.d) + "KB";
        else if (size < 1073741824)
            return nf.format(size / 1024.d / 1024) + "MB";
        else
            return nf.format(size / 1024.d / 1024.00 / 1024.00) + "GB";
    }

    /**
     * 获取某个文件或文件夹的占用空间大小
     *
     * @param path
     *            路径
     * @return 经过单位转换的容量
     */
    public static String getFormattedSize(String path) {
        File file = new File(path);
        long fileSize = 0;
        // On failure the size stays 0, so the caller gets "0B" or 0.0 rather than an exception.
        try {
            if (file.isDirectory())
                fileSize = getDirectorySize(file);
            else
                fileSize = getFileSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSize(fileSize);
    }

    /**
     * 获取某个文件或文件夹的占用空间大小
     *
     * @param path
     *            路径
     * @param unitType
     *            单位
     * @return 经过单位转换的容量
     */
    public static double getSizeInUnit(String path, int unitType) {
        File file = new File(path);
        long fileSize = 0;
        try {
            if (file.isDirectory())
                fileSize = getDirectorySize(file);
            else
                fileSize = getFileSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertSize(fileSize, unitType);
    }

    /**
     * 获取文件容量大小
     *
     * @param file
     *            校验的文件
     */
    public static long getFileSize(File file) throws Exception {
        // The file length is used as the size. A missing file is created empty and reported as 0.
        long size = 0;
        // The stream is only opened and closed; the size comes from length(). Opening does make an
        // unreadable file throw FileNotFoundException to the caller.
        if (file.exists()) {
            FileInputStream fis;
            fis = new FileInputStream(file);
            size = file.length();
            fis.close();

        } else {
            file.createNewFile();
        }
        return size;
    }

    /**
     * 获取文件夹容量大小
     */
    public static long getDirectorySize(File file) throws Exception {
        long size = 0;
        // listFiles returns null when the path is not a readable directory, and the total is then
        // 0.
        File flist[] = file.listFiles();
        if (flist == null)
            return size;
        for (int i = 0; i < flist.length; i++) {
            // Subdirectories recurse; files add their length, so the result is the sum over every
            // file in the tree.
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }
}
