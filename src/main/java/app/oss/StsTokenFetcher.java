/*
 * Supplies temporary OSS credentials by calling an HTTP token endpoint. OssClientCache installs it
 * as the credential provider whenever an auth server URL is configured. getFederationToken()
 * builds the request from stsUrl and the optional RequestParams, runs it with OkHttp, and then
 * turns the response body into an StsToken. It uses the TokenDecoder when one is set, or Gson into
 * DefaultStsToken otherwise. The setters change fields that the next fetch reads.
 */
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
 * Credential provider that fetches STS credentials over HTTP. Each getFederationToken() call builds a new
 * OkHttpClient and a new request.
 */
public class StsTokenFetcher extends com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider {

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
        // The parent is given an empty URL. getFederationToken() below builds its request from
        // stsUrl.
        super("");
        this.stsUrl = url;
        this.tokenDecoder = decoder;
        this.requestParams = requestParams;
    }

    /**
     * Runs the request on the calling thread. Every exception, including the decode error thrown
     * below, leaves wrapped in ClientException.
     */
    @Override
    public com.alibaba.sdk.android.oss.common.auth.OSSFederationToken getFederationToken() throws com.alibaba.sdk.android.oss.ClientException {
        try {
            // Without RequestParams the request is a GET with no query, headers or body. Otherwise
            // method() is passed to OkHttp unchanged.
            String method = "GET";
            if (this.requestParams != null) {
                method = this.requestParams.method();
            }
            // HttpUrl.parse returns null for a malformed URL. The resulting NullPointerException
            // is caught below and rethrown as ClientException.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(stsUrl).newBuilder();
            // The comparison is case-sensitive, so query parameters are added only when method()
            // returns exactly "GET". With "POST" they are not sent.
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
            // Headers.of rejects null names or values. That error also ends up wrapped as
            // ClientException.
            if (this.requestParams != null && this.requestParams.getHeaders() != null && !this.requestParams.getHeaders().isEmpty()) {
                requestBuilder.headers(Headers.of(this.requestParams.getHeaders()));
            }
            RequestBody body = null;
            if (this.requestParams != null && this.requestParams.body() != null) {
                Object content = this.requestParams.body();
                // Any non-null body object is serialized to JSON by Gson. OkHttp rejects a GET
                // that has a body and a POST that has none, and both errors surface as
                // ClientException.
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new com.google.gson.Gson().toJson(content));
            }
            requestBuilder.method(method, body);
            requestBuilder.url(httpUrl);
            Request request = requestBuilder.build();
            OkHttpClient okHttpClient = new OkHttpClient();
            // Runs the request synchronously on the calling thread. The HTTP status is not
            // checked, so the body of an error response still goes to the decoder.
            Response response = okHttpClient.newCall(request).execute();
            String responseBody = null;
            if (response.body() != null) {
                responseBody = response.body().string();
            }
            // Gson returns null for a null or empty body. That null token then leads to the
            // exception below.
            StsToken stsToken = tokenDecoder == null
                    ? new com.google.gson.Gson().fromJson(responseBody, DefaultStsToken.class)
                    : this.tokenDecoder.decode(responseBody);
            if (stsToken != null) {
                String id = stsToken.getAccessKeyId();
                String secKey = stsToken.getAccessKeySecret();
                String token = stsToken.getSecurityToken();
                String expire = stsToken.getExpiration();
                return new com.alibaba.sdk.android.oss.common.auth.OSSFederationToken(id, secKey, token, expire);
            } else {
                throw new com.alibaba.sdk.android.oss.ClientException("OSS安全令牌数据解析错误");
            }
        } catch (Exception e) {
            // Also catches the ClientException thrown just above and wraps it once more.
            throw new com.alibaba.sdk.android.oss.ClientException(e);
        }
    }

    @Override
    public void setAuthServerUrl(String url) {
        // Takes effect on the next getFederationToken() call.
        this.stsUrl = url;
    }

    public void setTokenDecoder(TokenDecoder decoder) {
        this.tokenDecoder = decoder;
    }

    public void setRequestParams(RequestParams params) {
        this.requestParams = params;
    }

    /**
     * STS response body read when no decoder is set (StsToken itself is an interface Gson cannot
     * create).
     */
    public static class DefaultStsToken implements StsToken {
        /**
         * Each field accepts either the capitalized or the lower-camel JSON name, for example
         * "AccessKeyId" or "accessKeyId".
         */
        @com.google.gson.annotations.SerializedName(value = "AccessKeyId", alternate = {"accessKeyId"})
        public String accessKeyId;
        @com.google.gson.annotations.SerializedName(value = "AccessKeySecret", alternate = {"accessKeySecret"})
        public String accessKeySecret;
        @com.google.gson.annotations.SerializedName(value = "SecurityToken", alternate = {"securityToken"})
        public String securityToken;
        @com.google.gson.annotations.SerializedName(value = "Expiration", alternate = {"expiration"})
        public String expiration;

        @Override
        public String getAccessKeyId() {
            return accessKeyId;
        }

        @Override
        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        @Override
        public String getSecurityToken() {
            return securityToken;
        }

        @Override
        public String getExpiration() {
            return expiration;
        }
    }
}
