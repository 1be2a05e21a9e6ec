/*
 * Builds a tabbed page of channels under one channel code, with a header image, an optional back
 * button and a search entry. The channel list either comes ready in the arguments under "KEY_DATA"
 * or is fetched from the code's .channeljson file, and renderChannels then adds one pager page per
 * channel. For fetched lists, each channel's sub-channels load asynchronously and are attached to
 * the matching bean. collectSubChannels flattens those sub-lists into searchChannels for the
 * search screen. pagerAdapter is created in initWidget, so renderChannels depends on initWidget
 * having run first.
 */
package app.channel.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSubstationBinding;

import app.api.BasicApiService;

import app.advert.ChannelListManager;

import app.http.HttpClient;

import app.observer.NewsObserver;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseTitleFragment;

import io.reactivex.disposables.Disposable;

import app.main.adapter.ChannelFragmentPagerAdapter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.advert.RxLifecycleUtils;

import app.download.ImageLoader;

import app.ui.AppRouter;
import app.ui.StatusBarUtils;

@Route(path = "/main/SubstationFragment")
public class SubstationFragment extends BaseTitleFragment<FragmentSubstationBinding> {
    /**
     * Created in initWidget; renderChannels adds pages to it.
     */
    public ChannelFragmentPagerAdapter pagerAdapter;
    public String channelCode;
    public boolean needBackButton;
    public String photoImageUrl;
    /**
     * Holds the flattened sub-channels passed to the search screen; collectSubChannels fills it
     * and only appends.
     */
    public ArrayList<ChannelBean> searchChannels = new ArrayList();
    /**
     * Top-level channels, taken from the arguments or replaced by the fetched list.
     * loadSubChannels sets sub-lists on these same beans.
     */
    public List<ChannelBean> channelList;
    public int indicatorColor;

    /**
     * Bound to ivBack only when needBackBtn is true; getActivity() must not be null when it is
     * clicked.
     */
    private void onBackClick(View v) {
        getActivity().finish();
    }

    /**
     * The intent's extras become the arguments, so its keys channelCode, needBackBtn,
     * photo_detail_imgsrc and KEY_DATA are what initBundle reads.
     */
    public static SubstationFragment newInstance(Intent intent) {
        SubstationFragment fragment = new SubstationFragment();
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    public void initBundle(Bundle mBundle) {
        super.initBundle(mBundle);
        if (mBundle != null) {
            channelCode = mBundle.getString("channelCode");
            needBackButton = mBundle.getBoolean("needBackBtn", false);
            photoImageUrl = mBundle.getString("photo_detail_imgsrc");
            channelList = mBundle.getParcelableArrayList("KEY_DATA");
            if (channelList != null) {
                // Lists passed in already carry their sub-channels, so search data is gathered at
                // once; fetched lists are gathered later.
                collectSubChannels();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both branches start from error type 4, the same state onNext sets again on each
        // response.
        viewBinding.emptyLayout.setErrorType(4);
        if (channelList != null) {
            // Lists from the arguments skip the network and loadSubChannels.
            renderChannels(channelList);
        } else {
            HttpClient.getInstance().createService(BasicApiService.class).fetchChannelListRxAltByUrl(String.format("https://portal.example/json/channel/%s.channeljson", channelCode))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContext(context))
                    .subscribe(new NewsObserver<ChannelListResult>() {
                        @Override
                        public void onNext(ChannelListResult channelListResult) {
                            viewBinding.emptyLayout.setErrorType(4);
                            if (channelListResult == null) {
                                return;
                            }
                            channelList = channelListResult.getList();
                            if (channelList == null) {
                                return;
                            }
                            renderChannels(channelList);
                            // Starts one sub-channel request per channel; three channels start
                            // three requests, whose answers may arrive in any order.
                            for (ChannelBean channel : channelList) {
                                loadSubChannels(channel.getAlias());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Switches to error type 5 and lets a tap rerun initData with the same
                            // savedInstanceState.
                            viewBinding.emptyLayout.setErrorType(5);
                            viewBinding.emptyLayout.setOnLayoutClickListener(v -> initData(savedInstanceState));
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        indicatorColor = AppThemeInstance.getInstance().getThemeBaseColor();
        viewBinding.ivSearch.setOnClickListener(v -> {
            // Collection runs only while searchChannels is empty, which stops repeated taps from
            // appending the same sub-channels again.
            if (searchChannels.isEmpty()) {
                collectSubChannels();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("KEY_DATA", searchChannels);
            AppRouter.openPageWithBundle("/main/GovernmentServiceSearchActivity", bundle);
        });
        ImageLoader.with(context)
                .placeholder(R.drawable.vc_default_image_4_3)
                .load(photoImageUrl)
                .into(viewBinding.ivMainColumnBg);
        titleBar.setVisibility(View.GONE);
        pagerAdapter = new ChannelFragmentPagerAdapter(getChildFragmentManager());
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorStartColor(indicatorColor);
        // The tab indicator fades from the theme's base colour to a fixed light colour.
        viewBinding.slidingTab.setIndicatorEndColor(Color.parseColor("#FFF2F4F8"));
        if (needBackButton) {
            // The back button is moved down by the status bar height so it sits below the status
            // bar.
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setOnClickListener(this::onBackClick);
            ((RelativeLayout.LayoutParams) viewBinding.ivBack.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(context);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            viewBinding.ivBack.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each answer is matched back by alias with TextUtils.equals, and only the first matching bean
     * gets the list. A null result or a null channelList drops the answer.
     */
    public void loadSubChannels(final String channelAlias) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(channelAlias);
        ChannelListManager.loadChannelListAsync(context, params, new ChannelListManager.ChannelListCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult result) {
                if (result == null) {
                    return;
                }
                if (channelList == null) {
                    return;
                }
                for (ChannelBean channelBean : channelList) {
                    if (TextUtils.equals(channelBean.getAlias(), channelAlias)) {
                        channelBean.setSubChannelList(result.getList());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Appends to searchChannels without clearing, so calling it twice adds every sub-channel
     * twice.
     */
    public final void collectSubChannels() {
        // channels not loaded yet: nothing to collect
        if (channelList == null) {
            return;
        }
        for (ChannelBean channelBean : channelList) {
            List<ChannelBean> subChannels = channelBean.getSubChannelList();
            if (subChannels != null) {
                searchChannels.addAll(subChannels);
            }
        }
    }

    public final void renderChannels(List<ChannelBean> channelList) {
        if (channelList == null) {
            return;
        }
        // Equal spacing is turned off for four or more channels; for three or fewer, the tab
        // strip's existing setting stays.
        if (channelList.size() > 3) {
            viewBinding.slidingTab.setTabSpaceEqual(false);
        }
        pagerAdapter.addChannels(channelList);
        // Refreshes the tab strip after the pager gains its pages, so the tabs match the new
        // pages.
        viewBinding.slidingTab.notifyDataSetChanged();
    }

}
