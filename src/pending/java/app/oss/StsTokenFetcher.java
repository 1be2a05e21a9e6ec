package app.oss;

import android.text.TextUtils;

import java.util.HashMap;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Credential provider that fetches STS credentials over HTTP. Each a() call builds a new
 * OkHttpClient and a new request.
 */
public class StsTokenFetcher extends a1.b_2 {

    public String stsUrl;
    public TokenDecoder tokenDecoder;
    public RequestParams requestParams;

    public StsTokenFetcher(String url) {
        this(url, null);
    }

    public StsTokenFetcher(String url, @Nullable TokenDecoder decoder) {
        this(url, decoder, null);
    }

    public StsTokenFetcher(String url, @Nullable TokenDecoder decoder, @Nullable RequestParams requestParams) {
        super("");
        this.stsUrl = url;
        this.tokenDecoder = decoder;
        this.requestParams = requestParams;
    }

    /**
     * Runs the request on the calling thread. Every exception, including the decode error thrown
     * below, leaves wrapped in x0.b_2.
     */
    @Override
    public a1.f_2 a() throws x0.b_2 {
        try {
            String method = "GET";
            if (this.requestParams != null) {
                method = this.requestParams.method();
            }
            // HttpUrl.parse returns null for an unparsable URL, which ends up as a wrapped
            // NullPointerException.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(stsUrl).newBuilder();
            // Query parameters are added only when the method is exactly "GET"; "get" does not
            // match.
            if (this.requestParams != null && TextUtils.equals(method, RequestParams.METHOD_GET) && this.requestParams.getQueryParams() != null) {
                HashMap<String, String> query = this.requestParams.getQueryParams();
                if (!query.isEmpty()) {
                    for (String key : query.keySet()) {
                        urlBuilder.addQueryParameter(key, query.get(key));
                    }
                }
            }
            HttpUrl httpUrl = urlBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            if (this.requestParams != null && this.requestParams.getHeaders() != null && !this.requestParams.getHeaders().isEmpty()) {
                requestBuilder.headers(Headers.of(this.requestParams.getHeaders()));
            }
            RequestBody body = null;
            // A body is attached for any method. OkHttp's method() rejects a body on GET and a
            // missing body on POST, and that exception is wrapped too.
            if (this.requestParams != null && this.requestParams.body() != null) {
                Object content = this.requestParams.body();
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new w9.e_2().C(content));
            }
            requestBuilder.method(method, body);
            requestBuilder.url(httpUrl);
            Request request = requestBuilder.build();
            OkHttpClient okHttpClient = new OkHttpClient();
            Response response = okHttpClient.newCall(request).execute();
            String responseBody = null;
            if (response.body() != null) {
                responseBody = response.body().string();
            }
            // The status code is not checked, so any returned body is decoded. A missing body
            // reaches the decoder as null.
            StsToken stsToken = tokenDecoder == null
                    ? new w9.e_2().o(responseBody, StsToken.class)
                    : this.tokenDecoder.decode(responseBody);
            if (stsToken != null) {
                String id = stsToken.getAccessKeyId();
                String secKey = stsToken.getAccessKeySecret();
                String token = stsToken.getSecurityToken();
                String expire = stsToken.getExpiration();
                return new a1.f_2(id, secKey, token, expire);
            } else {
                throw new x0.b_2("OSS安全令牌数据解析错误");
            }
        } catch (Exception e) {
            throw new x0.b_2(e);
        }
    }

    @Override
    public void d(String url) {
        this.stsUrl = url;
    }

    public void f(TokenDecoder decoder) {
        this.tokenDecoder = decoder;
    }

    public void g(RequestParams params) {
        this.requestParams = params;
    }
}
