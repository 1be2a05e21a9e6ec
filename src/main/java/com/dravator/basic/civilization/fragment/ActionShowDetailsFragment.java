/*
 * Shows one activity result's published page in a web view, with a praise toggle, a praise counter
 * and a share action. initWidget reads "action_id", builds both request parameter objects from it
 * and requests details. handleDetails loads the page and sets the counter and icon state, and
 * onWebViewPageFinished clears the host's loading view. Tapping the praise row disables the row
 * and sends a praise or unpraise request, chosen by the icon's selected state. The success
 * handlers flip the icon, adjust the counter, re-enable the row and post an ActionEvent, and
 * handleError re-enables the row on failure. The host must be an ActionShowDetailsActivity, cast
 * in onAttach.
 */
package com.dravator.basic.civilization.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.R2;
import com.dravator.basic.civilization.activity.ActionShowDetailsActivity;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.practice.RequestActionShowDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowPraiseLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowUnPraiseLogic;
import com.dravator.basic.dao.model.events.ActionEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.presenter.practice.ActionShowDetailsPresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowDetailsWrapper;

import org.greenrobot.eventbus.EventBus;

import app.download.ColorParser;
import app.download.ToastUtils2;

import app.ui.ShareDialogManager;

@Route(path = "/civilization/ActionShowDetailsFragment")
public class ActionShowDetailsFragment extends BaseWebViewFragment implements ActionShowDetailsWrapper.View {


    @BindView(R2.id.frame_layout)
    public FrameLayout frameLayout;
    @BindView(R2.id.iv_praise)
    public ImageView ivPraise;
    @BindView(R2.id.tv_praise_num)
    public TextView tvPraiseNum;
    @BindView(R2.id.ll_praise)
    public LinearLayout llPraise;

    public ActionShowDetailsWrapper.Presenter presenter;
    public String actionId;
    public ActionShowParams showParams;
    public ActionShowDetailsActivity activity;
    public ActionShowBean detailBean;
    /**
     * A local counter shown in tvPraiseNum. It is set from the details response and then moved by
     * one on each successful praise or unpraise, never refetched.
     */
    public int praiseCount;
    public PraiseParams praiseParams;

    /**
     * Stores the id under "action_id", the key initWidget reads back.
     */
    public static ActionShowDetailsFragment newInstance(String activityId) {
        Bundle args = new Bundle();
        ActionShowDetailsFragment fragment = new ActionShowDetailsFragment();
        args.putString("action_id", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_show_detail;
    }

    @Override
    public void initWidget(Bundle arg) {
        super.initWidget(arg);
        actionId = getArguments().getString("action_id");
        // Clearing first avoids adding the web view twice, which Android rejects because a view
        // may have only one parent.
        frameLayout.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(webView, params);
        // Must run before requestDetails, which sends the showParams built here.
        initParams();
        requestDetails();
    }

    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        activity.showEmptyView(4);
    }

    public final void initParams() {
        // Both parameter objects carry the same id: as the activity result id for details and as
        // the statistic id for praise.
        showParams = new ActionShowParams();
        showParams.setActivityResultId(actionId);
        praiseParams = new PraiseParams();
        praiseParams.setStatisticId(actionId);
    }

    public final void requestDetails() {
        if (presenter == null) {
            presenter = new ActionShowDetailsPresenter(getContext(), this);
        }
        presenter.requestActionShowDetails(showParams);
    }

    public final void togglePraise() {
        // The icon's selected state is the only record of whether the user has praised. It is set
        // from getiPraise in handleDetails and flipped by the success handlers.
        if (!ivPraise.isSelected()) {
            presenter.requestPraise(praiseParams);
        } else {
            presenter.requestUnPraise(praiseParams);
        }
    }

