/*
 * An OkHttp interceptor: when the user is logged in, requests whose URL text starts with the API
 * base URL get a "token" header from ServiceUrls.INSTANCE.getEncryptedUserToken(). All other
 * requests proceed unchanged.
 */
package app.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import user.UserManager;

public class TokenInterceptor implements Interceptor {

    /**
     * Read once per interceptor instance, so a base URL changed afterwards is not seen by an
     * existing interceptor.
     */
    public final String apiBaseUrl = ServiceUrls.INSTANCE.getBaseUrl();

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String requestUrl = originalRequest.url().toString();
        if (!TextUtils.isEmpty(requestUrl) && requestUrl.startsWith(apiBaseUrl)) {
            Request.Builder requestBuilder = originalRequest.newBuilder();
            // 判断当前是否登录
            if (UserManager.getInstance().isLogin()) {
                // 添加Token
                requestBuilder.addHeader("token", ServiceUrls.INSTANCE.getEncryptedUserToken());
            }
            return chain.proceed(requestBuilder.build());
        } else {
            return chain.proceed(originalRequest);
        }
    }
}
