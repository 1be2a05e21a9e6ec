/*
 * Formats a count for display: from 1000 up it shows thousands with one decimal and a "k" (1530
 * gives "1.5k"), 1 to 999 stays plain, and zero or below gives an empty string.
 */
package app.advert;

public class CountFormatter {

    public static String formatCount(long count) {
        String commentCount = "";
        if (count >= 1000) {
            float commentCount1 = 1.0f * count / 1000;
            commentCount = String.format("%.1f", commentCount1);
            return commentCount + "k";
        } else if (count > 0) {
            commentCount = String.valueOf(count);
        }
        return commentCount;
    }

}
