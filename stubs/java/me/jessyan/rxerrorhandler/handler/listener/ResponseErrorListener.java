// Stand-in for RxErrorHandler me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener (me.jessyan:rxerrorhandler, not served here).
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
