/*
 * A station search screen. The typed institute name is sent to StationListPresenter, and the
 * results fill a vertical list whose rows open the /civilization/stationListActivity route through
 * ARouter. The activity implements the presenter's view callbacks: hanldeSearchResult and
 * handleError switch the EmptyLayout and the list's visibility to show results, no data, or a
 * failure. As in the subscription search screen, the search button's label decides whether a click
 * searches or finishes the activity, and a text watcher keeps that label in step with the field.
 */
package com.dravator.basic.civilization.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.response.practice.SearchBean;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.presenter.practice.StationListPresenter;
import com.dravator.basic.dao.wrapper.practice.StationListWrapper;

import java.util.ArrayList;
import java.util.List;

import civilization.adapter.ActionTypeAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import app.download.AppContext;
import app.download.ToastUtils2;

@Route(path = "/civilization/SearchStationActivity")
public class SearchStationActivity extends BaseActivity<StationListPresenter> implements StationListWrapper.View {

    @BindView(R.id.searchkey)
    public EditText etSearchkey;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.search_list)
    public RecyclerView mRecycleView;
    @BindView(R.id.empty_view)
    public EmptyLayout mEmptyLayout;
    /**
     * Built in initViews. The result and error callbacks read it, so they depend on initViews
     * having run first.
     */
    public ActionTypeAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_search_station;
    }

    @Override
    public void initViews() {
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    tvSearch.setText(AppContext.getString(R.string.cancel));
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setText(AppContext.getString(R.string.search));
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // View type 20 is set before the adapter is attached. Row clicks are forwarded to
        // openStationList.
        adapter = new ActionTypeAdapter(this);
        adapter.setViewType(20);
        mRecycleView.setAdapter(adapter);
        // Starts in error type 4, which is also the state both result callbacks reset to first.
        mEmptyLayout.setErrorType(4);
        adapter.setItemClickListener((position, bean, tlv) -> {
            openStationList(position, bean, tlv);
        });

        etSearchkey.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    /**
     * Static and independent of any activity instance. bean must be a SearchBean, or the casts
     * throw ClassCastException. It wraps the result in a one-element station list holding only id,
     * institute name and pid, so index 0 selects that single entry. requestId, titleName and
     * possessType are copied from the same bean, and everything travels in one Bundle under the
     * key "bundle".
     */
    public static void openStationList(int position, Object bean, View tlv) {
        List<StationBean> stationBeans = new ArrayList<>();
        StationBean stationBean = new StationBean();
        stationBean.setId(((SearchBean) bean).getId());
        stationBean.setInstituteName(((SearchBean) bean).getInstituteName());
        stationBean.setPid(((SearchBean) bean).getPid());
        stationBeans.add(stationBean);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("stationList", (ArrayList<? extends Parcelable>) stationBeans);
        bundle.putString("requestId", ((SearchBean) bean).getId());
        bundle.putString("titleName", ((SearchBean) bean).getInstituteName());
        bundle.putInt("possessType", ((SearchBean) bean).getPossessType());
        bundle.putInt("index", 0);
        ARouter.getInstance().build("/civilization/stationListActivity").withBundle("bundle", bundle).navigation();
    }


    /**
     * A key DOWN is consumed without searching, so Enter triggers one search on UP. Any other
     * action returns false and falls through to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Soft keyboards may send the search action without a key event
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            search();
            return true;
        }
        return false;
    }

    /**
     * An empty keyword shows a toast and sends nothing. With no presenter set, the call is
     * silently skipped. Otherwise error type 2 is shown before the request, and the answer arrives
     * later in hanldeSearchResult or handleError.
     */
    public final void search() {
        if (TextUtils.isEmpty(etSearchkey.getText().toString())) {
            ToastUtils2.show("请输入搜索的关键词");
            return;
        }
        if (mPresenter != null) {
            mEmptyLayout.setErrorType(2);
            SearchParams params = new SearchParams();
            params.setInstituteName(etSearchkey.getText().toString());
            mPresenter.searchStations(params);
        }
    }

    @Override
    public String getTitleText() {
        return null;
    }


    @Override
    public void handleError(boolean isFirstPage, String tag, int code, String msg) {
        mEmptyLayout.setErrorType(4);
        mRecycleView.setVisibility(View.GONE);
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(9);
            mEmptyLayout.setNoDataContent("暂无搜索数据");
        } else {
            ToastUtils2.show(msg);
            mEmptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleStationList(StationListResponse stationListResponse) {

    }

    @Override
    public void handleStationsList(StationListResponse stationListResponse) {

    }

    @Override
    public void hanldeSearchResult(SearchResponse response) {
        // The new list replaces the adapter contents with true passed to setItems, and the current
        // keyword is stored as the adapter's tag. If the adapter ends up empty, the list is hidden
        // again and error type 7 is shown.
        mEmptyLayout.setErrorType(4);
        adapter.setItems(true, response.getList());
        adapter.setTag(etSearchkey.getText().toString());
        mRecycleView.setVisibility(View.VISIBLE);
        if (adapter.getItemCount() <= 0) {
            mRecycleView.setVisibility(View.GONE);
            mEmptyLayout.setErrorType(7);
        }
        showLoading(false);
    }

    @Override
    public void setPresenter(StationListWrapper.Presenter presenter) {
        // A presenter that is not a StationListPresenter throws ClassCastException here.
        mPresenter = (StationListPresenter) presenter;
    }


    @OnClick({R.id.iv_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        // The clear icon's setText("") fires the text watcher, which hides the icon and switches
        // the button label to cancel.
        if (view.getId() == R.id.iv_clear) {
            etSearchkey.setText("");
        } else if (view.getId() == R.id.tv_search) {
            if (tvSearch.getText().toString().equals(AppContext.getString(R.string.cancel))) {
                finish();
            } else if (tvSearch.getText().toString().equals(AppContext.getString(R.string.search))) {
                search();
            }
        }
    }
}
