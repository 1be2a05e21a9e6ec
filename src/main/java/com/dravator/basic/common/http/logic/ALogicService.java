/*
 * Bound Android service that runs request logic for remote clients over AIDL. onBind creates a
 * fresh RemoteCallbackList and returns a LogicBinder. Clients register reply listeners keyed by a
 * presenter string. Each sendRequest Bundle goes to executeRequest, which reflectively builds the
 * named LogicRequest subclass with this service, the callback list and the Bundle, then runs or
 * cancels it. The listeners are killed when the service is destroyed.
 */
package com.dravator.basic.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;

import java.lang.reflect.Constructor;

import app.download.Logger2;

public class ALogicService extends Service {

    public final String className = getClass().getName();

    // 已注册的回调，注册时的cookie为对应presenter的标识
    public RemoteCallbackList<OnReplayAidlInterface> callbackList;

    public static void runRequest(ALogicService aLogicService, Bundle data) {
        aLogicService.executeRequest(data);
    }

    public static RemoteCallbackList getCallbackList(ALogicService aLogicService) {
        return aLogicService.callbackList;
    }

    public class LogicBinder extends SendRequestAidlInterface.Stub {

        @Override
        public void sendRequest(Bundle data) {
            ALogicService.this.runRequest(ALogicService.this, data);
        }

        @Override
        public void registerListener(OnReplayAidlInterface replayInterface, String presenter) {
            if (getCallbackList(ALogicService.this) == null) {
                return;
            }
            // The presenter string is stored as the cookie; LogicRequest.replyRequest compares it
            // with the reply Bundle's presenter entry to pick the recipient.
            getCallbackList(ALogicService.this).register(replayInterface, presenter);
        }

        @Override
        public void unRegisterListener(OnReplayAidlInterface replayInterface) {
            if (getCallbackList(ALogicService.this) == null) {
                return;
            }
            getCallbackList(ALogicService.this).unregister(replayInterface);
        }
    }

    /**
     * 执行请求：通过反射实例化参数中指定的LogicRequest子类，然后执行或取消。
     */
    public final void executeRequest(Bundle data) {
        try {
            //必须设置一下，否则为null
            data.setClassLoader(getClass().getClassLoader());
            // The Bundle must name the subclass under request_logic, and that subclass needs a
            // declared (Context, RemoteCallbackList, Bundle) constructor; it may be non-public
            // because setAccessible is called.
            String logicClassName = data.getString("request_logic");
            Class<?> clazz = Class.forName(logicClassName);
            Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class, RemoteCallbackList.class, Bundle.class);
            constructor.setAccessible(true);
            LogicRequest obj = (LogicRequest) constructor.newInstance(this, callbackList, data);

            if (obj != null) {
                // A cancel request builds a new instance from the Bundle and calls cancelTask on
                // it instead of invokeLogic.
                if (data.getBoolean("is_cancel_request")) {
                    obj.cancelTask();
                } else {
                    obj.invokeLogic();
                }
            }
        } catch (Exception e) {
            // Any failure in lookup, construction or execution is printed and swallowed, so the
            // AIDL caller gets no error.
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.debug("ALogicService onBind");
        // Created here rather than in onCreate, so the list exists once a client has bound.
        callbackList = new RemoteCallbackList<OnReplayAidlInterface>();
        return new LogicBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.debug("ALogicService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callbackList != null) {
            callbackList.kill();
        }
        Logger2.debug("ALogicService onDestroy");
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Logger2.debug("ALogicService onRebind");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.debug("ALogicService onStartCommand");
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger2.debug("ALogicService onUnbind");
        // Returning true makes the system call onRebind instead of onBind when clients bind again,
        // so the existing callback list is kept.
        return true;
    }

}
