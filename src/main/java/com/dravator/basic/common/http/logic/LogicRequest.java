/*
 * Base for the request logic run inside ALogicService. A subclass implements invokeLogic, starts
 * work through the concurrent DataLoader or the ordered OrderQueue, and reports back by putting
 * entries into its request Bundle and calling replyRequest. A reply goes to the first registered
 * remote listener whose cookie equals the Bundle's presenter entry. It is tagged 130 for a result
 * or error, 134 for download progress and 135 for upload progress.
 */
package com.dravator.basic.common.http.logic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.OnReplayAidlInterface;

import app.http.HttpClient;

import app.data.load.DataLoader;
import app.data.load.DataTask;

import app.download.Logger2;

import app.callback.Callback2;

import queue.OrderQueue;

public abstract class LogicRequest {

    /**
     * Set only by the RemoteCallbackList constructor; while it is null, replyRequest just logs.
     */
    public RemoteCallbackList remoteCallbackList;

    public Messenger replyTo;
    public Context context;
    public Bundle param;
    public DefaultCallback defaultCallBack;

    public DataLoader mConcurrenceQueue = new DataLoader();//并发的控制由内部控制。
    public OrderQueue mOrderQueue = new OrderQueue();//用于依赖，先后回调的控制。

    public HttpClient.DownloadProgressListener downloadProcessCallback = new HttpClient.DownloadProgressListener() {
        @Override
        public void onProgress(long currentSize, long totalSize, boolean result) {
            // Progress values are written into the shared param Bundle, so they also travel with
            // any later reply.
            param.putLong("download_currentSize", currentSize);
            param.putLong("download_totalSize", totalSize);
            param.putBoolean("download_result", result);
            replyDownloadProcess(replyTo, param);
        }
    };

    public HttpClient.UploadProgressListener uploadProcessCallback = new HttpClient.UploadProgressListener() {
        @Override
        public void onProgress(long currentSize, long totalSize, boolean result) {
            param.putLong("upload_currentSize", currentSize);
            param.putLong("upload_totalSize", totalSize);
            param.putBoolean("upload_result", result);
            replyUploadProcess(replyTo, param);
        }
    };

    public LogicRequest(Context context, Messenger messenger, Bundle param) {
        this.context = context;
        this.param = param;
        this.replyTo = messenger;
        defaultCallBack = new DefaultCallback<>();
    }

    public LogicRequest(Context context, RemoteCallbackList callbackList, Bundle param) {
        this.context = context;
        this.param = param;
        this.remoteCallbackList = callbackList;
        defaultCallBack = new DefaultCallback<>();
    }

    /**
     * The caller-supplied callback replaces the default, and remoteCallbackList stays null.
     */
    public LogicRequest(Context context, DefaultCallback defaultCallBack, Bundle param) {
        this.context = context;
        this.param = param;
        this.defaultCallBack = defaultCallBack;
    }

    /**
     * 真正的请求，最后一步
     */
    public abstract void invokeLogic();

    /**
     * 响应。目前默认是true。
     */
    public boolean reply() {
        return true;
    }

    /**
     * 取消任务，列表全部取消。
     */
    public void cancelTask() {
        if (mConcurrenceQueue != null) {
            // Only the concurrent queue is disposed; tasks already in mOrderQueue are left alone.
            mConcurrenceQueue.dispose();
        }
    }

    /**
     * 执行并发任务。
     */
    public void fireConcurrenceTask(DataTask task) {
        if (mConcurrenceQueue != null) {
            DataLoader.TaskList taskList = new DataLoader.TaskList<>();
            taskList.addTask(task);
            mConcurrenceQueue.loadAll(taskList);
        }
    }

    /**
     * 先后顺序请求的加入任务点。
     */
    public void fireOrderActionQueue(OrderQueue.OrderTask task, Object lock, Callback2 callBack) {
        if (mOrderQueue != null) {
            mOrderQueue.enqueue(task, lock, callBack);
        }
    }

    public class DefaultCallback<T> implements Callback2<T> {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T obj) {
            // The result must be Parcelable or the cast throws; it is stored under ret before
            // replying with id 130.
            param.putParcelable("ret", (Parcelable) obj);
            replyRequest(130, param);
        }

        @Override
        public void onError(Throwable e) {
            // Errors share reply id 130 with successes, so the client tells them apart by the
            // error and ret keys.
            param.putString("error", e.getMessage());
            replyRequest(130, param);
        }

        @Override
        public void onComplete() {
        }

    }

    public <T> T getCommonParams() {
        // T is inferred at the call site, so a mismatched target type surfaces there as a
        // ClassCastException.
        return param.getParcelable("logic_param_key");
    }

    public void replyDownloadProcess(Messenger messenger, Bundle values) {
        replyRequest(134, values);
    }

    public void replyUploadProcess(Messenger messenger, Bundle values) {
        replyRequest(135, values);
    }

    public void replyRequest(int id, Bundle values) {
        try {
            if (remoteCallbackList == null) {
                Logger2.debug("remoteCallbackList is null");
                return;
            }

            // RemoteCallbackList allows only one broadcast at a time, so replies from different
            // threads take turns on this lock.
            synchronized (remoteCallbackList) {
            // 开始通知所有注册过得接口
            int count;
            try {
                count = remoteCallbackList.beginBroadcast();
            } catch (Exception e) {
                // If a previous broadcast was left open, beginBroadcast throws; the open one is
                // closed and a new one started.
                remoteCallbackList.finishBroadcast();
                count = remoteCallbackList.beginBroadcast();
            }
            // With no listeners left nobody can receive results, so the service is stopped.
            if (count == 0) {
                context.stopService(new Intent(context, ALogicService.class));
            } else {
                // Example: with cookies A, B, A and presenter A, only index 0 is called, since the
                // loop breaks after the first non-null match.
                for (int i = 0; i < count; i++) {
                    String key = (String) remoteCallbackList.getBroadcastCookie(i);
                    if (key.equals(values.getString("presenter"))) {
                        OnReplayAidlInterface replayAidlInterface = (OnReplayAidlInterface) remoteCallbackList.getBroadcastItem(i);
                        if (replayAidlInterface != null) {
                            replayAidlInterface.handleReplay(id, values);
                            break;
                        }
                    }
                }
            }
            // If handleReplay throws, this call is skipped and the broadcast stays open; the retry
            // around beginBroadcast recovers from that on the next reply.
            remoteCallbackList.finishBroadcast();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replacing the listener drops the default one, which writes into param and sends reply 134.
     */
    public void setDownloadProcessCallback(HttpClient.DownloadProgressListener downloadProcessCallback) {
        this.downloadProcessCallback = downloadProcessCallback;
    }

    public void setUploadProcessCallback(HttpClient.UploadProgressListener uploadProcessCallback) {
        this.uploadProcessCallback = uploadProcessCallback;
    }
}
