/*
 * Four color-name strings; interface fields are implicitly public static final.
 */
package app.config;

public interface ColorConstants {
    String RED_COLOR = "redcolor";
    String RED_WHITE_COLOR = "redwhitecolor";
    String BLUE_COLOR = "bluecolor";
    String BLUE_WHITE_COLOR = "bluewhitecolor";
}
