/*
 * Sends HTTP requests through a shared HttpClientProvider, choosing a request builder by the
 * UserInfoStore constant and returning an HttpResult. Calls run from request to requestWithParams
 * to requestFull, which resolves the URL against the static baseUrl prefix and hands off to
 * dispatch. requestCode takes the same route but reduces the outcome to one of the RESULT_
 * constants. dispatch routes each constant to one build method, and these pull files, callbacks
 * and body parts out of the Param varargs by type. When signEnabled is set, the JSON or key=value
 * form of the parameters is signed and the signature is put into the headers under the key sign.
 */
package app.http2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import app.download.CountFormatUtils;
import app.download.SignUtils;
import http.HttpClientProvider;
import http.HttpRequest;
import http.HttpResult;
import request.Param;
import request.RequestApi;
import request.UserInfoStore;

public class ApiClient extends ClientProvider implements RequestApi {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAIL = -1;
    public static final int RESULT_BAD_URL = -2;
    public static final int RESULT_NO_PARAMS = -3;
    public static final int RESULT_UNKNOWN = -4;
    /**
     * Header name under which buildGetJson and signParams store the signature; buildPostJson
     * writes the same literal directly.
     */
    public final String signKey = "sign";

    /**
     * Obtained once in the constructor from ClientProvider.getClient and handed to every request
     * builder.
     */
    public HttpClientProvider client2;
    public Context context;

    public static ApiClient instance;
    /**
     * Prefix put in front of every relative URL by resolveUrl; it is static, so the constructor
     * and getInstance overwrite it for all users.
     */
    public static String baseUrl = "";

    /**
     * Starts false; when true, buildGetJson, buildPostJson and signParams add a signature header.
     */
    public boolean signEnabled = false;

    public ApiClient(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
        client2 = getClient(context);

    }

    /**
     * Returns the first Param whose value is a HttpRequest.Body.Part, or null if there is none;
     * instanceof already rejects null values.
     */
    public static HttpRequest.Body.Part findBodyParam(Param... params) {
        for (Param param : params) {
            Object value = param.getValue();
            if (value != null && value instanceof HttpRequest.Body.Part) {
                return (HttpRequest.Body.Part) value;
            }
        }

        return null;
    }

    /**
     * The first call creates the instance with this context; later calls ignore the context and
     * only replace the static prefix, which then applies to every caller of the shared instance.
     */
    public static ApiClient getInstance(Context context, String host) {
        synchronized (ApiClient.class) {
            if (instance == null) {
                instance = new ApiClient(context, host);
            } else {
                baseUrl = host;
            }
        }

        return instance;
    }

    @Override
    public HttpResult request(String baseUrl, String path, UserInfoStore method, Param... params) {
        return requestWithParams(baseUrl, path, method, null, params);
    }

    @Override
    public HttpResult requestWithParams(String baseUrl, String path, UserInfoStore method, HashMap<String, String> headers, Param... params) {
        return requestFull(baseUrl, path, method, headers, null, params);
    }

    /**
     * Returns null without sending when the resolved URL is empty.
     */
    @Override
    public HttpResult requestFull(String baseUrl, String path, UserInfoStore method, HashMap<String, String> headers, HashMap<String, String> params, Param... args) {
        String url = resolveUrl(baseUrl, path);
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        return dispatch(url, method, headers, params, args);
    }


    /**
     * The response body is dropped: only no Params, a URL rejected by CountFormatUtils, or a null
     * or unsuccessful result are told apart from RESULT_OK.
     */
    @Override
    public int requestCode(String baseUrl, String path, UserInfoStore path1, Param... params) {
        if (params == null || params.length == 0) {
            return RESULT_NO_PARAMS;
        }

        String url = resolveUrl(baseUrl, path);

        if (CountFormatUtils.isInvalidUrl(url)) {
            return RESULT_BAD_URL;
        }

        HttpResult result = dispatch(url, path1, null, null, params);
        if (result == null || !result.success) {
            return RESULT_FAIL;
        }

        return RESULT_OK;
    }

    /**
     * Requires non-null params; the first File becomes the target and the first Callback the
     * listener, while collectParams JSON-encodes every non-null Param value into the query map,
     * the File and callback included.
     */
    public final HttpResult buildDownload(String url, Map<String, String> headers, Param... params) {
        if (params == null) {
            return null;
        }
        File target = findFileParam(params);
        HttpRequest.Listener.Callback callback = findCallbackParam(params);
        Map<String, String> param = collectParams(params);
        return HttpRequest.download(url)
                .target(target)
                .listener(callback)
                .params(param)
                .headers(headers)
                .client(client2)
                .execute(File.class, null);
    }

    public final HttpResult buildSimpleGet(String url) {
        return HttpRequest.get(url)
                .client(client2)
                .execute(String.class, null);
    }

