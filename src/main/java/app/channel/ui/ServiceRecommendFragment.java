/*
 * Shows a header grid of recommended services above a list of service groups passed in through the
 * arguments. The recommended services come from one of three sources. If SpUtils reports the key
 * "common_service_key", they are read from the database, pruned against the current groups.
 * Otherwise, depending on AppFlags, they come from a remote channel list filtered to content type
 * 21, or from the first service of up to four groups; either set is then saved to the database.
 * Returning from the manage screen with a change flag reloads the grid from the database and posts
 * a CommonServiceUpdateEvent.
 */
package app.channel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.events.CommonServiceUpdateEvent;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import app.api.NewsApi;

import app.advert.AppFlags;
import app.advert.NewsParser;
import app.advert.RxLifecycleUtils;

import app.base.BaseRecyclerFragment;

import app.http.HttpClient;

import app.download.SpUtils;

import app.main.adapter.ServiceGroupAdapter;
import app.main.adapter.ServiceSecondAdapter;

import app.ui.AppRouter;

import dao.PostPraiseDao;

import io.reactivex.disposables.Disposable;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import app.observer.NewsObserver;

import okhttp3.ResponseBody;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.schedulers.Schedulers;

/**
 * 描述: 服务推荐页面
 */

@Route(path = "/main/ServiceRecommendFragment")
public class ServiceRecommendFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> {

    /**
     * Grid adapter inside the header view, created only by initServices; onActivityResult and the
     * remote load both call setList on it, so initServices must have run first.
     */
    public ServiceSecondAdapter serviceAdapter;
    /**
     * Replaced in initBundle by the "serviceList" argument, which is null when the key is absent,
     * so initData checks it before use.
     */
    public List<ServiceGroupBean> serviceGroups = new ArrayList<>();
    /**
     * Backing list for the header grid; onServiceClick indexes it by grid position, so it must
     * hold exactly what was last passed to serviceAdapter.setList, in the same order.
     */
    public final List<ServiceBean> recommendedServices = new ArrayList<>();

    public static ServiceRecommendFragment newInstance(ArrayList<ServiceGroupBean> parcelables) {
        // The "serviceList" extra set here is the key initBundle reads back.
        return (ServiceRecommendFragment) ARouter.getInstance().build("/main/ServiceRecommendFragment").withParcelableArrayList("serviceList", parcelables).navigation();
    }

