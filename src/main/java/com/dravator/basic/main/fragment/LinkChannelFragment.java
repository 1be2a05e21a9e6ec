/*
 * Hosts a web channel page on top of UrlFragment and adds floating back and share buttons plus
 * page analytics. Instances come from the router with a WebBean and a show-back flag, and
 * initBundle also picks up an optional ChannelBean. The inherited loadPageUrl is emptied here, so
 * loading happens in onLazyLoadResume. That method either fetches one program for the lb channel
 * when AppFlags.isChannelF() is true and opens its share URL, or calls UrlFragment's loader
 * directly. The buttons are hidden by hideButtonTask five seconds after a resume or an intercepted
 * touch.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.main.R;

import app.api.RtfApi;

import app.advert.RxLifecycleUtils;
import app.advert.AppFlags;

import app.http.HttpClient;

import app.observer.NewsObserver;

import java.util.List;

import app.base.TouchCallback;

import analytics.AnalyticsTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import app.localhtml.WebViewCallbackHelper;

import org.greenrobot.eventbus.Subscribe;

import app.ui.ShareDialogManager;

/**
 * Web子模块
 *
 */
@Route(path = "/main/LinkChannelFragment")
public class LinkChannelFragment extends UrlFragment {

    /**
     * Null unless the arguments carry a channel parcelable; while it is null, the lb request, the
     * share logo and the analytics calls are all skipped.
     */
    public ChannelBean channelBean;
    /**
     * Created only in applyUrlParams; it stays null, and every visibility toggle skips it, when
     * the URL does not ask for the side share menu.
     */
    public ImageView shareButton;

    /**
     * Shorthand with the back flag off.
     */
    public static LinkChannelFragment newInstance(WebBean webBean) {
        return newInstance(webBean, false);
    }