    /**
     * Without Params the args map and headers go out as given. With Params, each non-null value is
     * JSON-encoded into args, changing the caller's map when it is non-null. Param id=7 gives
     * id=7, but Param q="a" gives q="a" with the quotes kept, since Gson writes strings as JSON
     * strings.
     */
    public final HttpResult buildGetWithParams(String url, Map<String, String> headers, Map<String, String> args, Param... params) {
        HttpResult result;
        if (params.length == 0) {
            result = HttpRequest.get(url)
                    .params(args)
                    .headers(headers)
                    .client(client2)
                    .execute(String.class, null);
        } else {
            Map<String, String> param = mergeParams(args, params);
            // signParams returns null for null headers, so the request then carries no headers.
            Map<String, String> headerMaps = signParams(headers, params);
            result = HttpRequest.get(url)
                    .params(param)
                    .headers(headerMaps)
                    .client(client2)
                    .execute(String.class, null);        }
        return result;
    }

    /**
     * Without a body Param only the headers are sent; otherwise the value is serialized with Gson
     * and the JSON is sent as the body.
     */
    public final HttpResult buildGetJson(String url, Map<String, String> headers, Param body) {
        String params;
        HttpResult result = null;
        if (body == null) {
            result = HttpRequest.getJson(url)
                    .headers(headers)
                    .client(client2)
                    .execute(String.class, null);
            return result;
        }
        Object data = body.getValue();
        params = JsonUtils.toJson(data);

        // The signature covers the same string that becomes the body. headers must be non-null
        // here, which dispatch ensures.
        if (signEnabled && !TextUtils.isEmpty(params)) {
//            对数据签名
            String sign = SignUtils.sign(params.getBytes(), null);
            headers.put(signKey, sign);
        }

        result = HttpRequest.getJson(url)
                .body(params)
                .headers(headers)
                .client(client2)
                .execute(String.class, null);

        return result;
    }

    /**
     * With no Params an empty form is posted; otherwise the form holds the JSON-encoded values
     * from collectParams, and the headers may gain a signature.
     */
    public final HttpResult buildPost(String url, Map<String, String> headers, Param... params) {
        HttpResult result;
        if (params.length == 0) {
            result = HttpRequest.post(url)
                    .headers(headers)
                    .client(client2)
                    .execute(String.class, null);
        } else {
            Map<String, String> param = collectParams(params);
            Map<String, String> headerMaps = signParams(headers, params);
            result = HttpRequest.post(url)
                    .params(param)
                    .headers(headerMaps)
                    .client(client2)
                    .execute(String.class, null);
        }
        return result;
    }

    /**
     * Returns null without args; the whole args array goes to HttpRequest.postFile, and the first
     * Body.Part among them, possibly null, is attached as the part.
     */
    public final HttpResult buildPostFile(String url, Map<String, String> headers, Map<String, String> params, Param... args) {
        if (args == null || args.length == 0) {
            return null;
        }
        HttpRequest.Body.Part body = findBodyParam(args);

        return HttpRequest.postFile(args)
                .url(url)
                .part(body)
                .params(params)
                .headers(headers)
                .client(client2)
                .execute(String.class, null);
    }

    /**
     * The map is posted as form fields unchanged, with no signing on this path.
     */
    public final HttpResult buildPostForm(String url, Map<String, String> headers, HashMap<String, String> params) {
        HttpResult result;
        result = HttpRequest.post(url)
                .params(params)
                .headers(headers)
                .client(client2)
                .execute(String.class, null);

        return result;
    }

    public final HttpResult buildPostJson(String url, Map<String, String> headers, Param... params) {
        HttpResult result;
        if (params == null) {
            result = HttpRequest.postJson(url)
                    .headers(headers)
                    .client(client2)
                    .execute(String.class, null);
            return result;
        }

        String postContent;
        // isPrimitiveType is false for String and every non-wrapper class, so a single such value
        // is serialized on its own, and it must be non-null because its class is read. Otherwise
        // values go into a map by key: name="a" and age=3 give {"name":"a","age":3} in HashMap
        // order. An empty array gives {}, which is still signed.
        if (params.length == 1 && !isPrimitiveType(params[0].getValue().getClass())) {
//            如果只有一个参数，且不是基础类型，则构造一个对象提交
            Object object = params[0].getValue();
            postContent = JsonUtils.toJson(object);
        } else {
            Map<String, Object> postBody = new HashMap<>();
            for (Param param : params) {
                Object value = param.getValue();
                postBody.put(param.getKey(), value);
            }
            postContent = JsonUtils.toJson(postBody);
        }

        if (signEnabled && !TextUtils.isEmpty(postContent)) {
//            对数据签名
            String sign = SignUtils.sign(postContent.getBytes(), null);
            headers.put("sign", sign);
        }
        result = HttpRequest.postJson(url)
                .body(postContent)
                .headers(headers)
                .client(client2)
                .execute(String.class, null);

        return result;
    }

