/*
 * Requests a speech service token and, on a successful response, hands the app key, token and
 * expiry to a SpeechTokenCallback on the main thread. Failed responses and request errors are only
 * logged, so the callback is never called for them.
 */
package app.ui;

import android.util.Log;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.config.SpeechData;

import io.reactivex.disposables.Disposable;

import app.speech.SpeechToken;

import app.speech.SpeechTokenCallback;

import app.api.ApiService;
import app.http.HttpClient;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SpeechTokenLoader {

    public static void loadSpeechToken(SpeechTokenCallback callback) {
        // The subscribeOn nearest the source decides where the request runs, so the call uses the
        // IO scheduler. The later subscribeOn(mainThread) makes onBeforeRequest run on the main
        // thread. onRequestFinally runs after completion, error or disposal.
        HttpClient.getInstance().createService(ApiService.class)
                .getSpeechToken(new BaseParam().getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onBeforeRequest(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinally())
                .subscribe(new Observer<SpeechData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpeechData speechData) {
                        if (speechData.isSuccess()) {
                            // The expire time is multiplied by 1000, so 7200 becomes 7200000.
                            callback.onTokenLoaded(new SpeechToken(speechData.getAppKey(), speechData.getToken(), speechData.getExpireTime() * 1000));
                        } else {
                            Log.d("onError", "onError");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("onError", "onError");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void onRequestFinally() throws Exception {

    }

    public static void onBeforeRequest(Disposable disposable) throws Exception {

    }
}
