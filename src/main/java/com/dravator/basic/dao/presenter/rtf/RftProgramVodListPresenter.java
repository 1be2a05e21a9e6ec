/*
 * Serves two kinds of call side by side. Programme and snippet lists go through request with a
 * logic class and come back in handleSuccessReply, routed by class name. Detail, comment list and
 * add-comment subscribe to RtfApi Observables in call, which checks status itself. Subscriptions
 * made by call are kept in one CompositeDisposable that onDestroy disposes.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;

import app.api.RtfApi;
import app.http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * VOD programme lists and snippets (through the logic service), plus the VOD detail, its comment
 * list and posting a comment (RtfApi declares these as Observables, so they are called directly).
 * A failure reaches the view's handleError tagged with the RtfApi method name.
 */
public class RftProgramVodListPresenter extends BasePresenter<RftProgramVodListWrapper.View> implements RftProgramVodListWrapper.Presenter {

    /**
     * These are passed as the action to handleError for the direct RtfApi calls. Logic-based calls
     * use a logic class name in that place instead.
     */
    public static final String TAG_COMMENT_LIST = "getVodCommentList";
    public static final String TAG_VOD_INFO = "getVodInfo";
    public static final String TAG_ADD_COMMENT = "addVodComment";

    /**
     * Holds every subscription made by call. Disposing it in onDestroy stops those results from
     * reaching the view afterwards, and RxJava disposes at once anything added after that.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RftProgramVodListPresenter(Context context, RftProgramVodListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestVodProgramList(VodProgramListParams params) {
        request(params, RequestVodProgramListLogic.class);
    }

    @Override
    public void requestVodProgramSnippetList(VodSnippetListParams params) {
        request(params, RequestVodProgramSnippetListLogic.class);
    }

    @Override
    public void requestVodProgramCommentList(BaseListParam params) {
        // The params are turned into a map with getMapNotNull before being passed to the RtfApi
        // method.
        call(TAG_COMMENT_LIST, api().getVodCommentList(params.getMapNotNull()),
                result -> mView.handleVodProgramCommentList(result));
    }

    @Override
    public void requestVodAndSnippetDetail(VodIdParams params) {
        call(TAG_VOD_INFO, api().getVodInfo(params.getMapNotNull()), result -> mView.handleVodSnippetData(result));
    }

    @Override
    public void requestAddProgramComment(RftProgramAddCommentParams params) {
        call(TAG_ADD_COMMENT, api().addVodComment(params.getMapNotNull()), result -> mView.handleAddProgramComment(result));
    }

    private static RtfApi api() {
        // A service is obtained from HttpClient on every call rather than kept in a field.
        return HttpClient.getInstance().createService(RtfApi.class);
    }

    /** Runs the call off the main thread; a reply whose status is not 200 is reported as an error. */
    private <T extends BaseResponse> void call(String tag, Observable<T> observable, Consumer<T> onSuccess) {
        // subscribeOn runs the network call on the io scheduler, and observeOn brings both
        // callbacks back to the main thread, where the view is touched. A thrown error, with no
        // reply at all, is reported with success=false, code 500 and the throwable's message.
        disposables.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // For example, a reply with status 403 becomes handleError(true, tag, 403,
                    // msg); only 200 reaches onSuccess.
                    if (result.status == 200) {
                        onSuccess.accept(result);
                    } else {
                        handleError(true, tag, result.status, result.msg);
                    }
                }, error -> handleError(false, tag, 500, error.getMessage())));
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Both logic replies are cast to VodProgramListResult. Other names are ignored.
        if (RequestVodProgramListLogic.class.getName().equals(logicName)) {
            mView.handleVodProgramList((VodProgramListResult) response);
        } else if (RequestVodProgramSnippetListLogic.class.getName().equals(logicName)) {
            mView.handleVodProgramSnippetList((VodProgramListResult) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        mView.handleError(success, logicName, code, message);
    }

    @Override
    public void onDestroy() {
        // Cancels the direct calls still in flight. Logic-based requests are not held in this
        // container.
        disposables.dispose();
    }
}
