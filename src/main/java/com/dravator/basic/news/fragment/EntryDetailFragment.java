/*
 * Shows an entry's page in an X5 web view, with a back button, an optional share button and a
 * progress bar. initWidget finds the web view and calls loadArguments, which loads contentUrl at
 * once when it is given and then asks the presenter for the entry detail. handleEntryDetailResult
 * stores the result, loads its url only if none was loaded yet, and shows the share button when
 * sharing is allowed. The stored detailResult feeds page statistics on entry and exit, the
 * analytics calls in onResume and onDestroy, and the share sheet. Full-screen views from the page
 * swap places with the web view inside mLayout.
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
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.EntryDetailPresenter;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import analytics.AnalyticsTracker;

import app.config.AppConstants;

import app.ui.PageStatistics;
import ui.ProgressDrawableFactory;
import app.ui.ShareDialogManager;

@Route(path = "/news/EntryDetailFragment")
public class EntryDetailFragment extends BaseWebViewFragment implements EntryDetailWrapper.View {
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
     * Set by setPresenter or created on demand in requestDetail; onDestroy destroys it and clears
     * the field.
     */
    public EntryDetailWrapper.Presenter entryPresenter;

    public String contentId;
    public int contentType;
    public EntryDetailResult detailResult;
    /**
     * Read from the code_flag argument; only 0 makes a detail result report page entry.
     */
    public int codeFlag;
    // 是否已经加载过 url
    public boolean urlLoaded;
    public String contentUrl;

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void handleEntryDetailResult(EntryDetailResult entryDetailResult) {
        this.detailResult = entryDetailResult;
        // Entry is reported before the null check, so even a null result sends statistics, built
        // from an empty PageInfoBean.
        if (codeFlag == 0) {
            PageStatistics.onPageEnter(buildPageInfo());
        }
        if (detailResult == null) {
            emptyView.setErrorType(1);
            return;
        }
        emptyView.setErrorType(4);
        // When loadArguments has already loaded contentUrl, the result's url is not loaded over
        // it.
        if (!urlLoaded) {
            webView.loadUrl(entryDetailResult.getUrl());
        }

        if (detailResult.getIsShare() == 1) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleEntryTimeStamp(TimeStampResult result) {
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int errorCode, String msg) {
        // Only failures of the detail request change the empty view; errors with any other tag are
        // ignored.
        if (tag.equals(RequestEntryDetailLogic.class.getName())) {
            emptyView.showError(9, msg);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);

        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);

        progressBar.setProgressDrawable(ProgressDrawableFactory.create(requireContext()));
        loadArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The false flag here pairs with the true sent in onResume, so each visible period is
        // closed out.
        PageStatistics.onPageExit(buildPageInfo(), 1.0, enterTime);
        if (detailResult != null) {
            AnalyticsTracker.getInstance().trackPageView(false, detailResult.getId(), detailResult.getTitle(), detailResult.getUrl(), null, null);
        }
        if (entryPresenter != null) {
            entryPresenter.destroy();
            entryPresenter = null;
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar hides at 100 and shows again for any lower value, for example when the next page
        // starts loading.
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (detailResult != null) {
            AnalyticsTracker.getInstance().trackPageView(true, detailResult.getId(), detailResult.getTitle(), detailResult.getUrl(), null, null);
        }
    }

    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            // Back steps through the web view's history first and closes the activity only when no
            // history is left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(detailResult);
            ShareDialogManager.getInstance().showShareSheetWithOptions(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPresenter(EntryDetailWrapper.Presenter presenter) {
        this.entryPresenter = presenter;
    }

    private void retryLoad(View v) {
        // Bound as the empty view's click listener, so tapping the error state repeats the detail
        // request without reloading contentUrl.
        requestDetail();
    }

    /**
     * Sends both the detail and the time-stamp requests on each call; handleEntryTimeStamp does
     * nothing with the time-stamp result.
     */
    public final void requestDetail() {
        if (entryPresenter == null) {
            entryPresenter = new EntryDetailPresenter(getContext(), this);
        }
        EntryDetailParams params = new EntryDetailParams();
        params.setEntryId(contentId);
        entryPresenter.requestEntryDetailResult(params);
        entryPresenter.requestVoteTimeStamp();
    }

    @Override
    public void onCustomViewAttached(View view) {
        // Undoes onContentViewChanged: the view leaves mLayout and the web view is shown again.
        mLayout.removeView(view);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onContentViewChanged(View view) {
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the web view's layout space while the other view covers
        // it.
        webView.setVisibility(View.INVISIBLE);
    }

    public void loadArguments() {
        contentId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        // With no contentUrl, nothing loads until the detail result supplies a url, and the empty
        // view stays in state 2 until then.
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(2);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(4);
        }
        emptyView.setOnLayoutClickListener(this::retryLoad);
        requestDetail();
    }

    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        // Without a detail result every field keeps its default, so statistics sent before the
        // result arrives carry no entry data.
        if (detailResult != null) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setId(detailResult.getId());
            pageInfoBean.setPublishTime(detailResult.getPublishTime());
            pageInfoBean.setUrl(detailResult.getUrl());
            pageInfoBean.setTitle(detailResult.getTitle());
            pageInfoBean.setReferUrl(AppConstants.LAST_LOADED_URL);
        }
        return pageInfoBean;
    }
}
