/*
 * Method, query, headers and JSON body for the token request.
 */
package app.oss;

import java.util.HashMap;

public interface RequestParams {
    /**
     * GET is the only method for which query parameters are added.
     */
    String METHOD_GET = "GET";
    String METHOD_POST = "POST";

    HashMap<String, String> getQueryParams();

    HashMap<String, String> getHeaders();

    Object body();

    String method();
}
