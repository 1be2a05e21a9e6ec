/*
 * Takes the signInfo portion of a URL and posts it as a form body to the digital-wallet decrypt
 * URL. If the response carries a non-empty string, that string is opened through AppRouter on the
 * main thread.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse3;

import io.reactivex.disposables.Disposable;

import app.config.ServiceUrls;
import app.http.HttpClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignInfoUploader {

    public static void uploadSignInfo(Context context, String url) {
        // The URL must contain "signInfo=", or indexOf returns -1 and substring throws. The body
        // runs from the key to the end of the URL, so any later parameters are sent too.
        String signInfo = url.substring(url.indexOf("signInfo="));
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), signInfo);
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // where opening a page is allowed.
        HttpClient.getInstance().createService(SignApi.class)
                .postSignInfo(ServiceUrls.INSTANCE.getDigitalWalletDecryptUrl(), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse3<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse3<String> data) {
                        // A null response or empty data does nothing.
                        if (null != data && !TextUtils.isEmpty(data.getData())) {
                            AppRouter.openUrl(context, data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, and the user sees no result.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface SignApi {
        @retrofit2.http.Headers({"filterSignature:true"})
        @retrofit2.http.POST
        io.reactivex.Observable<BaseResponse3<String>> postSignInfo(@retrofit2.http.Url String url, @retrofit2.http.Body RequestBody body);
    }
}