    /**
     * Only the first File Param is uploaded; any other Params are not sent.
     */
    public final HttpResult buildUpload(String url, Map<String, String> headers, Param... params) {
        if (params == null || params.length == 0) {
            return null;
        }
        File file = findFileParam(params);
        return HttpRequest.upload(file)
                .target(url)
                .headers(headers)
                .client(client2)
                .execute(String.class, null);
    }

    public final HttpRequest.Listener.Callback findCallbackParam(Param... params) {
        for (Param param : params) {
            Object object = param.getValue();
            if (object instanceof HttpRequest.Listener.Callback) {
                return (HttpRequest.Listener.Callback) object;
            }
        }

        return null;
    }

    public final File findFileParam(Param... params) {
        for (Param param : params) {
            Object object = param.getValue();
            if (object instanceof File) {
                return (File) object;
            }
        }

        return null;
    }

    /**
     * Casts whatever client2.getOkHttpClient returns to OkHttpClient.
     */
    public OkHttpClient getHttpClient() {
       return (OkHttpClient) client2.getOkHttpClient();
    }


    public final String resolveUrl(String baseUrl, String path) {
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.startsWith("http")) {
//            如果URL是一个全路径,则根据全路径请求数据
            return baseUrl;
        }
        if (!TextUtils.isEmpty(path)) {
            return ApiClient.baseUrl + baseUrl + "/" + path;
        } else {
            return ApiClient.baseUrl + baseUrl;
        }
    }

    /**
     * Here headers is the string field map (form or query) and postHeaders becomes the HTTP
     * headers; a null postHeaders is replaced so signing can write into it. POST with a non-empty
     * map ignores Params, GET with an empty map drops Params and headers, and GETJSON uses only
     * the first Param. A constant with no case returns null.
     */
    public final HttpResult dispatch(String url, UserInfoStore method, HashMap<String, String> headers, HashMap<String, String> postHeaders, Param... params) {
        HttpResult result = null;
        if (postHeaders == null) {
            postHeaders = new HashMap<>();
        }
        switch (method) {
            case POST:
                if (headers != null && !headers.isEmpty()) {
                    result = buildPostForm(url, postHeaders, headers);
                } else {
                    result = buildPost(url, postHeaders, params);
                }
                break;
            case POSTJSON:
                result = buildPostJson(url, postHeaders, params);
                break;
            case GET:
                if (headers == null || headers.isEmpty() || headers.size() <= 0) {
                    result = buildSimpleGet(url);
                } else {
                    result = buildGetWithParams(url, postHeaders, headers, params);
                }
                break;
            case GETJSON:
                result = buildGetJson(url, postHeaders, params == null || params.length == 0 ? null : params[0]);
                break;
            case DOWNLOAD:
                result = buildDownload(url, postHeaders, params);
                break;
            case UPLOAD:
                result = buildUpload(url, postHeaders, params);
                break;
            case POSTFILE:
                result = buildPostFile(url, postHeaders, headers, params);
                break;
        }


        return result;
    }

    /**
     * Returns null when postHeaders is null, so no signature is added then; with signing on,
     * key=value pairs are joined with & in Param order.
     */
    public final Map<String, String> signParams(Map<String, String> postHeaders, Param... params) {
        if (postHeaders == null) {
            return null;
        }

        // Both callers pass at least one Param, so the builder ends with exactly one & for the
        // substring to strip. Values use toString, not JSON: a=1 and b=x give a=1&b=x.
        if (signEnabled) {
            StringBuilder paramsBuilder = new StringBuilder();
            for (Param param : params) {
                paramsBuilder.append(param.getKey()).append("=").append(param.getValue())
                        .append("&");
            }

            String paramString = paramsBuilder.toString();
            paramString = paramString.substring(0, paramString.length() - 1);

            if (!paramString.isEmpty()) {
//            有参数，对数据签名
                String sign = SignUtils.sign(paramString.getBytes(), null);
                postHeaders.put(signKey, sign);
            }
        }

        return postHeaders;
    }

    /**
     * Wrapper classes have a static TYPE field holding their primitive class, so Integer gives
     * int.class and true. A class without that field, such as String, makes getField throw and
     * gives false.
     */
    public boolean isPrimitiveType(Class cls) {
        try {
            Field field = cls.getField("TYPE");
            Class clazz = (Class) field.get(null);
            return clazz.isPrimitive();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each non-null value is JSON-encoded into the given map under its key, so the map is changed
     * and a repeated key keeps the last value. Returns null when there are no Params, even if a
     * map was given.
     */
    public final Map<String, String> mergeParams(Map<String, String> headerMaps, Param... params) {
        if (params == null || params.length == 0) {
            return null;
        }
        if (headerMaps == null) {
            headerMaps = new HashMap<>();
        }
        for (Param param : params) {
            Object value = param.getValue();

            if (value == null) {
                continue;
            }
            headerMaps.put(param.getKey(), JsonUtils.toJson(value));
        }

        return headerMaps;
    }

    public final Map<String, String> collectParams(Param... params) {
        return mergeParams(null, params);
    }

}
