/*
 * Sends each request as a Bundle over AIDL to a service bound with BIND_AUTO_CREATE, queuing
 * bundles until the connection arrives and flushing them in order once the reply listener is
 * registered. Replies come in on a binder thread, are posted to the main looper, filtered by
 * result code, and split between handleError and handleSuccessReply. destroy clears the queue and
 * pending posts, unregisters, unbinds and marks the presenter, so later callbacks do nothing.
 * Subclasses implement handleError and override handleSuccessReply.
 */
package com.dravator.basic.dao.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.http.logic.LogicRequest;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;
import java.util.List;

import app.http.ApiConstants;
import mvp.BasePresenter3;
import reply.BaseReply;

/**
 * Base of the data-layer presenters. A request names a LogicRequest subclass; the bundle goes
 * through the bound ALogicService, which runs the logic and replies to the listener registered
 * under this presenter's key. Replies are routed on the main thread by the logic class name.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter, BasePresenter3 {

    /** Bundle key under which the request params travel (LogicRequest.getCommonParams). */
    private static final String LOGIC_PARAM_KEY = "logic_param_key";

    public Context context;
    public V mView;
    public int pageSize = 20;

    /**
     * Class name plus identity hash in hex, e.g. a hash of 255 gives "ClassName@ff", so two live
     * instances of one class register separate listeners.
     */
    private final String presenterKey = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Requests made before the service is connected wait here.
    private final List<Bundle> waitingRequests = new ArrayList<>();
    private SendRequestAidlInterface logicService;
    /**
     * binding is true while a bindService call is outstanding; destroyed is one-way and gates
     * send, reply dispatch and the connection callback.
     */
    private boolean binding;
    private boolean destroyed;

    private final OnReplayAidlInterface.Stub replyListener = new OnReplayAidlInterface.Stub() {
        @Override
        public void handleReplay(int id, Bundle data) {
            // AIDL callbacks run on a binder thread, so the reply is posted to the main thread;
            // destroy removes posts still waiting.
            mainHandler.post(() -> dispatchReply(id, data));
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binding = false;
            if (destroyed) {
                return;
            }
            logicService = SendRequestAidlInterface.Stub.asInterface(service);
            try {
                // The listener is registered under presenterKey before any queued bundle is sent,
                // so replies to those requests find it.
                logicService.registerListener(replyListener, presenterKey);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The queue is copied and cleared first, so nothing sent in the loop can change the
            // list being iterated.
            List<Bundle> requests = new ArrayList<>(waitingRequests);
            waitingRequests.clear();
            for (Bundle data : requests) {
                send(data);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            logicService = null;
        }
    };

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.mView = view;
        if (view != null) {
            view.setPresenter(this);
        }
    }

    /**
     * Runs the logic with the given params; the reply arrives in handleReply.
     */
    public void request(Parcelable params, Class<? extends LogicRequest> logic) {
        Bundle data = new Bundle();
        data.putString(ApiConstants.REQUEST_LOGIC_KEY, logic.getName());
        data.putString(ApiConstants.PRESENTER_KEY, presenterKey);
        if (params != null) {
            data.putParcelable(LOGIC_PARAM_KEY, params);
        }
        send(data);
    }

    /**
     * Runs a logic that takes no params.
     */
    public void request(Class<? extends LogicRequest> logic) {
        request(null, logic);
    }

    private void send(Bundle data) {
        // After destroy, or without a context, the bundle is dropped with no error callback.
        if (destroyed || context == null) {
            return;
        }
        if (logicService == null) {
            waitingRequests.add(data);
            bindLogicService();
            return;
        }
        try {
            logicService.sendRequest(data);
        } catch (RemoteException e) {
            handleError(false, data.getString(ApiConstants.REQUEST_LOGIC_KEY), 0, e.getMessage());
        }
    }

    private void bindLogicService() {
        // A bind already under way will flush the queue when it connects, so no second bind
        // starts.
        if (binding) {
            return;
        }
        // unbindService must use the same context that bound, so destroy repeats this exact
        // choice.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        binding = appContext.bindService(new Intent(appContext, ALogicService.class), connection, Context.BIND_AUTO_CREATE);
        // bindService returned false, so no connection will come: each queued request fails
        // through handleError, and binding stays false so a later send tries again.
        if (!binding) {
            List<Bundle> requests = new ArrayList<>(waitingRequests);
            waitingRequests.clear();
            for (Bundle data : requests) {
                handleError(false, data.getString(ApiConstants.REQUEST_LOGIC_KEY), 0, "logic service unavailable");
            }
        }
    }

    private void dispatchReply(int id, Bundle data) {
        if (destroyed || data == null || id != ApiConstants.RESULT_CODE_130) {
            return;
        }
        // The bundle needs this presenter's class loader before getParcelable, or the reply and
        // param classes cannot be unparcelled.
        data.setClassLoader(getClass().getClassLoader());
        String logicName = data.getString(ApiConstants.REQUEST_LOGIC_KEY);
        Parcelable params = data.getParcelable(LOGIC_PARAM_KEY);
        Parcelable ret = data.getParcelable(ApiConstants.RET_KEY);
        if (ret instanceof BaseReply) {
            handleReply(logicName, (BaseReply) ret, params);
        } else {
            handleError(false, logicName, 0, data.getString(ApiConstants.ERROR_KEY));
        }
    }

    /**
     * Transport failure (_success false) goes to handleError with the transport code, a server
     * status other than 200 goes to handleError with the server message, 200 to handleSuccessReply.
     */
    public <T extends BaseReply, P extends Parcelable> void handleReply(String logicName, T reply, P params) {
        if (!(reply instanceof BaseResponse)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // E.g. _success true with status 401 calls handleError(true, name, 401, msg); _success
        // false with code 500 calls handleError(false, name, 500, _response).
        if (!response._success) {
            handleError(false, logicName, response._responseCode, response._response);
        } else if (response.status != 200) {
            handleError(true, logicName, response.status, response.msg);
        } else {
            handleSuccessReply(logicName, response, params);
        }
    }

    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
    }

    /**
     * success is true only when the transport worked but the status was not 200; code is then the
     * server status, otherwise the transport code or 0.
     */
    public abstract void handleError(boolean success, String logicName, int code, String message);

    @Override
    public void start() {
        onStart();
    }

    @Override
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        waitingRequests.clear();
        // Dropping queued main-thread posts keeps replies that arrived before destroy from
        // reaching the view.
        mainHandler.removeCallbacksAndMessages(null);
        if (logicService != null) {
            try {
                logicService.unRegisterListener(replyListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            logicService = null;
        }
        if (context != null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            try {
                appContext.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
                // never bound
            }
        }
        onDestroy();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }
}
