/*
 * Builds and sends one blocking HTTP call on OkHttp. A static factory fixes the Kind, and the
 * setters fill in the url, query or form values, headers, body text, files and an optional client.
 * execute then turns the Kind into a Request, sends it on the calling thread and folds each
 * outcome into an HttpResult instead of throwing. A download, or any call with File as the result
 * type, streams the body into the target file and reports progress. Calls without their own client
 * share one lazily built default client.
 */
package http;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.config.HostConfig;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import request.Param;

/**
 * Fluent, synchronous HTTP request on OkHttp: pick the kind with a static method, add url, values,
 * headers and the client, then {@link #execute(Class, Object)} sends it on the calling thread.
 */
public final class HttpRequest {

    /**
     * Content type of the body of a JSON post.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Fallback of mediaTypeOf when no type is given and none can be guessed from the file name.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Shared by every request that has no client of its own. It is volatile so that the
     * double-checked build in client() hands other threads a fully built instance.
     */
    private static volatile OkHttpClient defaultClient;

    /** Pieces of a request body. */
    public static final class Body {
        private Body() {
        }

        /** One file part of a multipart post. */
        public static final class Part {
            public final String name;
            public final String fileName;
            public final String contentType;
            public final File file;

            /**
             * The file's own name becomes the part's file name. With a null file the name is null
             * too, and multipartBody then skips the part.
             */
            public Part(String name, File file) {
                this(name, file == null ? null : file.getName(), null, file);
            }

            /**
             * contentType may be null, in which case multipartBody guesses it from the file name.
             */
            public Part(String name, String fileName, String contentType, File file) {
                this.name = name;
                this.fileName = fileName;
                this.contentType = contentType;
                this.file = file;
            }
        }
    }

    /** Progress reporting of downloads. */
    public static final class Listener {
        private Listener() {
        }

        /**
         * Called from save on the thread running execute, once after each chunk is written.
         */
        public interface Callback {
            /** Bytes written so far and the full length (-1 when the server does not say). */
            void onProgress(long current, long total);
        }
    }

    /**
     * Chooses how execute builds the request: query values, JSON as query, form, JSON body,
     * multipart, raw file body, or a get saved to a file.
     */
    private enum Kind { GET, GET_JSON, POST, POST_JSON, POST_FILE, UPLOAD, DOWNLOAD }

    private final Kind kind;
    /**
     * Not final, since postFile and upload start without a url and url(...) or target(String) fill
     * it in later.
     */
    private String url;
    private Map<String, String> params;
    private Map<String, String> headers;
    private String body;
    /**
     * Only entries whose value is a File are sent; multipartBody skips the others.
     */
    private Param[] files;
    private Body.Part part;
    private File file;
    private Listener.Callback listener;
    private OkHttpClient client;

    private HttpRequest(Kind kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(Kind.GET, url);
    }

    public static HttpRequest getJson(String url) {
        return new HttpRequest(Kind.GET_JSON, url);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest(Kind.POST, url);
    }

    public static HttpRequest postJson(String url) {
        return new HttpRequest(Kind.POST_JSON, url);
    }

    /** Multipart post; each Param holding a File becomes a file part named by its key. */
    public static HttpRequest postFile(Param... files) {
        // The url is null here, so url(...) must be called before execute, or execute answers "bad
        // url: null".
        HttpRequest request = new HttpRequest(Kind.POST_FILE, null);
        request.files = files;
        return request;
    }

    /** Sends the file as the request body to the url given by {@link #target(String)}. */
    public static HttpRequest upload(File file) {
        // This also needs target(String) before execute. The media type of the body is guessed
        // from the file name.
        HttpRequest request = new HttpRequest(Kind.UPLOAD, null);
        request.file = file;
        return request;
    }

    /** Gets the url into the file given by {@link #target(File)}. */
    public static HttpRequest download(String url) {
        return new HttpRequest(Kind.DOWNLOAD, url);
    }

    public HttpRequest url(String url) {
        this.url = url;
        return this;
    }

    /** Where a download is saved. */
    public HttpRequest target(File file) {
        // Uses the same field as upload, so on an upload this replaces the file that is sent.
        this.file = file;
        return this;
    }

