package app.oss;

/**
 * Plain mutable holder. Uploaders fill its empty fields from OssConfigHolder's current config and
 * write the mapped endpoint back into it. An instance shared between uploaders sees those changes.
 * The path mapper picks the endpoint from info.getPathKey(), while the key and url mappers map
 * info.getFilePath().
 */
public class OssConfig {
    public String accessId;
    public String accessKey;
    public String endpoint;
    public PathMapper pathMapper;
    public PathMapper keyMapper;
    public PathMapper urlMapper;
    public String authServerUrl;
    public TokenDecoder tokenDecoder;
    public RequestParams requestParams;

    public String getAccessId() {
        return accessId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public PathMapper getKeyMapper() {
        return keyMapper;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public PathMapper getPathMapper() {
        return pathMapper;
    }

    public PathMapper getUrlMapper() {
        return urlMapper;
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

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setKeyMapper(PathMapper keyMapper) {
        this.keyMapper = keyMapper;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setPathMapper(PathMapper pathMapper) {
        this.pathMapper = pathMapper;
    }

    public void setUrlMapper(PathMapper urlMapper) {
        this.urlMapper = urlMapper;
    }

    public void setAuthServerUrl(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    public void setTokenDecoder(TokenDecoder tokenDecoder) {
        this.tokenDecoder = tokenDecoder;
    }

    public void setRequestParams(RequestParams requestParams) {
        this.requestParams = requestParams;
    }
}
