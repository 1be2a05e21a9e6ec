package client;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.config.HostConfig;
import http.HttpClientProvider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The OkHttp client of {@link http.HttpRequest}: 15 s to connect, 60 s to read and write, a 10 MB
 * response cache in the app's cache directory.
 */
public class OkHttpClientProvider implements HttpClientProvider {

    private static final long CACHE_SIZE = 10L * 1024 * 1024;

    private final OkHttpClient client;

    public OkHttpClientProvider(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        File cacheDir = context == null ? null : context.getCacheDir();
        if (cacheDir != null) {
            builder.cache(new Cache(new File(cacheDir, "http"), CACHE_SIZE));
        }
        // Last: sends each request to the server HostConfig names for its host.
        builder.addInterceptor(HostConfig.interceptor());
        client = builder.build();
    }

    @Override
    public Object getOkHttpClient() {
        return client;
    }
}
