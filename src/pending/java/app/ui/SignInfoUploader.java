package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse3;

import lr.c_2;

import app.config.ServiceUrls;
import app.http.HttpClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignInfoUploader {

    public static void uploadSignInfo(Context context, String url) {
        // The substring keeps the "signInfo=" key itself. For example, "x?a=1&signInfo=abc" gives
        // "signInfo=abc". If the key is absent, indexOf returns -1 and substring throws.
        String signInfo = url.substring(url.indexOf("signInfo="));
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), signInfo);
        HttpClient.getInstance().createService(SignApi.class)
                .postSignInfo(ServiceUrls.INSTANCE.getDigitalWalletDecryptUrl(), body)
                .I5(ot.b_2.d())
                .a4(jr.a_2.c())
                .d(new gr.i0_2<BaseResponse3<String>>() {
                    @Override
                    public void onSubscribe(c_2 d) {

                    }

                    @Override
                    public void onNext(BaseResponse3<String> data) {
                        // The returned URL is opened only when it is non-empty. Errors are only
                        // printed.
                        if (null != data && !TextUtils.isEmpty(data.data)) {
                            AppRouter.openUrl(context, data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface SignApi {
        @x00.k_2({"filterSignature:true"})
        @x00.o_2
        gr.b0_2<BaseResponse3<String>> postSignInfo(@x00.y_2 String url, @x00.a_2 RequestBody body);
    }
}
