/*
 * Holds a single process-wide OssConfig that uploaders read in applyConfig() as their default.
 * ConfigBuilder collects values and apply() installs them as a fresh config. An uploader keeps the
 * instance it read when it was constructed, so a later apply() affects only uploaders constructed
 * afterwards.
 */
package app.oss;

public class OssConfigHolder {
    /**
     * Null until setCurrentConfig() or apply() runs. While it is null, an uploader built without
     * its own config has no config and its upload() returns at once.
     */
    public static OssConfig currentConfig;

    /**
     * Returns its argument. Passing null clears the default.
     */
    public static OssConfig setCurrentConfig(OssConfig currentConfig) {
        OssConfigHolder.currentConfig = currentConfig;
        return currentConfig;
    }

    public static OssConfig getCurrentConfig() {
        return currentConfig;
    }

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }

    public static class ConfigBuilder {
        public String accessId;
        public String accessKey;
        public String endpoint;
        public PathMapper pathMapper;
        public PathMapper keyMapper;
        public String authServerUrl;
        public TokenDecoder tokenDecoder;
        public RequestParams requestParams;

        public ConfigBuilder setAccessId(String accessId) {
            this.accessId = accessId;
            return this;
        }

        public ConfigBuilder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public ConfigBuilder setPathMapper(PathMapper pathMapper) {
            this.pathMapper = pathMapper;
            return this;
        }

        public ConfigBuilder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public ConfigBuilder setKeyMapper(PathMapper keyMapper) {
            this.keyMapper = keyMapper;
            return this;
        }

        public ConfigBuilder setAuthServerUrl(String authServerUrl) {
            this.authServerUrl = authServerUrl;
            return this;
        }

        public ConfigBuilder setTokenDecoder(TokenDecoder tokenDecoder) {
            this.tokenDecoder = tokenDecoder;
            return this;
        }

        public ConfigBuilder setRequestParams(RequestParams requestParams) {
            this.requestParams = requestParams;
            return this;
        }

        /**
         * Each call builds a new OssConfig instead of changing the current one, so earlier
         * instances stay as they were. Builder fields that were never set go into the config as
         * null. Calling apply() twice on the same builder installs two separate but equal configs.
         */
        public void apply() {
            OssConfig config = new OssConfig();
            config.setAccessId(this.accessId);
            config.setAccessKey(this.accessKey);
            config.setEndpoint(this.endpoint);
            config.setKeyMapper(this.pathMapper);
            config.setUrlMapper(this.keyMapper);
            config.setAuthServerUrl(this.authServerUrl);
            config.setTokenDecoder(this.tokenDecoder);
            config.setRequestParams(this.requestParams);
            OssConfigHolder.setCurrentConfig(config);
        }
    }
}
