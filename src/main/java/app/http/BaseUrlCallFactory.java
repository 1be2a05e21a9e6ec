/*
 * Lets a request choose its target through a BaseUrlName header: the subclass maps the header
 * value to a full URL, and the request is rebuilt with that URL before it goes to the wrapped
 * factory.
 */
package app.http;

import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * @ClassName: BaseUrlCallFactory
 * @Description: 根据请求头 BaseUrlName 替换请求地址
 */
public abstract class BaseUrlCallFactory implements Call.Factory {

    public final static String BASE_URL_HEADER = "BaseUrlName";
    public final Call.Factory delegate;

    public BaseUrlCallFactory(Call.Factory delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the complete URL to send to, not just a root; null leaves the request as it is.
     */
    @Nullable
    public abstract HttpUrl resolveBaseUrl(String baseUrlName, Request request);

    @Override
    public Call newCall(Request request) {
        String headerValue = request.header(BASE_URL_HEADER);

        if (headerValue != null) {

            HttpUrl newBaseUrl = resolveBaseUrl(headerValue, request);

            if (newBaseUrl != null) {
                // Only the URL changes; all headers, BaseUrlName included, reach the delegate
                // unchanged.
                Request newRequest = request.newBuilder()
                        .url(newBaseUrl)
                        .build();

                return delegate.newCall(newRequest);
            }
        }

        return delegate.newCall(request);
    }
}
