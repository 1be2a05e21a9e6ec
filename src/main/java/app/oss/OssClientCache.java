/*
 * Keeps one OSS client per endpoint in a static map that every builder shares. A builder collects
 * the endpoint, credentials and token-request settings, and build() either returns the client
 * already cached for that endpoint or creates one and stores it. A new client uses static
 * credentials when no auth server URL is given, and otherwise fetches tokens through
 * StsTokenFetcher. Every new client gets the same settings from buildClientConfig().
 */
package app.oss;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class OssClientCache {

    /**
     * Key is the endpoint string exactly as passed to setEndpoint(). No credentials are part of
     * the key.
     */
    public static ConcurrentHashMap<String, com.alibaba.sdk.android.oss.OSSClient> clientCache = new ConcurrentHashMap<>();

    public static ConcurrentHashMap getClientCache() {
        return clientCache;
    }

    /**
     * Replaces the shared map and returns the argument. If it is set to null, the next build()
     * starts a new empty map.
     */
    public static ConcurrentHashMap setClientCache(ConcurrentHashMap clientCache) {
        OssClientCache.clientCache = clientCache;
        return clientCache;
    }

    public static OssClientBuilder newBuilder(Context c) {
        return new OssClientBuilder(c);
    }

    public static class OssClientBuilder {
        public String endpoint;
        public String accessId;
        public String accessKey;
        public String authServerUrl;
        public TokenDecoder tokenDecoder;
        public RequestParams requestParams;
        public Context context;

        public OssClientBuilder(Context c) {
            this.context = c;
        }

        public String getAccessId() {
            return accessId;
        }

        public String getAccessKey() {
            return accessKey;
        }

        /**
         * 15 * 1000 ms gives 15-second connection and socket timeouts. A client runs at most 5
         * concurrent requests. Zero retries means a failed request goes straight to the completion
         * callback.
         */
        public com.alibaba.sdk.android.oss.ClientConfiguration buildClientConfig() {
            com.alibaba.sdk.android.oss.ClientConfiguration config = new com.alibaba.sdk.android.oss.ClientConfiguration();
            config.setConnectionTimeout(15 * 1000);
            config.setSocketTimeout(15 * 1000);
            config.setMaxConcurrentRequest(5);
            config.setMaxErrorRetry(0);
            return config;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getAuthServerUrl() {
            return authServerUrl;
        }

        public TokenDecoder getTokenDecoder() {
            return tokenDecoder;
        }

        public RequestParams getRequestParams() {
            return requestParams;
        }

        public OssClientBuilder setAccessId(String accessId) {
            this.accessId = accessId;
            return this;
        }

        public OssClientBuilder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public OssClientBuilder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public OssClientBuilder setAuthServerUrl(String authServerUrl) {
            this.authServerUrl = authServerUrl;
            return this;
        }

        public OssClientBuilder setTokenDecoder(TokenDecoder tokenDecoder) {
            this.tokenDecoder = tokenDecoder;
            return this;
        }

        public OssClientBuilder setRequestParams(RequestParams requestParams) {
            this.requestParams = requestParams;
            return this;
        }

        /**
         * Steps run in this order: create the map if it is missing, reject an empty endpoint,
         * return a cached client, check the credentials, then create and cache a new client. A
         * cache hit comes before the credential check. So once "e" is cached, a later build for
         * "e" with an empty access id, or with a different auth URL, still returns the first
         * client.
         */
        public com.alibaba.sdk.android.oss.OSS build() {
            if (getClientCache() == null) {
                setClientCache(new ConcurrentHashMap<String, com.alibaba.sdk.android.oss.OSSClient>());
            }
            com.alibaba.sdk.android.oss.OSSClient ossClient;
            if (TextUtils.isEmpty(getEndpoint())) {
                throw new IllegalArgumentException("ossEndPoint is null!");
            }
            if (getClientCache().containsKey(getEndpoint())) {
                ossClient = (com.alibaba.sdk.android.oss.OSSClient) getClientCache().get(getEndpoint());
                return ossClient;
            }

            com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider credentialProvider;
            // Static credentials are used only when there is no auth server URL. Then both the id
            // and the key must be non-empty, and the empty third argument is the security token.
            if (TextUtils.isEmpty(getAuthServerUrl())) {
                if (TextUtils.isEmpty(getAccessId()) || TextUtils.isEmpty(getAccessKey())) {
                    throw new IllegalArgumentException("ossAccessId or ossAccessKey is null!");
                }
                credentialProvider = new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider(getAccessId(), getAccessKey(), "");
            } else {
                // Whenever an auth server URL is set, tokens come from the fetcher, and the
                // builder's access id and key are not used.
                credentialProvider = new StsTokenFetcher(getAuthServerUrl(), getTokenDecoder(), getRequestParams());
            }
            ossClient = new com.alibaba.sdk.android.oss.OSSClient(this.context, getEndpoint(), credentialProvider, buildClientConfig());
            // Only newly created clients are stored. A cached entry is never replaced or removed
            // here.
            getClientCache().put(getEndpoint(), ossClient);
            return ossClient;
        }
    }
}
