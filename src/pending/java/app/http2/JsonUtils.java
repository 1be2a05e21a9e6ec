package app.http2;

import android.net.Uri;

import java.util.HashMap;
import java.util.Set;

import w9.e_2;
import w9.u_2;

@SuppressWarnings("unchecked")
public class JsonUtils {

    public static String toJson(Object object) {
        return new e_2().C(object);
    }

    /**
     * Returns null instead of throwing when conversion fails; use fromJsonStrict to get the error.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        T t = null;
        try {
            t = fromJsonStrict(json, cls);
        } catch (u_2 e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Query parameters become a flat string map, then JSON, so the same converter can fill cls.
     * For a repeated key only the first value is kept.
     */
    public static <T> T fromUri(Uri uri, Class<T> cls) throws u_2 {
        Set<String> params = uri.getQueryParameterNames();
        T t = null;
        if (params != null) {
//            初始化过量
            HashMap<String, String> paramMap = new HashMap<>(10);
            for (String key : params) {
                paramMap.put(key, uri.getQueryParameter(key));
            }
            e_2 jsonConverter = new e_2();
            String json = jsonConverter.C(paramMap);
            t = jsonConverter.o(json, cls);
        }
        return t;
    }

    public static <T> T fromJsonStrict(String json, Class<T> cls) throws u_2 {
        return new e_2().o(json, cls);
    }
}
