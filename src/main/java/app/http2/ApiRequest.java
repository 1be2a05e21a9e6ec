/*
 * Wraps a RequestApi for one encoded base URL, forwarding calls and turning responses into
 * BaseResponse subclasses. Only execute parses a response; it passes a null path, so the URL comes
 * from baseUrl alone. The prepare methods return the raw HttpResult and check returns a status
 * code.
 */
package app.http2;

import android.net.Uri;

import com.dravator.basic.common.base.BaseResponse;

import java.util.HashMap;

import http.HttpResult;
import request.Param;
import request.RequestApi;
import request.UserInfoStore;

public class ApiRequest {
    public String baseUrl;

    public RequestApi api = null;

    /**
     * api stays null when provider is null, and getApi is always asked for the same fixed host.
     */
    public ApiRequest(String baseUrl, ApiProvider provider) {
        this.baseUrl = encode(baseUrl);
        if (provider != null) {
            api = provider.getApi("https://service.example/");
        }
    }

    public Param createParam(String key, Object value) {
        return new Param(key, value);
    }

    /**
     * Percent-encodes everything except what Uri.encode keeps by default and the listed
     * characters, so slashes, colons and query separators survive.
     */
    public String encode(String baseUrl) {
        return Uri.encode(baseUrl, "-![.:/,%?&=]");
    }

    /**
     * The entity is created before the request, so a later exception still returns an object
     * marked failed; if newInstance itself throws, null is returned. On success a null parse is
     * replaced by a fresh instance, and _success is true only when status is 200. On failure the
     * raw data and code are copied in.
     */
    public <T extends BaseResponse> T execute(Class<T> cls, UserInfoStore method, HashMap<String, String> headers, HashMap<String, String> args, Param... params) {
        T entity = null;
        try {
            entity = cls.newInstance();
            HttpResult result = api.requestFull(baseUrl, null, method, headers, args, params);

            if (result.success) {
                T obj = JsonUtils.fromJson(result.data, cls);
                if (obj == null) {
                    entity = cls.newInstance();
                } else {
                    entity = obj;
                }
                entity._success = entity.status == 200;
                entity._response = entity.msg;
            } else {
                entity._response = result.data;
                entity._responseCode = result.code;
                entity._success = false;

            }
        } catch (Exception e) {
            e.printStackTrace();
            if (entity != null) {
                entity._success = false;
                entity._response = "数据解析错误";
            }

        }
        return entity;
    }


    /**
     * The map becomes execute's headers argument, and no args map is given.
     */
    public <T extends BaseResponse> T executeWithParams(Class<T> cls, UserInfoStore method, HashMap<String, String> params, Param... args) {
        return execute(cls, method, params, null, args);
    }


    public HttpResult prepare(String path, UserInfoStore method, HashMap<String, String> params) {
        return api.requestWithParams(baseUrl, path, method, params);
    }

    public HttpResult prepareWithFiles(String path, UserInfoStore method, HashMap<String, String> params, Param... args) {
        return api.requestWithParams(baseUrl, path, method, params, args);
    }

    public HttpResult prepareWithParams(String path, UserInfoStore method, Param... params) {
        return api.request(baseUrl, path, method, params);
    }

    public HttpResult prepareWithMap(UserInfoStore method, HashMap<String, String> params, Param... params1) {
        return api.requestWithParams(baseUrl, null, method, params, params1);
    }

    public int check(String path, UserInfoStore method, Param... params) {
        return api.requestCode(baseUrl, path, method, params);
    }

}
