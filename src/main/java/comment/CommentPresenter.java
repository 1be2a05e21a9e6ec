/*
 * Sends comment requests through HttpClient, using NewsApi for news content and BasicApiService2
 * for media content. enqueue records each call and posts each answer to the main thread. Each
 * reply goes to one of five listener fields, read when the answer arrives, so a listener set or
 * cleared after the request still applies. The error code passed on is the body's status, the HTTP
 * status when there is no body, or -1 when the network call fails. destroy cancels the recorded
 * calls and drops the listeners, so nothing is reported afterwards.
 */
package comment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.BasicApiService2;
import app.api.NewsApi;
import app.http.HttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Comment client of the news detail pages: loads the first-level comments of a content, posts a
 * comment or a reply, praises or un-praises a comment, and reports each answer to its listener.
 * The media (we-media) detail pages use the CommentView / CommentCallback half below.
 */
public class CommentPresenter {

    /**
     * addComment calls the one-argument form when the server returns no comment, and the
     * three-argument form when it does.
     */
    public interface CommentActionListener {
        void addCommentSuccess(String message);

        /** The stored comment; replyId is the comment it answers (empty for a first-level one). */
        void addCommentSuccess(String message, CommentBean commentBean, String replyId);

        /**
         * code is the body status, the HTTP status when there is no body, or -1 on a network
         * failure.
         */
        void addCommentFailure(int code, String message);
    }

    public interface CommentRequestListener {
        void handleNormalComments(CommentListResult result);

        void handleNormalChildComments(CommentListResult result);

        /**
         * The message comes before the code here, unlike addCommentFailure.
         */
        void handleRequestError(String message, int code);
    }

    public interface CommentStateListener {
        /**
         * This presenter passes 0 as subCount in both calls. totalCount is the praise count the
         * server returns.
         */
        void praiseSuccess(int totalCount, int subCount, String commentId);

        void delPraiseSuccess(int totalCount, int subCount, String commentId);

        /**
         * The empty default lets implementers ignore praise errors.
         */
        default void handleErrorMsg(int code, String message) {
        }
    }

    /** Comments of a media (we-media) content. */
    public interface CommentView {
        void handleMComments(MNewsCommentListResponse response);

        void handleMChildComments(MNewsCommentListResponse response, String commentId);

        void handleRequestError(String message, int code);
    }

    /** Results of posting a comment or a reply on a media content. */
    public interface CommentCallback {
        void addMCommentSuccess(String message);

        /**
         * Chosen when the server returns a comment id; the one-argument form is used when it does
         * not.
         */
        void addMCommentSuccess(String message, MNewsCommentResponse comment);

        /**
         * commentId is the first-level comment the reply goes under, taken from the request, not
         * the id of the new reply.
         */
        void addMChildCommentSuccess(String message, String commentId, MNewsCommentResponse comment);

        void addMCommentFailure(int code, String message);
    }

    private final Context context;
    /**
     * Calls still running. It is changed by enqueue, destroy and the main-thread posts without
     * locking, so the public methods belong on the main thread.
     */
    private final List<Call<?>> calls = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private CommentActionListener actionListener;
    private CommentRequestListener requestListener;
    private CommentStateListener stateListener;
    private CommentView commentView;
    private CommentCallback commentCallback;

    public CommentPresenter(Context context) {
        this.context = context;
    }

    public void setCommentActionListener(CommentActionListener listener) {
        this.actionListener = listener;
    }

    public void setCommentRequestListener(CommentRequestListener listener) {
        this.requestListener = listener;
    }

    public void setCommentStateListener(CommentStateListener listener) {
        this.stateListener = listener;
    }

    public void setStateListener(CommentStateListener listener) {
        setCommentStateListener(listener);
    }

    public void setCommentView(CommentView view) {
        this.commentView = view;
    }

    public void setView(CommentView view) {
        setCommentView(view);
    }

    public void setCommentCallback(CommentCallback callback) {
        this.commentCallback = callback;
    }

    public void setPraiseCallback(CommentCallback callback) {
        setCommentCallback(callback);
    }

    /**
     * The service is requested from HttpClient for each request.
     */
    private NewsApi api() {
        return HttpClient.getInstance().createService(NewsApi.class);
    }

    private static String messageOf(BaseResponse response, String fallback) {
        // For example, a body with msg "" or no body at all gives the fallback, while msg "ok"
        // gives "ok".
        return response == null || TextUtils.isEmpty(response.msg) ? fallback : response.msg;
    }

