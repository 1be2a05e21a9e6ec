/*
 * Shows a service tab in which loadServices fetches service groups on an IO thread and delivers
 * them on the main thread to bindServiceGroups. That method flattens every group into the shared
 * services list for the search page and adds a ServiceRecommendFragment child, built from the full
 * group list, into the fl_container_fragment container. The base class's title bar is hidden in
 * favour of the layout's own toolbar, which fades to white on scroll outside detail mode. The
 * resume and pause callbacks switch the analytics tracker on and off.
 */
package app.channel.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSjServiceBinding;

import app.api.BasicApiService2;
import app.advert.RxLifecycleUtils;
import analytics.AnalyticsTracker;
import app.base.BaseTitleFragment;
import app.http.HttpClient;
import app.ui.AppRouter;
import app.ui.StatusBarUtils;
import app.widget.DisplayUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/SjServiceFragment")
public class SjServiceFragment extends BaseTitleFragment<FragmentSjServiceBinding> {


    @Autowired
    public String tabName;

    /**
     * When true, the toolbar gets no status-bar padding and scrolling never changes the toolbar.
     */
    public boolean isDetaild;

    public int themeColor;

    /**
     * Scroll distance in pixels for a fully opaque toolbar; it is set only outside detail mode.
     */
    public float scrollThreshold;  // 滑动变更渐变值

    /**
     * Every service from every group, including the first; it is rebuilt on each bind and passed
     * to the search page.
     */
    public ArrayList<ServiceBean> services = new ArrayList<>();


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            isDetaild = bundle.getBoolean("isDetaild", false);
            tabName = bundle.getString("tabName");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        viewBinding.emptyView.setErrorType(2);
        loadServices();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The inherited title bar is hidden because the layout supplies its own toolbar and title.
        titleBar.setVisibility(View.GONE);

        themeColor = AppThemeInstance.getInstance().getThemeBaseColor();

        if (!isDetaild) {
            viewBinding.llToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }
        viewBinding.tvTitle.setText(tabName);

        viewBinding.ivSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("KEY_DATA", services);
            AppRouter.openPageWithBundle("/main/GovernmentServiceSearchActivity", bundle);
        });

        if (AppThemeInstance.getInstance().isFestiveMode()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.service_jubilation_bg);
            viewBinding.ivHeadBg.setBackground(drawable);
        } else {
            // Outside festive mode, the header uses the theme base colour directly.
            viewBinding.ivHeadBg.setBackgroundColor(themeColor);
        }
        if (!isDetaild) {
            scrollThreshold = DisplayUtils.dp2px(context, 100f);
            viewBinding.nestScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                onScrollChanged(v,scrollX,scrollY,oldScrollX,oldScrollY);
            });
        }
    }


    /**
     * 绑定服务
     *
     * @param list
     */
    public void bindServiceGroups(List<ServiceGroupBean> list) {
        // Unlike the banner layout, no group is set aside here: all groups are flattened into
        // services in list order.
        services.clear();
        for (ServiceGroupBean serviceBean : list) {
            services.addAll(serviceBean.getServiceList());
        }


        // The cast needs the runtime list to be an ArrayList; commitAllowingStateLoss lets the add
        // go through even if the fragment's state has already been saved.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container_fragment, ServiceRecommendFragment.newInstance((ArrayList<ServiceGroupBean>) list)).commitAllowingStateLoss();


    }


    public final void loadServices() {
        HttpClient.getInstance().createService(BasicApiService2.class).getAppServiceList(new ServiceParams().getMapNotNull())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindContext(context)).subscribe(new Observer<AppServiceResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AppServiceResult result) {
                // Type 4 is set before the success check; a success with a null list keeps it and
                // adds no child fragment.
                viewBinding.emptyView.setErrorType(4);
                if (result != null && result.isSuccess()) {
                    List<ServiceGroupBean> list = result.getList();
                    if (list != null) {
                        bindServiceGroups(list);
                    }
                } else {
                    // Failure shows type 5 here, and onError shows the same type for a network
                    // error.
                    viewBinding.emptyView.setErrorType(5);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Type 5 is set on any error, whether or not content has been bound before.
                viewBinding.emptyView.setErrorType(5);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Paired with resumeAutoLoad; onPauseLoaded calls this, and the two resume callbacks call the
     * other.
     */
    public final void pauseAutoLoad() {
        AnalyticsTracker.getInstance().setEnabled(false);
    }


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        resumeAutoLoad();
    }


    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        pauseAutoLoad();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        resumeAutoLoad();
    }


    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With a threshold of 300px, scrollY 240 gives 0.8 and an alpha of 204, so the title shows
        // and the status bar icons turn dark.
        float fraction = scrollY / scrollThreshold;
        if (fraction > 1) fraction = 1;
        viewBinding.llToolBar.setBackgroundColor(Color.argb((int) (fraction * 255), 255, 255, 255));
        // The comparison is strict, so exactly 0.5 keeps the white icon and light status bar.
        if (fraction > 0.5) {
            viewBinding.tvTitle.setVisibility(View.VISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.black));
            StatusBarUtils.setDarkStatusBarIcons(getActivity());
        } else {
            viewBinding.tvTitle.setVisibility(View.INVISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
            StatusBarUtils.setLightStatusBarIcons(getActivity());
        }
    }


    /**
     * Turns the analytics tracker back on; onLazyLoadResume and onResumeLoaded both call it.
     */
    public final void resumeAutoLoad() {
        AnalyticsTracker.getInstance().setEnabled(true);
    }


}
