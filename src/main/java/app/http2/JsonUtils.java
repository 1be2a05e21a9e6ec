/*
 * Converts between objects and JSON, using a new Gson for each call. fromJson returns null on bad
 * syntax, while fromJsonStrict lets JsonSyntaxException through.
 */
package app.http2;

import android.net.Uri;

import java.util.HashMap;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

@SuppressWarnings("unchecked")
public class JsonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        T t = null;
        try {
            t = fromJsonStrict(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Copies each query parameter into a string map, writes that map as JSON and reads it into
     * cls, so fields are filled by parameter name. For a repeated name, getQueryParameter keeps
     * only the first value.
     */
    public static <T> T fromUri(Uri uri, Class<T> cls) throws JsonSyntaxException {
        Set<String> params = uri.getQueryParameterNames();
        T t = null;
        if (params != null) {
//            初始化过量
            HashMap<String, String> paramMap = new HashMap<>(10);
            for (String key : params) {
                paramMap.put(key, uri.getQueryParameter(key));
            }
            Gson jsonConverter = new Gson();
            String json = jsonConverter.toJson(paramMap);
            t = jsonConverter.fromJson(json, cls);
        }
        return t;
    }

    public static <T> T fromJsonStrict(String json, Class<T> cls) throws JsonSyntaxException {
        return new Gson().fromJson(json, cls);
    }
}