    /** Where an upload is sent. */
    public HttpRequest target(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest listener(Listener.Callback listener) {
        this.listener = listener;
        return this;
    }

    /** Query values of a get or download, form fields of a post or a multipart post. */
    public HttpRequest params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public HttpRequest headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /** JSON text of a JSON post; for a JSON get, the members of the object go in the query. */
    public HttpRequest body(String body) {
        this.body = body;
        return this;
    }

    public HttpRequest part(Body.Part part) {
        this.part = part;
        return this;
    }

    public HttpRequest client(HttpClientProvider provider) {
        // A null provider, or one that gives anything but an OkHttpClient, leaves client null, and
        // the shared default client is then used.
        Object c = provider == null ? null : provider.getOkHttpClient();
        this.client = c instanceof OkHttpClient ? (OkHttpClient) c : null;
        return this;
    }

    /**
     * Sends the request and waits for the answer. With File as the type (or for a download) the
     * body is saved into the target and the result carries its path; otherwise the body text.
     *
     * @param tag attached to the OkHttp request (may be null)
     */
    public HttpResult execute(Class<?> type, Object tag) {
        // HttpUrl.parse gives null for a missing scheme or any scheme but http and https. Such a
        // call ends here with code -1 and nothing is sent.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return new HttpResult(false, -1, "bad url: " + url);
        }
        Request.Builder builder = new Request.Builder();
        // withJsonQuery throws IllegalArgumentException for a JSON get whose text is not an
        // object, and multipartBody throws it for a multipart post with no parts. The catch turns
        // both into a failed result with code -1.
        try {
            switch (kind) {
                case GET:
                // A download is sent as an ordinary get; only the handling of the answer differs.
                case DOWNLOAD:
                    builder.url(withQuery(httpUrl, params)).get();
                    break;
                case GET_JSON:
                    builder.url(withJsonQuery(httpUrl, body)).get()
                            .header("Accept", "application/json");
                    break;
                case POST:
                    builder.url(httpUrl).post(formBody());
                    break;
                case POST_JSON:
                    // A null body is sent as an empty JSON body rather than failing.
                    builder.url(httpUrl).post(RequestBody.create(body == null ? "" : body, JSON));
                    break;
                case POST_FILE:
                    builder.url(httpUrl).post(multipartBody());
                    break;
                case UPLOAD:
                    // Checked before sending, since an upload without a file has nothing to post.
                    if (file == null) {
                        return new HttpResult(false, -1, "no file to upload");
                    }
                    builder.url(httpUrl).post(RequestBody.create(file, mediaTypeOf(file.getName(), null)));
                    break;
            }
        } catch (IllegalArgumentException e) {
            return new HttpResult(false, -1, e.getMessage());
        }
        if (headers != null) {
            // addHeader keeps earlier values under the same name. Entries with a null key or value
            // are skipped.
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.addHeader(e.getKey(), e.getValue());
                }
            }
        }
        if (tag != null) {
            builder.tag(tag);
        }
        // For example, get(url).target(file).execute(File.class, null) saves the body just like a
        // download. A download ignores the type and always saves.
        boolean toFile = kind == Kind.DOWNLOAD || type == File.class;
        // try-with-resources closes the response, and its body with it, on every path out of the
        // block.
        try (Response response = client().newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful()) {
                // On a non-2xx status the code is the HTTP status and data is the error body text,
                // or the status message when there is no body.
                return new HttpResult(false, response.code(), responseBody == null ? response.message() : responseBody.string());
            }
            if (toFile) {
                // success is false here even though the server answered, and code still holds its
                // status, for example 200.
                if (file == null) {
                    return new HttpResult(false, response.code(), "no target file");
                }
                // A failure while writing throws IOException, which the catch below reports with
                // code -1.
                save(responseBody, file, listener);
                return new HttpResult(true, response.code(), file.getAbsolutePath());
            }
            // A missing body is reported as empty text, not null.
            return new HttpResult(true, response.code(), responseBody == null ? "" : responseBody.string());
        } catch (IOException e) {
            return new HttpResult(false, -1, e.getMessage());
        }
    }

    private OkHttpClient client() {
        // A client given through client(...) wins. Otherwise the shared client is built once,
        // under the class lock, with 15 seconds to connect, 60 to read or write, and the
        // HostConfig interceptor.
        if (client != null) {
            return client;
        }
        if (defaultClient == null) {
            synchronized (HttpRequest.class) {
                if (defaultClient == null) {
                    defaultClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(HostConfig.interceptor())
                            .build();
                }
            }
        }
        return defaultClient;
    }

    /**
     * Appends entries to any query already in the url and skips null keys or values;
     * addQueryParameter percent-encodes them. For example, a url ending in ?a=1 with {b: 2}
     * becomes ?a=1&b=2.
     */
    private static HttpUrl withQuery(HttpUrl url, Map<String, String> query) {
        if (query == null || query.isEmpty()) {
            return url;
        }
        HttpUrl.Builder b = url.newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return b.build();
    }

    /** A get carries no body: the members of the JSON object travel as query values. */
    private static HttpUrl withJsonQuery(HttpUrl url, String json) {
        // Empty or null text leaves the url unchanged.
        if (TextUtils.isEmpty(json)) {
            return url;
        }
        // For example, {"id":5,"name":"a","tags":[1,2],"x":null} becomes id=5&name=a&tags=[1,2],
        // encoded. Primitives lose their JSON quotes, arrays and objects go as their JSON text,
        // and null members are left out.
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonObject()) {
            throw new IllegalArgumentException("JSON get needs an object: " + json);
        }
        HttpUrl.Builder b = url.newBuilder();
        for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            b.addQueryParameter(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return b.build();
    }

    /**
     * With no params this is an empty form, which is still sent as a post.
     */
    private RequestBody formBody() {
        FormBody.Builder b = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    b.add(e.getKey(), e.getValue());
                }
            }
        }
        return b.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Counts every part added, so that an empty multipart body can be refused below.
        int count = 0;
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    b.addFormDataPart(e.getKey(), e.getValue());
                    count++;
                }
            }
        }
        // Files already added from files, so the separate Part is not added a second time when it
        // names an equal File. File.equals compares paths.
        List<File> sent = new ArrayList<>();
        if (files != null) {
            for (Param p : files) {
                if (p != null && p.getValue() instanceof File) {
                    File f = (File) p.getValue();
                    b.addFormDataPart(p.getKey(), f.getName(), RequestBody.create(f, mediaTypeOf(f.getName(), null)));
                    sent.add(f);
                    count++;
                }
            }
        }
        if (part != null && part.file != null && !sent.contains(part.file)) {
            // The Part's own fileName wins over the file's name, and its contentType wins over the
            // type guessed from that name.
            String name = part.fileName != null ? part.fileName : part.file.getName();
            b.addFormDataPart(part.name, name, RequestBody.create(part.file, mediaTypeOf(name, part.contentType)));
            count++;
        }
        if (count == 0) {
            // OkHttp refuses to build a multipart body with no parts. Throwing
            // IllegalArgumentException here lets execute report the case as a failed result.
            throw new IllegalArgumentException("multipart post without fields or files");
        }
        return b.build();
    }

    /**
     * For example, ("a.png", null) gives image/png, guessed from the name. An unknown extension,
     * or a type MediaType cannot parse, gives application/octet-stream.
     */
    private static MediaType mediaTypeOf(String fileName, String contentType) {
        String type = contentType;
        if (TextUtils.isEmpty(type) && fileName != null) {
            type = URLConnection.guessContentTypeFromName(fileName);
        }
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType != null ? mediaType : OCTET_STREAM;
    }

    private static void save(ResponseBody body, File target, Listener.Callback callback) throws IOException {
        File parent = target.getParentFile();
        // The second exists check lets a directory that another thread made between the two calls
        // count as success.
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("cannot create " + parent);
        }
        // contentLength is -1 when the server gives no length, and the callback passes that on as
        // total.
        long total = body == null ? -1 : body.contentLength();
        long done = 0;
        try (OutputStream out = new FileOutputStream(target)) {
            // The output stream is opened first, so a missing body still leaves an empty target
            // file.
            if (body == null) {
                return;
            }
            try (InputStream in = body.byteStream()) {
                byte[] buffer = new byte[8192];
                int n;
                // If each read fills the buffer, a 20000-byte body reports 8192, 16384 and 20000
                // as current.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (callback != null) {
                        callback.onProgress(done, total);
                    }
                }
            }
        }
    }
}
