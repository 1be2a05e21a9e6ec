// Stand-in for iFlytek MSC com.iflytek.cloud.ui.RecognizerDialog (vendor SDK, not served here). There is no
// recogniser engine, so show() reports ErrorCode.ERROR_COMPONENT_NOT_INSTALLED to the listener.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog {
    private final Map<String, String> params = new HashMap<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED));
        }
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing on screen, unlike the SDK's RecognizerDialog, which opens a listening dialog;
     * the listener set before this call only gets the error.
     */
    public void show() {
        final RecognizerDialogListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onError(
                    new SpeechError(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED, "语音组件未安装")));
        }
    }
}