    public static LinkChannelFragment newInstance(WebBean webBean, boolean showLeftBack) {
        // The route path is this class's own @Route, so the router builds a LinkChannelFragment
        // carrying both extras.
        return (LinkChannelFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/LinkChannelFragment").withParcelable("web_bean", webBean).withBoolean("SHOW_LEFT_BACK", showLeftBack).navigation();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelBean = bundle.getParcelable("channel");
    }

    /**
     * Steps back through the web history; once there is nothing to go back to, it hides the back
     * button instead.
     */
    private void onBackClicked(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (backLinkButton != null) {
                backLinkButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addBackLinkButton() {
        // When AppFlags.isChannelF() is true, the button is built only once, pinned top-left with
        // 16dp and 20dp margins, and starts hidden; otherwise the inherited button is used.
        if (AppFlags.isChannelF()) {
            if (backLinkButton != null) {
                return;
            }
            backLinkButton = new ImageView(context);
            backLinkButton.setImageResource(R.drawable.ic_back_link_channel);
            backLinkButton.setOnClickListener(this::onBackClicked);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtils.dp2px(16.0F), SizeUtils.dp2px(20.0F), 0, 0);
            // -1 is the value of RelativeLayout.TRUE, used for rules that take no anchor view.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            pageContainer.addView(backLinkButton, layoutParams);
            backLinkButton.setVisibility(View.GONE);
        } else {
            super.addBackLinkButton();
        }
    }

    /**
     * Any call to loadPageUrl on this fragment does nothing; onLazyLoadResume picks the URL and
     * reaches UrlFragment's loader through a super call.
     */
    @Override
    public void loadPageUrl() {

    }

    @Override
    public void applyUrlParams(String url) {
        super.applyUrlParams(url);
        if (!TextUtils.isEmpty(url) && url.startsWith("innerModule:")) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        // The share button is added only when the URL contains showSideShareMenu=1 and the back
        // flag is on; for example, a URL ending in ?showSideShareMenu=1 opened with showLeftBack
        // false gets no button.
        if (!TextUtils.isEmpty(url) && url.contains("showSideShareMenu=1")) {
            if (showLeftBack) {
                shareButton = new ImageView(context);
                shareButton.setImageResource(R.drawable.ic_share_home_channel);
                shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareInfo localShareInfo = new ShareInfo();
                        // Without page-supplied share info, the sheet shares the current URL,
                        // titled with customShareTitle when that is set and with the page title
                        // otherwise.
                        if (shareInfo == null) {
                            localShareInfo.setShareUrl(webView.getUrl());

                            if (TextUtils.isEmpty(customShareTitle)) {
                                localShareInfo.setShareTitle(webView.getTitle());
                            } else {
                                localShareInfo.setShareTitle(customShareTitle);
                            }
                        } else {
                            // The existing shareInfo object is reused by later clicks, and a
                            // missing URL is written into that object itself, not into a copy.
                            if (TextUtils.isEmpty(shareInfo.getShareUrl())) {
                                shareInfo.setShareUrl(webView.getUrl());
                            }
                            localShareInfo = shareInfo;
                        }
                        // The channel logo replaces the share picture in both branches.
                        if (channelBean != null) {
                            localShareInfo.setSharePic(channelBean.getLogo());
                        }
                        ShareDialogManager.getInstance().setShareListener(shareListener);
                        ShareDialogManager.getInstance().showShareSheetWithOptions(activity, localShareInfo, false);
                    }
                });
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // When AppFlags.isChannelF() is true, the button sits top-right 20dp below the
                // top; otherwise it sits bottom-right 20dp above the bottom.
                if (AppFlags.isChannelF()) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                    layoutParams.setMargins(0, SizeUtils.dp2px(20.0F), 0, 0);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                    layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(20.0F));
                }

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                pageContainer.addView(shareButton, layoutParams);

            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Only the channel with alias lb, and only when AppFlags.isChannelF() is true, takes this
        // path; it requests page 1 with page size 1 for a fixed program id, so at most one program
        // comes back.
        if (AppFlags.isChannelF() && channelBean != null && TextUtils.equals(channelBean.getAlias(), "lb")) {
            VodProgramListParams params = new VodProgramListParams();
            params.setPageNum(1);
            params.setPageSize(1);
            params.setProgramId("38cd433fa20640d79b3e633ac2d33545");
            HttpClient.getInstance().create(RtfApi.class).getProgramVodListAsync(params.getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContext(context))
                    .subscribe(new NewsObserver<VodProgramListResult>() {


                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VodProgramListResult vodProgramListResult) {
                            // A failed result, an empty list or a blank share URL leaves the page
                            // unloaded. Errors fall back to the normal page URL, or to the error
                            // view when the channel has none.
                            if (vodProgramListResult!= null&&vodProgramListResult.isSuccess()) {
                                List<VodProgramBean> list = vodProgramListResult.getList();
                                if (list != null && !list.isEmpty()) {
                                    VodProgramBean vodProgramBean = list.get(0);
                                    if (vodProgramBean != null && !TextUtils.isEmpty(vodProgramBean.getShareUrl())) {
                                        // Storing the share URL in webBean keeps it matched to
                                        // what is loaded, so later reads of webBean.getUrl return
                                        // the program page.
                                        webBean.setUrl(vodProgramBean.getShareUrl());
                                        loadUrl(vodProgramBean.getShareUrl());

                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (webBean != null && !TextUtils.isEmpty(webBean.getUrl())) {
                                // The qualified super call reaches UrlFragment's loader from
                                // inside the observer, skipping this class's empty loadPageUrl.
                                LinkChannelFragment.super.loadPageUrl();
                            } else {
                                webView.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                emptyLayout.setErrorType(1);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }


                    });
        } else {
            // Every other channel loads through UrlFragment's loader, because this class's own
            // override is empty.
            super.loadPageUrl();
        }

        // Entry is reported on each lazy resume, and the matching leave report comes from
        // onPauseLoaded.
        if (channelBean != null) {
            reportPageEnter();
        }
        // Hides the buttons five seconds after the page resumes, unless a dispatched touch removes
        // the pending task first.
        webView.postDelayed(hideButtonTask, 5000);
        // The touch hooks are installed only when the web view's callback client is a
        // WebViewCallbackHelper; otherwise no touch handling here shows the share button again.
        if (webView.mWebViewCallbackClient instanceof WebViewCallbackHelper) {
            ((WebViewCallbackHelper) webView.mWebViewCallbackClient).setTouchCallback(new TouchCallback() {
                @Override
                public boolean interceptTouch(MotionEvent motionEvent) {
                    // Returns false so the web view still gets the event; each call queues another
                    // hide five seconds later.
                    webView.postDelayed(hideButtonTask, 5000);
                    return false;
                }

                @Override
                public boolean dispatchTouch(MotionEvent motionEvent) {
                    // Each dispatched touch refreshes the back navigation state, shows the share
                    // button and drops every queued hide, because removeCallbacks removes all
                    // pending posts of hideButtonTask.
                    boolean backState = webView.canGoBack();
                    updateNavigationState(backState);
                    if (shareButton != null) {
                        shareButton.setVisibility(View.VISIBLE);
                    }
                    webView.removeCallbacks(hideButtonTask);
                    return false;
                }
            });
        }
    }

    private void hideButtons() {
        if (backLinkButton != null) {
            backLinkButton.setVisibility(View.GONE);
        }
        if (shareButton != null) {
            shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * Kept in one final field because removeCallbacks matches the exact Runnable instance that was
     * posted; a fresh lambda on each call could not be cancelled.
     */
    public final Runnable hideButtonTask = this::hideButtons;

    /**
     * Reloads the page on a login event so it is fetched again under the new login state; the
     * event is delivered on the main thread, where WebView calls have to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        if (channelBean != null) {
            reportPageLeave();
        }
    }

    @Override
    public void onResumeLoaded() {
        // Every resume reports page entry and runs reload(null), so the AppFlags.isChannelZ()
        // reload check runs each time the page comes back.
        super.onResumeLoaded();
        if (channelBean != null) {
            reportPageEnter();
        }

        reload(null);
    }

    @Override
    public void reload(RefreshEvent event) {
        super.reload(event);
        // Only when AppFlags.isChannelZ() is true and the current URL contains
        // h5-smart-information/index.html#/? does the web view reload on top of UrlFragment's own
        // reload handling; a null or empty URL skips it.
        if (AppFlags.isChannelZ()) {
            if (webView != null && !TextUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("h5-smart-information/index.html#/?")) {
                webView.reload();
            }
        }
    }

    /**
     * Both reports send the WebBean title as the page name, false for leaving and true for
     * entering; nothing is sent while webBean is null.
     */
    public final void reportPageLeave() {
        if (webBean != null) {
            AnalyticsTracker.getInstance().trackPage(false, webBean.getTitle());
        }
    }

    public final void reportPageEnter() {
        if (webBean != null) {
            AnalyticsTracker.getInstance().trackPage(true, webBean.getTitle());
        }
    }
}
