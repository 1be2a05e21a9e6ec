/*
 * Shows a tab of service groups. loadServices fetches the groups on an IO thread and hands them on
 * the main thread to bindServiceGroups. That method turns the first group into a paged carousel of
 * three services per page and gives the remaining non-empty groups to the recycler adapter. Every
 * bound service is also gathered into the shared services list, which the search icon passes to
 * the search page. Outside detail mode, scrolling fades the toolbar to white and swaps the title,
 * icon tint and status bar icon style, while the resume and pause callbacks switch the analytics
 * tracker on and off.
 */
package app.channel.ui;

import io.reactivex.schedulers.Schedulers;
import com.chad.library.adapter.base.BaseQuickAdapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentGovernmentServiceBinding;
import com.dravator.carousel.CarouselView2;

import app.api.BasicApiService2;
import app.advert.RxLifecycleUtils;
import analytics.AnalyticsTracker;
import app.base.BaseRecyclerFragment;
import app.download.ClickUtils;
import app.home.popup.GovServiceBannerHolder;
import app.http.HttpClient;
import app.main.adapter.GovernmentServiceGroupAdapter;
import app.ui.AppRouter;
import app.ui.StatusBarUtils;
import app.update.ColorUtils2;
import app.widget.DisplayUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/GovernmentServiceFragment")
public class GovernmentServiceFragment extends BaseRecyclerFragment<FragmentGovernmentServiceBinding> {


    /**
     * Toolbar title; route injection fills it, and initBundle then overwrites it with the bundle's
     * "tabName" value, which is null when that key is absent.
     */
    @Autowired
    public String tabName;

    /**
     * When true, the toolbar gets no status-bar top padding and no scroll listener is attached, so
     * the toolbar fade never runs.
     */
    public boolean isDetaild;

    public int themeColor;

    /**
     * Scroll distance in pixels at which the toolbar becomes fully opaque; it is set only outside
     * detail mode.
     */
    public float scrollThreshold;  // 滑动变更渐变值

