// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, renamed com.dravator.luck.picture.lib): duration text.
package com.dravator.luck.picture.lib.tools;

public class DateUtils {
    /** Milliseconds as "mm:ss". */
    public static String timeParse(long duration) {
        long totalSeconds = Math.round(duration / 1000.0);
        long minute = totalSeconds / 60;
        long second = totalSeconds % 60;
        return (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second;
    }
}
