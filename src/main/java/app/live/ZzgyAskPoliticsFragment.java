/*
 * Shows a news list under a header that holds a carousel of banner items and a horizontal channel
 * navigation list. The banner and channel-list results can arrive in either order. Each one calls
 * initBannerHeader, which inflates the header view once and adds it to the adapter once, then
 * fills its own part of the header. List results go through the shared handleNewsContent.
 */
package app.live;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChannelNavAdapter;
import app.download.ImageLoader;
import app.pager.CarouselHolder;
import app.ui.AppRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/fragment/ZZGYAskPoliticsFragment")
public class ZzgyAskPoliticsFragment extends NewsFragment {

    public RecyclerView navRecyclerView;
    public CarouselView2<NewsItemBean> carouselView;
    public View bannerView;
    public ChannelNavAdapter navAdapter;

    @Override
    public void getData() {
        presenter.requestNewsData(channel, pageNum);
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
        // The header is set up first so carouselView is taken from it. The null check below builds
        // a standalone carousel only when the header has no carousel view.
        initBannerHeader();
        List<NewsItemBean> newsItems = newsContentResult.getList();
        // An empty banner list hides the carousel but keeps the header, so the nav list can still
        // show.
        if (newsItems == null || newsItems.isEmpty()) {
            carouselView.setVisibility(View.GONE);
            return;
        }
        if (carouselView == null) {
            carouselView = new CarouselView2<>(context);
        }
        carouselView.setVisibility(View.VISIBLE);
        carouselView.setPages(new CarouselHolder<NewsItemBean>() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_carousel_img;
            }

            @Override
            public void bindView(View v, NewsItemBean entity) {
                ImageView newsItemImg = v.findViewById(R.id.iv_img);
                ImageLoader.loadImage(0, getContext(), newsItemImg, entity.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
            }
        }, newsItems);

        // Scale 1 and hidden indicators. A tap opens the item through AppRouter, and realPosition
        // is not used.
        carouselView.setScale(1.0f);
        carouselView.setIndicatorsVisibility(View.GONE);
        carouselView.setOnItemClickListener((entity, realPosition) -> {
            openNewsDetail(entity, realPosition);
        });
        // Makes the root transparent once banners are shown.
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
    }

    private void openNewsDetail(NewsItemBean entity, int realPosition) {
        AppRouter.openNewsItem(context, entity);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        initBannerHeader();
        // Replaces the inherited channel list. The nav adapter is created once and reused on later
        // results.
        channelList = channelListResult.getList();
        if (navAdapter == null) {
            navAdapter = new ChannelNavAdapter();
        }
        navRecyclerView.setAdapter(navAdapter);
        if (channelList != null && channelList.size() > 0) {
            navRecyclerView.setVisibility(View.VISIBLE);
            navAdapter.setList(channelList);
        } else {
            navRecyclerView.setVisibility(View.GONE);
            // Setting an empty list clears channels left from an earlier result while the list is
            // hidden.
            navAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void initBannerHeader() {
        if (bannerView == null) {
            bannerView = LayoutInflater.from(context).inflate(R.layout.layout_header_zzgy_ask_politics, null);
            carouselView = bannerView.findViewById(R.id.carousel);
            navRecyclerView = bannerView.findViewById(R.id.rv_mid_nav);
        }
        // The check on adapter.getHeaderLayoutCount() stops the header from being added again when both results
        // arrive.
        if (adapter.getHeaderLayoutCount() < 1) {
            adapter.addHeaderView(bannerView);
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // Sends list results through the shared content handling instead of the parent's
        // list-result path.
        handleNewsContent(newsContentResult);
    }
}
