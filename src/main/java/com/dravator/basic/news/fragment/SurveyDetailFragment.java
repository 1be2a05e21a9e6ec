/*
 * Loads a survey page into an X5 web view and uses a presenter to fetch the survey's details.
 * initWidget looks up the views, loads contentUrl from the arguments if present, then calls
 * loadSurvey, which sends the detail and time-stamp requests. Results come back through the
 * SurveyDetailWrapper.View callbacks. urlLoaded is shared state that makes the page load at most
 * once, whichever URL comes first, and errors reach the empty view only while no page is loaded.
 * The custom-view callbacks swap the web view with a video container.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.SurveyDetailPresenter;
import com.dravator.basic.dao.wrapper.news.SurveyDetailWrapper;
import com.dravator.basic.news.R;
import com.tencent.smtt.sdk.WebView;

import app.ui.ShareDialogManager;
import ui.ProgressDrawableFactory;

/**
 * Shows a survey (问卷) page in a web view: the URL passed in the arguments at once, otherwise
 * the URL of the survey detail; the server time is asked along with the detail. Back walks the
 * page history, then closes; share appears when the survey allows it.
 */
@Route(path = "/news/SurveyDetailFragment")
public class SurveyDetailFragment extends BaseWebViewFragment implements SurveyDetailWrapper.View {

    public ImageButton leftBtn;
    public ImageButton rightBtn;
    public EmptyLayout emptyView;
    public ProgressBar progressBar;
    public FrameLayout videoLayout;

    /**
     * Created in loadSurvey if setPresenter has not supplied one; destroyed and nulled in
     * onDestroy.
     */
    public SurveyDetailWrapper.Presenter presenter;
    /**
     * Latest detail result, null until one arrives or after a null result; share needs it.
     */
    public SurveyDetailResult surveyDetail;
    public String surveyId;
    public String contentUrl;
    /**
     * True once loadUrl has run; it stops a second load and hides detail errors once a page is
     * shown.
     */
    public boolean urlLoaded;

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void setPresenter(SurveyDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Assigns the inherited webView field from this layout; the cast fails if that view is not
        // an X5WebView.
        webView = (X5WebView) contentRootView.findViewById(R.id.webView);
        leftBtn = contentRootView.findViewById(R.id.left_btn);
        rightBtn = contentRootView.findViewById(R.id.right_btn);
        emptyView = contentRootView.findViewById(R.id.empty_view);
        progressBar = contentRootView.findViewById(R.id.progress_bar);
        videoLayout = contentRootView.findViewById(R.id.fl_video);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> goBack());
        rightBtn.setImageResource(R.drawable.ic_share_black);
        rightBtn.setOnClickListener(v -> share());
        progressBar.setProgressDrawable(ProgressDrawableFactory.create(requireContext()));

        // Without arguments both the survey id and the URL stay null, and the request then goes
        // out with a null survey id.
        Bundle args = getArguments();
        surveyId = args == null ? null : args.getString("contentId");
        contentUrl = args == null ? null : args.getString("contentUrl");
        if (TextUtils.isEmpty(contentUrl)) {
            // No page yet, so the empty view takes state 2 until the detail request answers.
            emptyView.setErrorType(2);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            // A page is already loading, so the empty view takes state 4, the same state set after
            // a good detail result.
            emptyView.setErrorType(4);
        }
        // Tapping the empty view sends both requests again.
        emptyView.setOnLayoutClickListener(v -> loadSurvey());
        loadSurvey();
    }

    /**
     * Each call builds fresh params from surveyId, so a repeated call, for example from the empty
     * view, asks for the data again.
     */
    public final void loadSurvey() {
        if (presenter == null) {
            presenter = new SurveyDetailPresenter(getContext(), this);
        }
        SurveyDetailParams params = new SurveyDetailParams();
        params.setSurveyId(surveyId);
        presenter.requestSurveyDetailResult(params);
        presenter.requestSurveyTimeStamp();
    }

    @Override
    public void handleSurveyDetailResult(SurveyDetailResult result) {
        surveyDetail = result;
        // A null result sets state 1 and leaves the share button as it was.
        if (result == null) {
            emptyView.setErrorType(1);
            return;
        }
        emptyView.setErrorType(4);
        // Example: opened with contentUrl, urlLoaded is already true and the detail's URL is
        // ignored; opened without it, the detail's URL is loaded once.
        if (!urlLoaded && !TextUtils.isEmpty(result.getUrl())) {
            webView.loadUrl(result.getUrl());
            urlLoaded = true;
        }
        // Share shows only when getIsShare is 1; any other value hides it.
        rightBtn.setVisibility(result.getIsShare() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleSurveyTimeStamp(TimeStampResult timeStampResult) {
    }

    @Override
    public void handleError(boolean isReq, String className, int errorCode, String msg) {
        // Only failures of the detail request count, and only while no page is loaded; other
        // failures, and errors after a page loads, leave the screen as it is.
        if (RequestSurveyDetailLogic.class.getName().equals(className) && !urlLoaded) {
            emptyView.showError(9, msg);
        }
    }

    /**
     * Back steps through the web view's history first; with no history left it finishes the
     * activity, if the fragment is still attached.
     */
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void share() {
        // Share does nothing before a detail result has arrived, after a null result, or once the
        // fragment is detached.
        if (surveyDetail == null || getActivity() == null) {
            return;
        }
        ShareInfo shareInfo = ShareInfo.getShareInfo(surveyDetail);
        ShareDialogManager.getInstance().showShareSheetWithOptions(getActivity(), shareInfo, false);
    }

    /**
     * Takes the given view out of the video container and shows the web view again; the reverse of
     * onContentViewChanged.
     */
    @Override
    public void onCustomViewAttached(View view) {
        videoLayout.removeView(view);
        videoLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the given view into the video container and hides the web view with INVISIBLE, so the
     * web view keeps its layout space.
     */
    @Override
    public void onContentViewChanged(View view) {
        videoLayout.addView(view);
        videoLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // The bar hides at 100 or above and shows for anything lower.
        progressBar.setVisibility(progress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the destroyed presenter means a later loadSurvey would build a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