    @Override
    public void setPresenter(ActionShowDetailsWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleDetails(ActionShowBean data) {
        detailBean = data;
        // A null response and an empty URL both lead to state 9, and the counter and icon are left
        // untouched.
        if (data != null && !TextUtils.isEmpty(data.getNacpcPubUrl())) {
            webView.loadUrl(data.getNacpcPubUrl());
            // An empty count becomes 0; otherwise the text is parsed, so "12" shows 12.
            // Non-numeric text throws NumberFormatException.
            if (TextUtils.isEmpty(data.getPraiseCount())) {
                praiseCount = 0;
            } else {
                praiseCount = Integer.valueOf(data.getPraiseCount());
            }
            tvPraiseNum.setText(String.valueOf(praiseCount));
            // Only the value 1 marks the item as praised; any other value clears the icon.
            if (data.getiPraise() == 1) {
                ivPraise.setSelected(true);
            } else {
                ivPraise.setSelected(false);
            }
        } else {
            activity.showEmptyView(9);
        }
    }

    @Override
    public void handleError(boolean isFlushError, String requestName, int errorCode, String message) {
        ToastUtils2.show(message);
        // Failures are told apart by logic class name, ignoring case. A detail failure sets state
        // 3, while a praise or unpraise failure only re-enables the row so the user can retry,
        // with icon and count unchanged.
        if (RequestActionShowDetailsLogic.class.getName().equalsIgnoreCase(requestName)) {
            activity.showEmptyView(3);
        } else if (RequestActionShowPraiseLogic.class.getName().equalsIgnoreCase(requestName)) {
            llPraise.setEnabled(true);
        } else if (RequestActionShowUnPraiseLogic.class.getName().equalsIgnoreCase(requestName)) {
            llPraise.setEnabled(true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host, so web history is not walked here.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ActionShowDetailsActivity) context;
    }

    @Override
    public void handlePraiseSuccess(CommonResponse data) {
        ToastUtils2.show(data.msg);
        ivPraise.setSelected(true);
        llPraise.setEnabled(true);
        // The pre-increment means the shown value already includes this praise, so 12 becomes 13.
        // The unpraise handler below lowers it the same way.
        tvPraiseNum.setText(String.valueOf(++praiseCount));
        // Posted on the default EventBus so subscribers elsewhere can react to the change.
        EventBus.getDefault().post(new ActionEvent());
    }

    @Override
    public void handleUnPraiseSuccess(CommonResponse data) {
        ToastUtils2.show(data.msg);
        ivPraise.setSelected(false);
        llPraise.setEnabled(true);
        tvPraiseNum.setText(String.valueOf(--praiseCount));
        EventBus.getDefault().post(new ActionEvent());
    }

    @OnClick(R2.id.ll_praise)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_praise) {
            // The row is disabled before the request, so further taps are ignored until a success
            // or error handler re-enables it.
            llPraise.setEnabled(false);
            togglePraise();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is released and nulled when the fragment is destroyed.
            presenter.destroy();
            presenter = null;
        }
    }

    public void setShare() {
        // Does nothing until details have loaded. The summary falls back to the title when the
        // intro text is empty.
        if (detailBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(detailBean.getNacpcPubUrl());
            shareInfo.setPubTime(detailBean.getPublishTime());
            shareInfo.setShareTitle(detailBean.getTitle());
            shareInfo.setShareSummary(TextUtils.isEmpty(detailBean.getIntroduceText()) ? detailBean.getTitle() : detailBean.getIntroduceText());
            shareInfo.id = detailBean.getId();
            ShareDialogManager.getInstance().showShareSheetWithOptions(activity, shareInfo, false);
        }
    }

    // Tints both praise icons with the theme's detail button color, if one is set.
    public final void tintPraiseIcons(Context context) {
        // Each getter in this chain must return non-null or a NullPointerException follows. An
        // empty colour leaves the icons as they are.
        String themeColor = AppThemeInstance.getInstance().getAppTheme().getStyle().getNewsList().getDetailBtnColor();
        if (!TextUtils.isEmpty(themeColor)) {
            Drawable drawablePraise = ContextCompat.getDrawable(context, R.mipmap.politic_icon_praise);
            Drawable drawablePraiseNormal = ContextCompat.getDrawable(context, R.mipmap.politic_icon_praise_normal);
            DrawableCompat.setTint(drawablePraise, ColorParser.parseColor(themeColor));
            DrawableCompat.setTint(drawablePraiseNormal, ColorParser.parseColor(themeColor));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, which comes after onAttach, so getContext is non-null here.
        tintPraiseIcons(getContext());
    }
}
