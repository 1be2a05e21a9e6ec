/*
 * Shows a vote page in a web view. It loads the URL from the fragment arguments when there is one,
 * or else the URL in the vote detail the presenter fetches. initWidget finds and styles the web
 * view, then calls readArguments, which starts the first load. handleVoteDetailResult stores the
 * detail, sets the empty view and share button, and records page entry. voteDetail is read by the
 * share button, page statistics and the analytics calls in onResume and onDestroy, so those carry
 * content data only once the detail has arrived. onResume rewrites the web view's user agent each
 * time with the device and user ids.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.news.VoteDetailPresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import user.UserManager;
import app.advert.DeviceIdUtils;
import app.config.AppConstants;
import analytics.AnalyticsTracker;
import app.ui.PageStatistics;
import ui.ProgressDrawableFactory;
import app.ui.ShareDialogManager;

@Route(path = "/news/VoteDetailFragment")
public class VoteDetailFragment extends BaseWebViewFragment implements VoteDetailWrapper.View {


    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;
    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R2.id.fl_video)
    public FrameLayout mLayout;


    /**
     * Created in loadVoteDetail if setPresenter has not supplied one; destroyed and cleared in
     * onDestroy.
     */
    public VoteDetailWrapper.Presenter presenter;
    public VoteDetailResult voteDetail;
    public String contentUrl;
    /**
     * Set once the argument URL has started loading, so handleVoteDetailResult does not load the
     * detail's URL over it.
     */
    public boolean urlLoaded;
    public String voteId;
    public int contentType;
    /**
     * Page entry is reported in handleVoteDetailResult only when this is 0.
     */
    public int codeFlag;

    @Override
    public void setPresenter(VoteDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCustomViewAttached(View view) {
        mLayout.removeView(view);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Pairs with onCustomViewAttached. This adds the view to mLayout and hides the web view as
     * INVISIBLE; the other removes the view and shows the web view again.
     */
    @Override
    public void onContentViewChanged(View view) {
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on the first load and again on each tap of the empty view. The presenter is reused
     * after the first call, and every call sends both the detail and timestamp requests.
     */
    public final void loadVoteDetail() {
        if (presenter == null) {
            presenter = new VoteDetailPresenter(getContext(), this);
        }

        VoteDetailParams params = new VoteDetailParams();
        params.setVoteId(voteId);
        presenter.requestVoteDetailResult(params); // 调用presenter中的方法获取数据

        // 请求时间戳
        presenter.requestVoteTimeStamp();
    }

    public void readArguments() {
        voteId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");

        // With no argument URL nothing loads yet and the page waits for the detail's URL.
        // Otherwise it loads at once, and urlLoaded keeps a second load from happening.
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(2);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(4);
        }

        emptyView.setOnLayoutClickListener(this::onEmptyViewClick);
        loadVoteDetail();
    }

    private void onEmptyViewClick(View view) {
        loadVoteDetail();
    }


    @Override
    public void handleVoteDetailResult(VoteDetailResult voteDetail) {
        this.voteDetail = voteDetail;

        // Entry is recorded before the null check, so a null result still reports entry, with an
        // empty PageInfoBean.
        if (codeFlag == 0) {
            PageStatistics.onPageEnter(buildPageInfo());
        }

        if (this.voteDetail == null) {
            emptyView.setErrorType(1);
            return;
        }

        emptyView.setErrorType(4);
        if (!urlLoaded) {
            webView.loadUrl(voteDetail.getUrl());
        }
        // The share button shows only when isShare is exactly 1; any other value hides it.
        if (this.voteDetail.getIsShare() == 1) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleVoteTimeStamp(TimeStampResult result) {
    }

    @Override
    public void handleError(boolean isReq, String className, int errorCode, String msg) {
        // Only failures of the vote detail request reach the empty view; errors reported for any
        // other logic class are ignored.
        if (className.equals(RequestVoteDetailLogic.class.getName())) {
            emptyView.showError(9, msg);
        }
    }

    /**
     * With no detail loaded, the bean comes back with no fields set, and that is what page
     * statistics receive before the detail arrives or when it came back null.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (voteDetail != null) {
            pageInfoBean.setContentType(contentType);//内容类型
            pageInfoBean.setContentId(voteDetail.getId());//内容id
            pageInfoBean.setPublishTime(voteDetail.getPublishTime());//发布时间
            pageInfoBean.setUrl(voteDetail.getUrl());//url
            pageInfoBean.setTitle(voteDetail.getTitle());//标题
            pageInfoBean.setChannelSource(AppConstants.LAST_LOADED_URL);//渠道来源
        }
        return pageInfoBean;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // webView must be assigned before readArguments, which loads URLs into it.
        webView = (X5WebView) contentRootView.findViewById(R.id.webView);

        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);

        progressBar.setProgressDrawable(
                ProgressDrawableFactory.create(requireContext()));


        readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exit uses the same builder as entry. The analytics call with false mirrors the call with
        // true in onResume and runs only when a detail exists.
        PageStatistics.onPageExit(buildPageInfo(), 1.0, enterTime);
        if (voteDetail != null) {
            AnalyticsTracker.getInstance().trackPageView(false, voteDetail.getId(), voteDetail.getTitle(), voteDetail.getUrl(), null, null);
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //每次修改user-agent，传递数据
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();

            // An empty user id still adds the userId/ marker, with nothing after it.
            String userId = "";
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                userId = UserManager.getInstance().getUserId();
            }
            String baseUserAgent = webSettings.getUserAgentString();
            // Cuts off the app segment added on an earlier resume, so repeated resumes replace it
            // instead of stacking copies. For example, "Base mediaapp MediaConvergenceApp appId/a
            // userId/b mediaapp" becomes "Base" before the new segment is appended.
            int appIndex = baseUserAgent.indexOf(" mediaapp MediaConvergenceApp appId/");
            if (appIndex >= 0) {
                baseUserAgent = baseUserAgent.substring(0, appIndex);
            }
            webSettings.setUserAgentString(baseUserAgent + " mediaapp MediaConvergenceApp appId/" + DeviceIdUtils.getDeviceId2() + " userId/" + userId);
            if (!TextUtils.equals("mediaapp", "mediaapp MediaConvergenceApp")) {
                webSettings.setUserAgent(webSettings.getUserAgentString() + " mediaapp");
            }
        }


        if (voteDetail != null) {
            AnalyticsTracker.getInstance().trackPageView(true, voteDetail.getId(), voteDetail.getTitle(), voteDetail.getUrl(), null, null);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // Keeps the bar visible while loading and hides it at 100 or more; onWebViewPageFinished
        // also hides it.
        progressBar.setVisibility(progress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back steps through the web view's history first and finishes the activity only when
        // there is none left. Share builds its info from voteDetail.
        if (id == R.id.left_btn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(voteDetail);
            ShareDialogManager.getInstance().showShareSheetWithOptions(getActivity(), shareInfo, false);
        }
    }
}
