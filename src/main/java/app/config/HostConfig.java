package app.config;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The one place where the servers the app talks to are decided.
 * <p>
 * The code names its hosts as full URLs (ApiConstants, AppConstants, ServiceUrls, the Retrofit
 * annotations, the JSON addresses built by the presenters). Requests keep those URLs; just before
 * they go out, {@link #interceptor()} moves a request to the server configured for its host, with
 * path and query unchanged. Nothing is moved unless configured, so a stock run uses the code's
 * own addresses.
 * <ul>
 * <li>{@code -Dapp.server=<base url>} or {@link #setServer(String)}: one server for every host,
 * named or not;</li>
 * <li>{@code -Dapp.host.<name>=<url>} or {@link #setHost(String, String)}: one named host of
 * {@link #NAMED_HOSTS} (portal, weather, ...); a named setting wins over the common server.</li>
 * </ul>
 */
public final class HostConfig {

    public static final String SERVER_PROPERTY = "app.server";
    public static final String HOST_PROPERTY_PREFIX = "app.host.";

    /** Named hosts of the code: name -> the origin the code writes. */
    public static final Map<String, String> NAMED_HOSTS = new LinkedHashMap<>();

    static {
        NAMED_HOSTS.put("portal", "https://portal.example/");
        NAMED_HOSTS.put("www", "https://www.portal.example/");
        NAMED_HOSTS.put("client", "https://client.portal.example/");
        NAMED_HOSTS.put("activity", "http://activity.portal.example/");
        NAMED_HOSTS.put("news-portal", "https://news-portal.example/");
        NAMED_HOSTS.put("sticky-feed", "https://sticky-feed.example/");
        NAMED_HOSTS.put("perm-api", "https://perm-api.example/");
        NAMED_HOSTS.put("service-one", "https://service-one.example/");
        NAMED_HOSTS.put("service-two", "https://service-two.example/");
        NAMED_HOSTS.put("service-three", "https://service-three.example/");
        NAMED_HOSTS.put("service", "https://service.example/");
        NAMED_HOSTS.put("sign", "https://sign.example/");
        NAMED_HOSTS.put("storage", "https://storage.example/");
        NAMED_HOSTS.put("storage-test", "https://storage-test.example/");
        NAMED_HOSTS.put("events-staging", "http://events.staging.example/");
        NAMED_HOSTS.put("weather", "http://203.0.113.10:10001/");
    }

    private static volatile String server = System.getProperty(SERVER_PROPERTY);
    private static final Map<String, String> hosts = new LinkedHashMap<>();

    private HostConfig() {
    }

    /** One server for every host; null or empty turns it off. Ends in "/" or gets one. */
    public static void setServer(String baseUrl) {
        server = baseUrl;
    }

    public static String getServer() {
        return server;
    }

    /** Points one named host (a key of NAMED_HOSTS) at another base URL; null removes it. */
    public static synchronized void setHost(String name, String baseUrl) {
        if (baseUrl == null) {
            hosts.remove(name);
        } else {
            hosts.put(name, baseUrl);
        }
    }

    /** The base URL now used for a named host. */
    public static String baseUrl(String name) {
        String original = NAMED_HOSTS.get(name);
        String target = targetFor(name);
        return target != null ? target : original;
    }

    private static synchronized String targetFor(String name) {
        String target = hosts.get(name);
        if (TextUtils.isEmpty(target) && name != null) {
            target = System.getProperty(HOST_PROPERTY_PREFIX + name);
        }
        if (TextUtils.isEmpty(target)) {
            target = server;
        }
        return TextUtils.isEmpty(target) ? null : target;
    }

    private static String nameOf(HttpUrl url) {
        for (Map.Entry<String, String> e : NAMED_HOSTS.entrySet()) {
            HttpUrl known = HttpUrl.parse(e.getValue());
            if (known != null && known.host().equalsIgnoreCase(url.host())) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The URL moved to its configured server, or the same URL when none is configured. */
    public static HttpUrl resolve(HttpUrl url) {
        if (url == null) {
            return null;
        }
        String target = targetFor(nameOf(url));
        if (target == null) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(target);
        if (base == null || (base.host().equalsIgnoreCase(url.host()) && base.port() == url.port()
                && base.scheme().equals(url.scheme()))) {
            return url;
        }
        // The base's own path (if any) goes in front of the request path.
        String basePath = base.encodedPath();
        if (basePath.endsWith("/")) {
            basePath = basePath.substring(0, basePath.length() - 1);
        }
        return url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(basePath + url.encodedPath())
                .build();
    }

    /** String form of {@link #resolve(HttpUrl)}; text that is not an http(s) URL comes back as it is. */
    public static String resolve(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : resolve(parsed).toString();
    }

    /** Application interceptor that sends each request to its configured server. Add it last. */
    public static Interceptor interceptor() {
        return chain -> {
            Request request = chain.request();
            HttpUrl target = resolve(request.url());
            if (target != request.url()) {
                request = request.newBuilder().url(target).build();
            }
            return chain.proceed(request);
        };
    }
}
