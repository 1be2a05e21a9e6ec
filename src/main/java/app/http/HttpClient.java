/*
 * Builds the app's shared OkHttp client and a Retrofit instance on top of it, then hands out
 * service proxies. SignatureInterceptor, any extra interceptors and then host routing see each
 * call, and a network interceptor wraps every response body so it reports download progress to the
 * listener held here. Retrofit's call factory lets a BaseUrlName header move a request off the
 * portal base. Rebuilding replaces both the client and retrofit fields, so services created
 * earlier keep the old setup.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.download.Logger2;
import extcalladapter.ExtCallAdapterFactory;
import progress.ProgressResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import app.config.HostConfig;
import app.config.TokenInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @ClassName: HttpClient
 * @Description: 网络请求客户端
 */
public class HttpClient {

    public static final long CONNECT_TIMEOUT_SECONDS = 10L;
    public static final int WRITE_TIMEOUT_SECONDS = 60;
    public static final int READ_TIMEOUT_SECONDS = 60;

    /**
     * Shared by every call on this client: proceedWithProgress reads the download listener as each
     * response arrives, so setting it affects all later responses, not just one download.
     */
    public DownloadProgressListener downloadProgressListener;
    public UploadProgressListener uploadProgressListener;

    /**
     * The JVM creates INSTANCE only once, safely across threads, when SingletonHolder is first
     * used.
     */
    public static class SingletonHolder {
        public static final HttpClient INSTANCE = new HttpClient();

        public static HttpClient getInstance(){
            return INSTANCE;
        }
    }

    public static HttpClient getInstance() {
        return SingletonHolder.getInstance();
    }

    public OkHttpClient client;
    public Retrofit retrofit;

    public HttpClient() {
        init();
    }

    public final void init() {
        // The signed-in user's token goes with the app's API requests.
        initClient(new TokenInterceptor());
    }

    /**
     * Replaces client and retrofit with new ones, and nothing guards these fields, so a rebuild
     * that runs while other threads create services can give those threads either setup.
     */
    public final void initClient(Interceptor interceptor) {
        buildClient(interceptor);
    }

    private void buildClient(Interceptor... interceptors) {
        // Application interceptors run in the order added, so the request is signed before the
        // token or routing interceptors see it. The two network interceptors run once for each
        // request actually sent, redirects included. Only HTTP/1.1 is offered, so HTTP/2 is never
        // negotiated.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(this::proceedWithProgress)
                .addInterceptor(new SignatureInterceptor())
                .protocols(new ArrayList<Protocol>() {{add(Protocol.HTTP_1_1);}})
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // Added after SignatureInterceptor, so these interceptors see the already signed request,
        // and their changes are not signed.
        for (Interceptor interceptor : interceptors) {
            // Null entries are skipped, so initClient(null) builds a client with only signing and
            // host routing.
            if (interceptor != null) {
                okHttpClientBuilder.addInterceptor(interceptor);
            }
        }
        // Last: sends each (signed) request to the server HostConfig names for its host.
        okHttpClientBuilder.addInterceptor(HostConfig.interceptor());
        client = okHttpClientBuilder.build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiConstants.PORTAL_BASE_URL)
                .callFactory(new BaseUrlCallFactory(client) {
                    @Override
                    public HttpUrl resolveBaseUrl(String baseUrlName, Request request) {
                        String newRootUrl = "";
                        if (!TextUtils.isEmpty(baseUrlName)) {
                            newRootUrl = request.url().toString().replace(ApiConstants.PORTAL_BASE_URL, baseUrlName);
                            return HttpUrl.get(newRootUrl);
                        }
                        // An empty header value keeps the original URL.
                        return request.url();
                    }
                })
                // Callbacks of enqueued calls run on the main thread, as Retrofit does on Android (also on a JVM host).
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(ExtCallAdapterFactory.create())
                .build();
    }

    public <T> T createService(Class<T> tClass) {
        return retrofit.create(tClass);
    }

    /** Same as {@link #createService(Class)} (the name some callers use). */
    public <T> T create(Class<T> tClass) {
        return createService(tClass);
    }

    /** Same as {@link #createService(Class)} (the name some callers use). */
    public <T> T getService(Class<T> tClass) {
        return createService(tClass);
    }

    /**
     * Rebuilds from scratch with a fresh TokenInterceptor plus the given one, so an interceptor
     * passed in an earlier call is dropped.
     */
    public void addInterceptor2(Interceptor interceptor) {
        buildClient(new TokenInterceptor(), interceptor);
    }

    /**
     * Wraps every response body, error responses included, so whatever any call reads is reported
     * to the current download listener.
     */
    private Response proceedWithProgress(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
    }

    public static void logObject(Object object) {
        Logger2.log(object);
    }

    public void setDownloadProgressListener(DownloadProgressListener listener) {
        this.downloadProgressListener = listener;
    }

    public void setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
    }

    public interface DownloadProgressListener {
        void onProgress(long currentSize, long totalSize, boolean done);
    }

    public interface UploadProgressListener {
        void onProgress(long currentSize, long totalSize, boolean done);
    }
}
