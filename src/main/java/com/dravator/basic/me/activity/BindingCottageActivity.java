/*
 * Lets the user pick one cottage for the RankModilarData passed under KEY_DATA and bind it on the
 * server. initData turns the cottage list into TreeNodes kept in nodes and indexed by id in
 * nodeMap. initWidget builds the TreeNodeAdapter over both, wires the search box to adapter.filter
 * and makes an item tap open a confirm dialog. Confirming calls bindCottage, whose success returns
 * the chosen node through setResult and closes the screen. refreshNodeMap notifies the adapter, so
 * initWidget must have created it before initData fills a non-empty list.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.user.BindRankModilarParam;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBindingStreetBinding;
import com.dravator.basic.me.widget.tree.TreeNode;

import app.adapter.TreeNodeAdapter;
import app.advert.RxLifecycleUtils;
import app.api.BasicApiService2;
import dialog.CommonDialog;
import app.http.HttpClient;
import app.ui.StatusBarUtils;
import app.widget.DisplayUtils;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

@Route(path = "/me/activity/BindingCottageActivity")
public class BindingCottageActivity extends BaseTitleActivity<ActivityBindingStreetBinding> {

    public final List<TreeNode> nodes = new ArrayList<>();
    /**
     * Keyed by node id; cottages sharing an id leave only the later node in the map while both
     * stay in nodes.
     */
    public final HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    public TreeNodeAdapter adapter;
    /**
     * Stays null when the bundle is null or lacks KEY_DATA; initData then leaves the state layout
     * untouched.
     */
    public RankModilarData rankData;
    /**
     * Set on each list tap and read later by the confirm callback and bindSuc.
     */
    public TreeNode selectedNode;

    @Override
    public boolean initParams(Bundle bundle) {
        if (null != bundle) {
            rankData = bundle.getParcelable("KEY_DATA");
        }
        return super.initParams(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (null != rankData) {
            List<RankModilarData.CottagesBean> cottageVos = rankData.getModilarrankCottageVos();
            // A null or empty cottage list shows the empty state.
            if (null != cottageVos && cottageVos.size() > 0) {
                nodes.clear();
                for (int i = 0; i < cottageVos.size(); i++) {
                    RankModilarData.CottagesBean bean = cottageVos.get(i);
                    // One node per cottage from its id and title, with the list index i as the
                    // last argument.
                    TreeNode node = new TreeNode(bean.getId(), false,
                            bean.getTitle(), 0, false, true, i);
                    nodes.add(node);
                }
                if (nodes.size() > 0) {
                    stateLayout.showContent();
                } else {
                    stateLayout.showEmpty();
                }

                refreshNodeMap();
            } else {
                stateLayout.showEmpty();
            }
        }
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // White status bar with light mode so its icons draw dark and stay visible.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setStatusBarLightMode(this);

        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getString(R.string.select_cottage));
        // Cancel only finishes, so the caller receives RESULT_CANCELED with no data.
        titleBar.setLeftText(getString(R.string.cancel), 0, this::onBackClick);
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));

        adapter = new TreeNodeAdapter(this, nodes, nodeMap);
        adapter.setSelectedPosition(0);
        binding.listView.setAdapter(adapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters by the full current text.
                adapter.filter(s.toString());
            }
        });

        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The node is taken from the adapter for the tapped position, not from nodes directly.
            selectedNode = (TreeNode) adapter.getItem(position);

            new CommonDialog.AlertDialogBuilder(this).setTextSize(14)
                    .setPadding(40, 100, 40, 80)
                    .setMessage(getString(R.string.bind_cottage_confirm, rankData.getDisplayName(), selectedNode.getTitle()))
                    .setMessageColor(R.color.tab_text_normal)
                    .setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirm() {
                            // The id is narrowed to int, keeping only the low 32 bits: a node id
                            // of 4294967297 would be sent as 1, while bindSuc reports the full
                            // long.
                            bindCottage(rankData.getId(), (int) selectedNode.getId());
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onResult(String resultStr) {

                        }
                    }).build().show();
        });
    }

    /**
     * Sends BindRankModilarParam's map to bindUser on an io thread and handles the reply on the
     * main thread; the compose step ties the stream to this screen through RxLifecycleUtils.
     */
    public final void bindCottage(int modulId, int cottageId) {
        HttpClient.getInstance().createService(BasicApiService2.class)
                .bindUser(new BindRankModilarParam(modulId, cottageId).getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a non-null successful response returns a result. Failures leave
                        // the screen open with no message; errors show a short message.
                        if (null != response && response.isSuccess()) {
                            bindSuc();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString() when the throwable has no message, so the toast
                        // never gets null text.
                        String msg = null != e.getMessage() ? e.getMessage() : e.toString();
                        Toast.makeText(BindingCottageActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 刷新node映射
     */
    public final void refreshNodeMap() {
        // Existing entries with the same id are overwritten but none are removed.
        for (TreeNode node : nodes) {
            nodeMap.put(node.getId(), node);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // Hides the keyboard for the search box before the pause completes.
        DisplayUtils.hideSoftInput(this, binding.etSearch);
        super.onPause();
    }

    /**
     * Returns RESULT_OK with the selected node's id as a string under KEY_ID, its title under name
     * and a fixed template value under KEY_TEMPLATE; it relies on selectedNode from the last tap.
     */
    public void bindSuc() {
        Intent intent = new Intent();
        intent.putExtra("KEY_ID", String.valueOf(selectedNode.getId()));
        intent.putExtra("name", selectedNode.getTitle());
        intent.putExtra("KEY_TEMPLATE", "TCOM018");
        setResult(RESULT_OK, intent);
        finish();
    }
}