    @Override
    public void initBundle(Bundle rootBundle) {
        super.initBundle(rootBundle);
        if (getArguments() != null) {
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The list adapter is cast to SizeProvider (as ServiceManageActivity does with the same
        // adapter), so whatever getRecyclerAdapter returns must implement it or this throws.
        return new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.color_f5).sizeProvider((FlexibleDividerDecoration.SizeProvider) adapter).build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ServiceGroupAdapter(false);
    }

    @Override
    public void initData(Bundle rootBundle) {
        super.initData(rootBundle);
        // Both refresh and load-more are off and the drag rate is zero, so the page does not react
        // to pull gestures.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        refreshLayout.setDragRate(0.0F);
        // With no group list, neither the header nor any group rows are added.
        if (serviceGroups != null) {
            // The header is built first so it sits above the group rows added next.
            initServices();
            addServiceGroups();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request code is not checked, so any OK result carrying "isChange" true triggers a
        // reload.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isChanged = data.getBooleanExtra("isChange", false);
            if (isChanged) {
                PostPraiseDao commentDao = AppDataBase.getInstance(context).postPraiseDao();
                if (commentDao != null) {
                    // Cleared before refilling so the grid shows exactly the rows getAll returns,
                    // in that order.
                    recommendedServices.clear();
                    List<ServiceData> allServices = commentDao.getAll();
                    for (ServiceData data1 : allServices) {
                        recommendedServices.add(data1.getServiceBean());
                    }
                    serviceAdapter.setList(recommendedServices);
                }
                // Posted whenever the flag is true, even when no DAO was returned.
                EventBus.getDefault().post(new CommonServiceUpdateEvent());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void addServiceGroups() {
        // Only groups with a non-empty service list become rows; for example, groups A with 3
        // services, B with an empty list and C with null give just A.
        for (ServiceGroupBean serviceGroup : serviceGroups) {
            List<ServiceBean> serviceList = serviceGroup.getServiceList();
            if (serviceList != null && !serviceList.isEmpty()) {
                adapter.addData(serviceGroup);
            }
        }
    }

    public final void loadRecommendedServices() {
        // Fetches the "lbfw" channel list, keeps items of content type 21, turns each into a
        // ServiceBean, saves the result to the database and shows it in the header grid.
        HttpClient.getInstance().createService(NewsApi.class)
                .fetchBaseUrlPage(String.format("https://portal.example/json/channel/%s/list.json", "lbfw"))
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                        NewsContentResult contentResult = NewsParser.parseBody(responseBody);
                        List<NewsItemBean> list = contentResult.getList();
                        // 只保留内容类型为 21 的新闻
                        if (list != null && !list.isEmpty()) {
                            // An explicit Iterator is used so items can be removed during the pass
                            // without a ConcurrentModificationException.
                            Iterator<NewsItemBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getContentType() != 21) {
                                    iterator.remove();
                                }
                            }
                        }
                        return contentResult;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribe(new NewsObserver<NewsContentResult>() {
                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        if (newsContentResult != null) {
                            List<NewsItemBean> list = newsContentResult.getList();
                            if (list != null) {
                                // Items without a ServiceBean are skipped; new beans are appended
                                // to recommendedServices without clearing it first.
                                for (NewsItemBean newsItemBean : list) {
                                    ServiceBean serviceBean = newsItemBean.getServiceBean();
                                    if (serviceBean != null) {
                                        recommendedServices.add(serviceBean);
                                    }
                                }
                                // Each row is keyed by the service id and carries the whole bean,
                                // matching the rows initServices reads back through
                                // getServiceBean.
                                List<ServiceData> cacheList = new ArrayList<>();
                                for (ServiceBean recommendedService : recommendedServices) {
                                    ServiceData serviceData = new ServiceData();
                                    serviceData.setServiceId(recommendedService.getId());
                                    serviceData.setServiceBean(recommendedService);
                                    cacheList.add(serviceData);
                                }
                                AppDataBase.getInstance(context).postPraiseDao().saveAll(cacheList);
                                serviceAdapter.setList(recommendedServices);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable subscription) {

                    }
                });
    }

    public final void initServices() {
        // The header check stops a second header from being added if this runs again;
        // serviceAdapter is reused when it already exists.
        if (adapter.getHeaderLayoutCount() == 0) {
            View headView = LayoutInflater.from(context).inflate(R.layout.item_service_head_view, null);
            if (serviceAdapter == null) {
                serviceAdapter = new ServiceSecondAdapter(false, true);
            }
            RecyclerView recyclerView = headView.findViewById(R.id.recyclerview_comment);
            // Four columns, filled row by row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(serviceAdapter);
            // Nested scrolling is off so the inner grid scrolls with the outer list instead of on
            // its own.
            recyclerView.setNestedScrollingEnabled(false);
            serviceAdapter.setOnItemClickListener((adapter, view, position) -> onServiceClick(adapter, view, position));
            headView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_shape_service_manage));
            ImageView ivManager = headView.findViewById(R.id.iv_manager);
            ivManager.setVisibility(View.VISIBLE);
            ivManager.setOnClickListener(this::onManageClick);
            adapter.addHeaderView(headView);
        }

        PostPraiseDao commentDao = AppDataBase.getInstance(this.context).postPraiseDao();
        boolean commonServiceKey = SpUtils.contains(context, "common_service_key");
        // Without the preference key the list is built fresh and cached; with it the cached rows
        // are reused.
        if (!commonServiceKey) {
            if (AppFlags.useRemoteServices()) {
                loadRecommendedServices();
            } else {
                // Only the first four groups are checked, and groups with isHaveChild equal to 1
                // or with no services are skipped. For example, groups A (isHaveChild 1), B
                // (services), C (empty), D (services) and E yield B's and D's first services, so
                // the grid shows 2 items.
                int size = Math.min(serviceGroups.size(), 4);
                for (int i = 0; i < size; i++) {
                    ServiceGroupBean groupBean = serviceGroups.get(i);
                    if (groupBean.getIsHaveChild() != 1 && groupBean.getServiceList() != null && !groupBean.getServiceList().isEmpty()) {
                        recommendedServices.add(serviceGroups.get(i).getServiceList().get(0));
                    }
                }
                List<ServiceData> cacheList = new ArrayList<>();
                for (ServiceBean recommendedService : recommendedServices) {
                    ServiceData serviceData = new ServiceData();
                    serviceData.setServiceId(recommendedService.getId());
                    serviceData.setServiceBean(recommendedService);
                    cacheList.add(serviceData);
                }
                commentDao.saveAll(cacheList);
                serviceAdapter.setList(recommendedServices);
            }
        } else {
            // Cached rows whose service no longer appears in any current group are dropped from
            // the list and deleted from the database; the rest are shown.
            List<ServiceData> cacheServices = commentDao.getAll();
            if (cacheServices != null && !cacheServices.isEmpty()) {
                for (Iterator<ServiceData> it = cacheServices.iterator(); it.hasNext(); ) {
                    // it.remove only trims the local list; deleteById removes the same row from
                    // storage.
                    ServiceBean serviceBean = it.next().getServiceBean();
                    if (isNotInGroups(serviceBean)) {
                        it.remove();
                        commentDao.deleteById(serviceBean.getId());
                    } else {
                        recommendedServices.add(serviceBean);
                    }
                }
                // Runs only for a non-empty cache; an empty cache leaves the grid untouched.
                serviceAdapter.setList(recommendedServices);
            }
        }
    }

    /**
     * 是否不存在在组别当中
     */
    public final boolean isNotInGroups(ServiceBean serviceBean) {
        // With no groups, every service counts as missing, so the cached branch of initServices
        // deletes every row.
        if (serviceGroups == null || serviceGroups.isEmpty()) {
            return true;
        } else {
            for (ServiceGroupBean serviceGroup : serviceGroups) {
                List<ServiceBean> groupList = serviceGroup.getServiceList();
                if (groupList == null || groupList.isEmpty()) {
                    continue;
                }
                for (ServiceBean groupChild : groupList) {
                    // Matching is by id with equals, so serviceBean's id must not be null. The
                    // first match ends the search.
                    if (serviceBean.getId().equals(groupChild.getId())) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    private void onServiceClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps straight into recommendedServices, the list the grid shows.
        final ServiceBean serviceBean = recommendedServices.get(position);
        AppRouter.openService(context, serviceBean);
    }

    private void onManageClick(View view) {
        Bundle bundle = new Bundle();
        // The cast holds because serviceGroups is either its initial ArrayList or the ArrayList
        // returned from the arguments. The manage screen's result returns to onActivityResult.
        bundle.putParcelableArrayList("serviceGroupList", (ArrayList) serviceGroups);
        AppRouter.startFragmentForResult(this, "/main/ServiceManageActivity", bundle, 0);
    }
}
