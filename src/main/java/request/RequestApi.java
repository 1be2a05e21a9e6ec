package request;

import java.util.HashMap;

import http.HttpResult;

/**
 * HTTP facade over {@link http.HttpRequest}: a base URL (or a full URL) and a path, the kind of
 * request, and its values.
 */
public interface RequestApi {

    HttpResult request(String baseUrl, String path, UserInfoStore method, Param... params);

    HttpResult requestWithParams(String baseUrl, String path, UserInfoStore method, HashMap<String, String> headers, Param... params);

    HttpResult requestFull(String baseUrl, String path, UserInfoStore method, HashMap<String, String> headers, HashMap<String, String> params, Param... args);

    int requestCode(String baseUrl, String path, UserInfoStore method, Param... params);
}
