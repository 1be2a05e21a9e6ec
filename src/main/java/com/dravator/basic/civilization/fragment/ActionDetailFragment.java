/*
 * Shows one activity's published page in a web view and lets the user share it. initWidget reads
 * the "action_id" argument, puts the inherited web view into the bound frame and asks the
 * presenter for details. handleActionDetails then loads the returned URL and sets the host's empty
 * view, while handleError shows a toast and sets the error state when the detail request fails.
 * The host must be an ActionDetailsActivity; it is cast once in onAttach and used by every
 * callback. The loaded response is kept so setShare can build a share sheet from it later.
 */
package com.dravator.basic.civilization.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.R2;
import com.dravator.basic.civilization.activity.ActionDetailsActivity;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.logic.practice.RequestActionDetailsLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.presenter.practice.ActionDetailsPresenter;
import com.dravator.basic.dao.wrapper.practice.ActionDetailsWrapper;

import app.download.ToastUtils2;

import app.ui.ShareDialogManager;

@Route(path = "/civilization/ActionDetailFragment")
public class ActionDetailFragment extends BaseWebViewFragment implements ActionDetailsWrapper.View {

    public ActionDetailsWrapper.Presenter presenter;
    @BindView(R2.id.frame_layout)
    public FrameLayout frameLayout;

    public String activityId;
    public ActionResultResponse actionDetail;
    public ActionDetailsActivity detailsActivity;

    @Override
    public int getContentView() {
        return R.layout.fragment_action_details;
    }

    @Override
    public void initWidget(Bundle arg) {
        super.initWidget(arg);
        // getArguments must be non-null here. The key matches the one ActionPracticeFragment sends
        // when an item is tapped.
        activityId = getArguments().getString("action_id");
        // Clearing first means a repeat call won't add the same web view twice, which Android
        // rejects because a view may have only one parent.
        frameLayout.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(webView, params);
        loadDetails();
    }

    /**
     * The presenter is created on the first call and reused afterwards. Its answer arrives in
     * handleActionDetails or handleError.
     */
    public void loadDetails() {
        if (presenter == null) {
            presenter = new ActionDetailsPresenter(getContext(), this);
        }
        ActionParams params = new ActionParams();
        params.setActivityId(activityId);
        presenter.requestActionDetails(params);
    }

    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
    }

    @Override
    public void setPresenter(ActionDetailsWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleActionDetails(ActionResultResponse data) {
        actionDetail = data;
        // A loaded URL sets state 4 at once and a null response sets state 9. The web view's own
        // progress plays no part, since both hooks above are empty.
        if (data != null) {
            webView.loadUrl(data.getNacpcPubUrl());
            detailsActivity.showEmptyView(4);
        } else {
            detailsActivity.showEmptyView(9);
        }
    }

    @Override
    public void handleError(boolean isFlushError, String requestName, int errorCode, String message) {
        ToastUtils2.show(message);
        // Request names are compared with the logic class name, ignoring case. Only a failed
        // detail request switches the host to state 3; other failures show just the toast.
        if (RequestActionDetailsLogic.class.getName().equalsIgnoreCase(requestName)) {
            detailsActivity.showEmptyView(3);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back steps through web history first and closes the activity only when no history is
        // left. Returning true tells the caller the press was handled.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the fragment is attached to any other activity.
        detailsActivity = (ActionDetailsActivity) context;
    }

    @Override
    public void handleEnrollSuccess(CommonResponse data) {
        ToastUtils2.show(data.msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and nulled, so a later loadDetails would build a fresh one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public void setShare() {
        // Does nothing until details have loaded. The share summary falls back to the title when
        // the intro text is empty.
        if (actionDetail != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(actionDetail.getNacpcPubUrl());
            shareInfo.setPubTime(actionDetail.getPublishTime());
            shareInfo.setShareTitle(actionDetail.getTitle());
            shareInfo.setShareSummary(TextUtils.isEmpty(actionDetail.getIntroduceText()) ? actionDetail.getTitle() : actionDetail.getIntroduceText());
            shareInfo.id = actionDetail.getId();
            ShareDialogManager.getInstance().showShareSheetWithOptions(detailsActivity, shareInfo, false);
        }
    }

}