    /**
     * Flat list of every service from all bound groups; it is rebuilt on each bind and is what the
     * search page receives.
     */
    public ArrayList<ServiceBean> services = new ArrayList<>();

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent 12dp gaps between the group rows, with one before the first row and one
        // after the last.
        return new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.trans).size((int) DisplayUtils.dp2px(context, 12f)).showFirstDivider().showLastDivider().build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new GovernmentServiceGroupAdapter();
    }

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

        // Shows the empty view's type 2 state while the first request is in flight.
        viewBinding.emptyView.setErrorType(2);
        loadServices();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Used for the carousel indicator colours in bindServiceGroups; the header background
        // below picks its own colour.
        themeColor = AppThemeInstance.getInstance().getThemeBaseColor();

        if (!isDetaild) {
            viewBinding.llToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }
        viewBinding.tvTitle.setText(tabName);

        viewBinding.ivSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Sends the list as it stands at the time of the tap, so a tap before the first bind
            // sends an empty list.
            bundle.putParcelableArrayList("KEY_DATA", services);
            AppRouter.openPageWithBundle("/main/GovernmentServiceSearchActivity", bundle);
        });

        if (AppThemeInstance.getInstance().isFestiveMode()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.service_jubilation_bg);
            viewBinding.ivHeadBg.setBackground(drawable);
        } else {
            // Display mode 0 selects the blue theme colour, and any other mode selects red.
            int color = !(AppThemeInstance.getInstance().getDisplayMode() == 0) ? ContextCompat.getColor(context, R.color.color_theme_red) : ContextCompat.getColor(context, R.color.color_theme_blue);
            viewBinding.ivHeadBg.setBackgroundColor(color);
        }

        if (!isDetaild) {
            // 100dp converted to pixels; for example, 300px on a 3x screen.
            scrollThreshold = DisplayUtils.dp2px(context, 100f);
            // The cast selects View's scroll listener, which needs API 23; hence the
            // RequiresApi(M) on this method.
            viewBinding.nestScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v,scrollX,scrollY,oldScrollX,oldScrollY));

        }

    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Re-enables the analytics tracker whenever the tab becomes visible again.
        resumeAutoLoad();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        pauseAutoLoad();
    }

    @Override

    public void onRefresh(@NotNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Safe to repeat, because bindServiceGroups clears services first, so a refresh does not
        // duplicate entries.
        loadServices();
    }


    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        resumeAutoLoad();
    }


    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With a threshold of 300px: scrollY 90 gives 0.3, an alpha of 76, a hidden title and a
        // white icon; scrollY 600 gives 2, which is clamped to 1 for a fully opaque white bar.
        float fraction = scrollY / scrollThreshold;
        if (fraction > 1) fraction = 1;
        viewBinding.llToolBar.setBackgroundColor(Color.argb((int) (fraction * 255), 255, 255, 255));
        // The comparison is strict, so a fraction of exactly 0.5 still counts as the light state.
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
     * 绑定服务
     *
     * @param list
     */
    public void bindServiceGroups(List<ServiceGroupBean> list) {
        // The clear happens before the empty check, so a null or empty list empties services but
        // leaves the banner and adapter as the previous bind set them.
        services.clear();
        if (list == null || list.isEmpty()) return;

        // banner
        ServiceGroupBean groupBean = list.get(0);
        // The first group always feeds the banner; if its service list is null or empty, the
        // banner is hidden and that group's services are not added.
        List<ServiceBean> bannerServices = groupBean.getServiceList();

        if (bannerServices != null && !bannerServices.isEmpty()) {
            services.addAll(bannerServices);

            viewBinding.rlBannerContainer.setVisibility(View.VISIBLE);
            viewBinding.tvServiceCategoryName.setText(groupBean.getGroupname());
            ImageLoader.with(context).placeholder(R.drawable.ic_organ_service_type).load(groupBean.getCoverImg()).into(viewBinding.ivServiceCategoryIcon);

            List<ServiceGroupBean> showList = new ArrayList<>();

            int lineSum = 3;//每行显示条数
            int bannerSize = bannerServices.size();
            // Ceiling division: 7 services gives 7 % 3 = 1, so 7 / 3 + 1 = 3 pages.
            int pageSize = (bannerSize % lineSum == 0) ? bannerSize / lineSum : bannerSize / lineSum + 1;
            for (int i = 0; i < pageSize; i++) {
                ServiceGroupBean serviceBean = new ServiceGroupBean();
                if (i == pageSize - 1) {
                    // The last page takes the remainder, so 7 services split into [0,3), [3,6) and
                    // [6,7); every page is a subList view of bannerServices.
                    serviceBean.setServiceList(bannerServices.subList(i * lineSum, bannerServices.size()));
                } else {
                    serviceBean.setServiceList(bannerServices.subList(i * lineSum, (i + 1) * lineSum));
                }
                showList.add(serviceBean);
            }
            CarouselView2 cvBanner = viewBinding.cvBanner;
            GovServiceBannerHolder holder = new GovServiceBannerHolder(context);
            cvBanner.setPages(
                    holder,
                    showList
            );
            cvBanner.setIndicatorDrawables(R.drawable.indicator_h_4_w_4, R.drawable.indicator_h_4_w_12);
            // Inactive dots use the theme colour at 40% alpha, and the active dot uses it fully.
            cvBanner.setIndicatorColors(ColorUtils2.withAlpha(.4F, themeColor), themeColor);
            cvBanner.setItemInterval(12.0F);
            cvBanner.setPlayDuration(5000);
            cvBanner.setOnItemClickListener((item, position) -> onBannerItemClick(item, position));
            // A single page does not loop, shows no indicators and keeps the holder's default item
            // margin.
            if (pageSize > 1) {
                cvBanner.setInfinite(true);
                cvBanner.setIndicatorsVisibility(View.VISIBLE);
                holder.setItemMargin((int) DisplayUtils.dp2px(context, 10f));
            } else {
                cvBanner.setInfinite(false);
                cvBanner.setIndicatorsVisibility(View.GONE);
            }
        } else {
            viewBinding.rlBannerContainer.setVisibility(View.GONE);
        }

        // services
        if (list.size() > 1) {
            // Groups after the first; groups with a null or empty service list are skipped, so the
            // adapter shows no empty sections.
            List<ServiceGroupBean> serviceList = list.subList(1, list.size());
            List<ServiceGroupBean> showList = new ArrayList<>();
            for (ServiceGroupBean serviceBean : serviceList) {
                if (serviceBean.getServiceList() != null && !serviceBean.getServiceList().isEmpty()) {
                    services.addAll(serviceBean.getServiceList());
                    showList.add(serviceBean);
                }
            }
            ((GovernmentServiceGroupAdapter) adapter).setList(showList);
        } else {
            ((GovernmentServiceGroupAdapter) adapter).setList(new ArrayList<>());
        }
    }


    /**
     * banner点击
     *
     * @param item
     * @param position
     */
    private void onBannerItemClick(Object item, int position) {
        // Drops rapid repeat taps so the detail page is not opened twice. A page holds a group of
        // services, whose icons open them: a tap beside the icons opens nothing.
        if (!(item instanceof ServiceBean) || ClickUtils.isFastClick()) return;
        AppRouter.openService(getContext(), (ServiceBean) item);
    }

    public final void loadServices() {
        // Subscribing on IO and observing on the main thread lets the callbacks touch views
        // directly.
        HttpClient.getInstance().createService(BasicApiService2.class).getAppServiceList(new ServiceParams().getMapNotNull())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindContext(context)).subscribe(new Observer<AppServiceResult>() {
            @Override

            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AppServiceResult result) {
                // Type 4 is set on every response before the success check; a failure then
                // switches it to 9, and a success with a null list keeps 4 and binds nothing.
                viewBinding.emptyView.setErrorType(4);
                if (result != null && result.isSuccess()) {
                    List<ServiceGroupBean> list = result.getList();
                    if (list != null) {
                        bindServiceGroups(list);
                    }
                } else {
                    viewBinding.emptyView.setErrorType(9);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Type 9 is shown only when nothing has been bound yet, so a failed refresh keeps
                // the content already on screen.
                if (services.isEmpty()) {
                    viewBinding.emptyView.setErrorType(9);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public final void resumeAutoLoad() {
        // Paired with pauseAutoLoad; the visibility callbacks above and below drive the two in
        // turn.
        AnalyticsTracker.getInstance().setEnabled(true);
    }

    public final void pauseAutoLoad() {
        AnalyticsTracker.getInstance().setEnabled(false);
    }


}
