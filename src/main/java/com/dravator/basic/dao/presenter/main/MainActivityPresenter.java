package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.advert.AdvertManager;
import app.advert.RxLifecycleUtils;
import app.api.BasicApiService;
import app.api.NetworkCalls;
import app.api.NewsApi;
import app.download.SpUtils;
import app.http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;
import user.UserManager;

/**
 * Presenter of the main screen: the user's profile, the pop-up and float news of the site, the
 * site's advert file and app template, points, read and share counters and the open statistics.
 * The pop-up and the profile go through their logics; the counters are fire-and-forget calls.
 */
public class MainActivityPresenter extends BasePresenter<MainActivityWrapper.View> implements MainActivityWrapper.Presenter {

    /** Pop-up error code for a failed eject (pop-up) file; MainActivity then posts an empty pop. */
    public static final int POP_ERROR_EJECT = 0;
    /** Pop-up error code for a failed float file; MainActivity then posts an empty float. */
    public static final int POP_ERROR_FLOAT = 1;

    // The json URLs requested as float files (the others are pop-up files).
    private final Set<String> floatUrls = new HashSet<>();

    public MainActivityPresenter(Context context, MainActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        if (mView != null) {
            mView.handleError(success, logicName, code, message);
        }
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (mView == null) {
            return;
        }
        if (PopNewsLogic.class.getName().equals(logicName)) {
            mView.handlePopNews(((PopNewsLogic.PopNewsReply) response).getPopData());
        } else if (UserInfoLogic.class.getName().equals(logicName)) {
            mView.handleUserInfo((UserInfoBean) response);
        }
    }

    /** A pop-up file that could not be had goes to the view with the code of its kind. */
    @Override
    public <T extends reply.BaseReply, P extends Parcelable> void handleReply(String logicName, T reply, P params) {
        if (PopNewsLogic.class.getName().equals(logicName)
                && reply instanceof BaseResponse && !((BaseResponse) reply).isSuccess()
                && params instanceof PopNewsParams) {
            boolean isFloat = floatUrls.contains(((PopNewsParams) params).getJsonUrl());
            handleError(true, logicName, isFloat ? POP_ERROR_FLOAT : POP_ERROR_EJECT, ((BaseResponse) reply).msg);
            return;
        }
        super.handleReply(logicName, reply, params);
    }

    /**
     * Fetches the site's app template; a newer one is kept as the pending theme that the next start
     * takes up.
     */
    @Override
    public void requestAppConfig() {
        Observable.fromCallable(() -> HttpClient.getInstance().createService(BasicApiService.class)
                        .fetchBodyByUrl(appTemplateUrl()).execute())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(this::saveAppTemplate, Throwable::printStackTrace);
    }

    private static String appTemplateUrl() {
        return app.http.ApiConstants.PORTAL_BASE_URL + "configapi/api/config/appTpl/getClienttplData";
    }

    private void saveAppTemplate(Response<ResponseBody> response) throws java.io.IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return;
        }
        String json = body.string();
        com.google.gson.JsonObject object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        com.google.gson.JsonElement data = object.has("data") && object.get("data").isJsonObject() ? object.get("data") : object;
        SpUtils.putString(context, AppThemeInstance.APP_THEME, data.toString());
    }

    /** Loads the site's advert file (adJsonPath) and keeps it as the advert data. */
    @Override
    public void requestAppAd(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        HttpClient.getInstance().createService(BasicApiService.class)
                .fetchAdvertByUrl(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(response -> {
                    if (response != null && response.isSuccess()) {
                        AdvertManager.getInstance().saveResponse(response);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void requestPopupsNews(PopNewsParams params, boolean isFloat) {
        if (params == null || TextUtils.isEmpty(params.getJsonUrl())) {
            return;
        }
        if (isFloat) {
            floatUrls.add(params.getJsonUrl());
        } else {
            floatUrls.remove(params.getJsonUrl());
        }
        request(params, PopNewsLogic.class);
    }

    @Override
    public void userInfo(UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

    /**
     * With a signed-in user: refreshes the profile when asked and tells the view the follow list
     * (kept locally) is there to be read.
     */
    @Override
    public void userLocalData(boolean refresh) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (refresh) {
            UserInfoParams params = new UserInfoParams();
            params.setUserId(UserManager.getInstance().getUserId());
            userInfo(params);
        }
        if (mView != null) {
            mView.handleUserFollowList();
        }
    }

    @Override
    public void addIntegral(AddIntegralParam params) {
        Observable.fromCallable(() -> NetworkCalls.executeCall(AddIntegralResponse.class,
                        HttpClient.getInstance().createService(NewsApi.class).addIntegralEvent(params.getMapNotNull())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(response -> {
                    if (response._success && response.isSuccess() && mView != null) {
                        mView.handleAddIntegral(response);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void addReadCount(AddReadCountParams params) {
        fireAndForget(() -> HttpClient.getInstance().createService(NewsApi.class)
                .addReadCountByLog(params.getMapNotNull()).execute());
    }

    @Override
    public void addShareCount(AddShareCountParams params) {
        fireAndForget(() -> NetworkCalls.executeCall(CommonResponse.class,
                HttpClient.getInstance().createService(NewsApi.class).addShareCount(params.getMapNotNull())));
    }

    /** Reports that the app was opened (or brought back) to the open statistics. */
    @Override
    public void openStatistic() {
        reportOpenApp();
    }

    /** Reports the first open of this run of the app. */
    @Override
    public void setOpenApp() {
        reportOpenApp();
    }

    private void reportOpenApp() {
        HashMap<String, String> fields = new HashMap<>();
        if (UserManager.getInstance().isLogin()) {
            fields.put("userId", UserManager.getInstance().getUserId());
        }
        fireAndForget(() -> HttpClient.getInstance().createService(BasicApiService.class)
                .reportOpenApp(fields).execute());
    }

    private static void fireAndForget(java.util.concurrent.Callable<?> call) {
        Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }
}
