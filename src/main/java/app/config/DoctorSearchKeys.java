/*
 * Holds one non-final static string key that any caller may reassign.
 */
package app.config;

public class DoctorSearchKeys {
    public static String doctorSearchMediaIdKey = "DoctorSearchSearchActivity_mediaId";
}
