package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query-string helpers for page URLs.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Appends the parameters (values encoded, null values skipped) to the end of the URL, after
     * "?" or "&" as the URL already has a query. Hash-routed H5 pages
     * ("index.html#/pages/x") get them after the route, where their router reads them.
     */
    public static String buildUrl(String base, Map<String, Object> params) {
        if (base == null) {
            base = "";
        }
        if (params == null || params.isEmpty()) {
            return base;
        }
        StringBuilder sb = new StringBuilder(base);
        int hash = base.indexOf('#');
        String tail = hash >= 0 ? base.substring(hash) : base;
        char separator = tail.contains("?") ? '&' : '?';
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (TextUtils.isEmpty(e.getKey()) || e.getValue() == null) {
                continue;
            }
            sb.append(separator).append(Uri.encode(e.getKey())).append('=')
                    .append(Uri.encode(String.valueOf(e.getValue())));
            separator = '&';
        }
        return sb.toString();
    }

    /**
     * The parameters of the URL's query (the part after the first "?", up to a "#" that follows
     * it), decoded; a name given twice keeps its last value. Empty for a URL without a query.
     */
    public static Map<String, String> parseQuery(String url) {
        Map<String, String> result = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return result;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = Uri.decode(eq >= 0 ? pair.substring(0, eq) : pair);
            String value = eq >= 0 ? Uri.decode(pair.substring(eq + 1)) : "";
            if (!name.isEmpty()) {
                result.put(name, value);
            }
        }
        return result;
    }
}