    /** Replies reach the views on the main thread, whichever thread the HTTP client answers on. */
    private <T extends BaseResponse> void enqueue(Call<T> call, Callback<T> callback) {
        // The call is recorded before it starts, so destroy can cancel it even before it answers.
        calls.add(call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // The call is removed from calls and the handler runs in one main-thread task,
                // after the HTTP client has answered.
                mainThread.post(() -> {
                    calls.remove(c);
                    callback.onResponse(c, response);
                });
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                mainThread.post(() -> {
                    calls.remove(c);
                    // Cancelled calls report nothing, so failures caused by destroy stay silent.
                    if (!c.isCanceled()) {
                        callback.onFailure(c, t);
                    }
                });
            }
        });
    }

    public void requestFirstCommentList(GetFirstCommentListParams params) {
        enqueue(api().getFirstCommentList(params.getMapNotNull()), new Callback<CommentListResult>() {
            @Override
            public void onResponse(Call<CommentListResult> call, Response<CommentListResult> response) {
                CommentListResult body = response.body();
                // With no listener set, the reply is dropped.
                if (requestListener == null) {
                    return;
                }
                if (body != null && body.isSuccess()) {
                    requestListener.handleNormalComments(body);
                } else {
                    // The error code is the body's status, or the HTTP status when there is no
                    // body.
                    requestListener.handleRequestError(messageOf(body, "评论加载失败"), body == null ? response.code() : body.status);
                }
            }

            @Override
            public void onFailure(Call<CommentListResult> call, Throwable t) {
                if (requestListener != null) {
                    requestListener.handleRequestError("网络异常，评论加载失败", -1);
                }
            }
        });
    }

    public void addComment(AddCommentParams params) {
        enqueue(api().addComment(params.getMapNotNull()), new Callback<AddCommentResponse>() {
            @Override
            public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                AddCommentResponse body = response.body();
                if (actionListener == null) {
                    return;
                }
                if (body != null && body.isSuccess()) {
                    String message = messageOf(body, "评论成功");
                    // A server message of "success", in any case, is replaced by the fallback
                    // text; other messages are passed on as they are.
                    if ("success".equalsIgnoreCase(message)) {
                        message = "评论成功";
                    }
                    // The replyId from the request goes with the stored comment, so the listener
                    // knows which comment it answers.
                    if (body.getData() != null) {
                        actionListener.addCommentSuccess(message, body.getData(), params.getReplyId());
                    } else {
                        actionListener.addCommentSuccess(message);
                    }
                } else {
                    actionListener.addCommentFailure(body == null ? response.code() : body.status, messageOf(body, "评论失败"));
                }
            }

            @Override
            public void onFailure(Call<AddCommentResponse> call, Throwable t) {
                if (actionListener != null) {
                    actionListener.addCommentFailure(-1, "网络异常，评论失败");
                }
            }
        });
    }

    /** praise true adds a praise to the comment, false removes it. */
    public void praiseComment(boolean praise, NormalCommentPraiseParams params) {
        // The same fields go to either the add or the delete endpoint. The request's comment id is
        // the fallback for the reply.
        sendPraise(praise, praise
                ? api().addCommentPraise(params.getMapNotNull())
                : api().deleteCommentPraise(params.getMapNotNull()), params.getCommentId());
    }

    /** The praise reply goes to the state listener, for the comment it names (else the one praised). */
    private void sendPraise(boolean praise, Call<CommentPraiseBean> call, String praisedId) {
        enqueue(call, new Callback<CommentPraiseBean>() {
            @Override
            public void onResponse(Call<CommentPraiseBean> c, Response<CommentPraiseBean> response) {
                CommentPraiseBean body = response.body();
                if (stateListener == null) {
                    return;
                }
                if (body != null && body.isSuccess()) {
                    // The server's id is used when present; otherwise the id sent with the request
                    // is used.
                    String commentId = TextUtils.isEmpty(body.getId()) ? praisedId : body.getId();
                    if (praise) {
                        stateListener.praiseSuccess(body.getPraiseNum(), 0, commentId);
                    } else {
                        stateListener.delPraiseSuccess(body.getPraiseNum(), 0, commentId);
                    }
                } else {
                    // An unsuccessful reply reaches handleErrorMsg with the body status, or the
                    // HTTP status when there is no body.
                    stateListener.handleErrorMsg(body == null ? response.code() : body.status, messageOf(body, "操作失败"));
                }
            }

            @Override
            public void onFailure(Call<CommentPraiseBean> c, Throwable t) {
                if (stateListener != null) {
                    stateListener.handleErrorMsg(-1, "网络异常");
                }
            }
        });
    }

    private BasicApiService2 mediaApi() {
        return HttpClient.getInstance().createService(BasicApiService2.class);
    }

    /** One page of the first-level comments of a media content (id, pageNum, pageSize). */
    public void queryComments(MQueryCommentsParams params) {
        // The reply goes to commentView, and is dropped when it is null.
        enqueue(mediaApi().getMediaCommentList(params.getMapNotNull()), new Callback<MNewsCommentListResponse>() {
            @Override
            public void onResponse(Call<MNewsCommentListResponse> call, Response<MNewsCommentListResponse> response) {
                MNewsCommentListResponse body = response.body();
                if (commentView == null) {
                    return;
                }
                if (body != null && body.isSuccess()) {
                    commentView.handleMComments(body);
                } else {
                    commentView.handleRequestError(messageOf(body, "评论加载失败"), body == null ? response.code() : body.status);
                }
            }

            @Override
            public void onFailure(Call<MNewsCommentListResponse> call, Throwable t) {
                if (commentView != null) {
                    commentView.handleRequestError("网络异常，评论加载失败", -1);
                }
            }
        });
    }

    /** A first-level comment on a media content (content, contentId). */
    public void addFirstComment(MAddFirstCommentParams params) {
        // A null firstCommentId makes the reply count as a first-level comment.
        addMediaComment(params.getMapNotNull(), null);
    }

    /** A reply to a media comment (content, contentId, replyId, firstCommentId). */
    public void addChildComment(MAddChildCommentParams params) {
        // When the fields lack firstCommentId, the get returns null and the reply is handled as a
        // first-level comment.
        addMediaComment(params.getMapNotNull(), params.getMapNotNull().get("firstCommentId"));
    }

    /** firstCommentId is the first-level comment a reply goes under; null for a first-level comment. */
    private void addMediaComment(HashMap<String, String> fields, String firstCommentId) {
        enqueue(mediaApi().addMediaComment(fields), new Callback<MNewsCommentResponse>() {
            @Override
            public void onResponse(Call<MNewsCommentResponse> call, Response<MNewsCommentResponse> response) {
                MNewsCommentResponse body = response.body();
                if (commentCallback == null) {
                    return;
                }
                if (body != null && body.isSuccess()) {
                    String message = messageOf(body, "评论成功");
                    // With no id in the reply, only the message is passed. Otherwise
                    // firstCommentId chooses between the first-level form and the reply form.
                    if (TextUtils.isEmpty(body.getId())) {
                        commentCallback.addMCommentSuccess(message);
                    } else if (firstCommentId == null) {
                        commentCallback.addMCommentSuccess(message, body);
                    } else {
                        commentCallback.addMChildCommentSuccess(message, firstCommentId, body);
                    }
                } else {
                    commentCallback.addMCommentFailure(body == null ? response.code() : body.status, messageOf(body, "评论失败"));
                }
            }

            @Override
            public void onFailure(Call<MNewsCommentResponse> call, Throwable t) {
                if (commentCallback != null) {
                    commentCallback.addMCommentFailure(-1, "网络异常，评论失败");
                }
            }
        });
    }

    /** praise true adds a praise to the media comment (id, level), false removes it. */
    public void praiseComment(boolean praise, MCommentPraiseParams params) {
        // Same flow as the news praise, with the media endpoints. params.getId() is the fallback
        // comment id.
        sendPraise(praise, praise
                ? mediaApi().addMediaCommentPraise(params.getMapNotNull())
                : mediaApi().delMediaCommentPraise(params.getMapNotNull()), params.getId());
    }

    /** Cancels the requests still running and drops the listeners. */
    public void destroy() {
        // Cancels over a copy, so the list can change while calls are cancelled.
        for (Call<?> call : new ArrayList<>(calls)) {
            call.cancel();
        }
        // The removals already posted for these calls find nothing to remove. Their failures are
        // skipped as cancelled.
        calls.clear();
        // Answers already posted to the main thread find these fields null and return without
        // reporting.
        actionListener = null;
        requestListener = null;
        stateListener = null;
        commentView = null;
        commentCallback = null;
    }

    /**
     * Same as destroy.
     */
    public void release() {
        destroy();
    }
}
