// Stand-in for com.facebook.stetho.okhttp3.StethoInterceptor (stetho-okhttp3 1.6.0, not served here): passes requests on unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
