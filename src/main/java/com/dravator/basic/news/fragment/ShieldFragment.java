/*
 * Dialog for blocking a news item or some of its labels. onCreate reads the item from the
 * arguments. onCreateView binds the views, asks ShieldPresenter for labels and sets up a
 * two-column grid, and the presenter answers through handleLabelListResult. Selecting the
 * block-content toggle or ticking a label enables confirm. Confirm notifies the ShieldCallback
 * when the toggle is selected, records statistics for the item and the checked labels, then
 * dismisses. Refresh asks for the next page of labels.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.presenter.uar.ShieldPresenter;
import com.dravator.basic.dao.wrapper.uar.ShieldWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;

import adapters.LabelAdapter;

import app.adapter.BaseTypedAdapter;

import app.ui.PageStatistics;

import java.util.ArrayList;
import java.util.List;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.advert.DeviceIdUtils;

/**
 * 描述：屏蔽弹框dialog
 */
@Route(path = "/news/ShieldFragment")
public class ShieldFragment extends DialogFragment implements ShieldWrapper.View, BaseTypedAdapter.OnItemClickListener2 {


    /**
     * Argument key for the parcelled NewsItemBean that onCreate reads; callers must put the item
     * under this key.
     */
    public static final String KEY_NEWS_ITEM = "newsitembean";
    @BindView(R2.id.recyclerView)
    public LRecyclerView recyclerView;
    @BindView(R2.id.tv_shield)
    public TextView tvShield;
    @BindView(R2.id.tv_confirm)
    public TextView tvConfirm;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public NewsItemBean newsItem;
    /**
     * Optional; without it, confirm still records statistics and dismisses.
     */
    public ShieldCallback listener;
    /**
     * Page to request next. It starts at 1 and advances after every label-list callback, even one
     * with a null response, so each refresh asks for a new page.
     */
    public int pageNumber = 1;

    public LabelAdapter adapter;
    public ShieldPresenter presenter;
    /**
     * Local copies of the latest page of labels. updateConfirmState and confirm read their checked
     * flags.
     */
    public List<LabelBean> labels = new ArrayList<>();

    public final void loadLabels() {
        requestLabelList();
    }

    public final void initViews() {
        ARouter.getInstance().inject(this);
        tvShield.setSelected(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter is created only once, so a recreated view reuses it.
        if (adapter == null)
            adapter = new LabelAdapter(getContext());

        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
    }

    public final void requestLabelList() {
        if (presenter == null) {
            presenter = new ShieldPresenter(getContext(), this);
        }
        // Asks for 4 labels of the current page for this device, with an empty platform id.
        GetLabelListParams params = new GetLabelListParams();
        params.setPlatformId("");
        params.setDevId(DeviceIdUtils.getDeviceId2());
        params.setItemNumber(4);
        params.setPageNumber(pageNumber);
        presenter.requestLableList(params);
    }

    @Override
    public void setPresenter(ShieldWrapper.Presenter presenter) {
        this.presenter = (ShieldPresenter) presenter;
    }

    @Override
    public void handleError(boolean requestType, String responseCode, int currentPage, String message) {

    }

    @Override
    public void handleLabelListResult(GetLabelListResponse response) {
        // Replaces the list rather than appending to it. Each server label is copied with only its
        // text and a checked flag that is true when isSub is 1. An empty or missing list clears
        // the grid. Confirm state is recomputed because earlier ticks are gone.
        if (response != null) {
            labels.clear();
            if (response.getList() != null && !response.getList().isEmpty()) {
                for (LabelBean bean : response.getList()) {
                    LabelBean entity = new LabelBean();
                    entity.setLabel(bean.getLabel());
                    entity.setChecked(bean.getIsSub() == 1);
                    labels.add(entity);
                }
            }
            adapter.setItems(true, labels);
            updateConfirmState();
        }
        pageNumber++;
    }

    public interface ShieldCallback {
        void onShieldConfirmed(NewsItemBean newsItemBean);
    }

    public void setListener(ShieldCallback callback) {
        this.listener = callback;
    }

    @Override
    public void itemClick(int position, Object item, View target) {
        LabelBean newsItemBean = (LabelBean) item;
        // Flips the tapped label, redraws only that row, then re-evaluates confirm.
        newsItemBean.setChecked(!newsItemBean.isChecked());
        adapter.notifyItemChanged(position);
        updateConfirmState();
    }

    public final void updateConfirmState() {
        // Confirm is enabled when the toggle is selected or at least one label is checked, with
        // white text when enabled and color_33 otherwise. For example, toggle off with labels
        // [unchecked, checked] enables it.
        boolean newState = tvShield.isSelected();
        for (LabelBean bean : labels) {
            if (bean.isChecked()) {
                newState = true;
            }
        }
        tvConfirm.setEnabled(newState);
        tvConfirm.setTextColor(newState ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_33));
    }

    @Override
    public void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsItem = getArguments().getParcelable(KEY_NEWS_ITEM);
        }
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shield, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        loadLabels();
        initViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so they are not used after the view is gone.
        unbinder.unbind();
    }

    @OnClick({R2.id.iv_close, R2.id.tv_shield, R2.id.tv_refresh, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            dismiss();
        } else if (i == R.id.tv_shield) {
            // Flipping the toggle also recolours it and re-evaluates confirm, since the toggle
            // alone can enable it.
            tvShield.setSelected(!tvShield.isSelected());
            tvShield.setTextColor(tvShield.isSelected() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_33));
            updateConfirmState();
        } else if (i == R.id.tv_refresh) {
            // Uses the current pageNumber, which the previous result already advanced.
            requestLabelList();
        } else if (i == R.id.tv_confirm) {
            // The item is blocked only when the toggle is selected. recordShieldContent needs
            // newsItem to be non-null, which depends on the arguments read in onCreate.
            if (tvShield.isSelected()) {
                if (listener != null) {
                    listener.onShieldConfirmed(newsItem);
                }
                PageStatistics.recordShieldContent(newsItem.getId());
            }
            // Checked labels are joined with commas: with A and C checked out of A, B, C the text
            // is "A,C". It is reported only when at least one label is checked, and the dialog
            // closes in every confirm case.
            StringBuilder shieldText = new StringBuilder();
            for (LabelBean bean : labels) {
                if (bean != null && bean.isChecked()) {
                    if (!TextUtils.isEmpty(shieldText)) {
                        shieldText.append(",");
                    }
                    shieldText.append(bean.getLabel());
                }
            }
            if (!TextUtils.isEmpty(shieldText)) {
                PageStatistics.recordShieldLabels(true, 3, shieldText.toString());
            }
            dismiss();
        }
    }

}
