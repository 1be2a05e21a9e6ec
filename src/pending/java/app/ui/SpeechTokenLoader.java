package app.ui;

import android.util.Log;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.config.SpeechData;

import lr.c_2;

import app.speech.SpeechToken;

import app.speech.SpeechTokenCallback;

import app.api.ApiService;
import app.http.HttpClient;

import gr.i0_2;

import ot.b_2;

import jr.a_2;

public class SpeechTokenLoader {

    /**
     * The callback runs only for a successful response. Non-success replies and errors are only
     * logged.
     */
    public static void loadSpeechToken(SpeechTokenCallback callback) {
        HttpClient.getInstance().createService(ApiService.class)
                .getSpeechToken(new BaseParam().getMap())
                .I5(b_2.d())
                .Y1(disposable -> onBeforeRequest(disposable))
                .I5(a_2.c())
                .a4(a_2.c())
                .P1(() -> onRequestFinally())
                .d(new i0_2<SpeechData>() {
                    @Override
                    public void onSubscribe(c_2 d) {

                    }

                    @Override
                    public void onNext(SpeechData speechData) {
                        if (speechData.isSuccess()) {
                            // Expire time is multiplied by 1000 before it is passed on: 3600
                            // becomes 3600000.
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

    public static void onBeforeRequest(c_2 disposable) throws Exception {

    }
}
