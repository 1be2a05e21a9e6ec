/*
 * Shows search results for one channel as a paged list, choosing the row adapter and divider from
 * the channel's alias and type. The channel and keyword travel in the fragment arguments:
 * initBundle reads them back and initData creates the presenter. Each lazy resume, refresh or
 * load-more then builds a request from the channel, current page and theme color and hands it to
 * the presenter. The presenter answers through handleChannelAllContentsResult, which feeds the
 * list and its no-more-data flag, or through handleError. onDestroy destroys the presenter and
 * clears the reference.
 */
package app.search2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HorVideoAdapter;
import app.adapter.NewsAtlasAdapter;
import app.adapter.NewsListAdapter2;
import app.adapter.TopicOnlyImageAdapter;
import app.base.BaseNewsListFragment;
import app.ui.ListDividers;

import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;

public class ChannelSearchNewsFragment extends BaseNewsListFragment implements SearchNewsFragmentWrapper.View {

    /**
     * Bundle key for the channel; the keyword is stored under the literal "search_key", and
     * initBundle must read both with these same strings.
     */
    public static final String channelBeanKey = "channel_bean";
    public ChannelBean channelBean;
    public String keyword;
    public SearchNewsFragmentWrapper.Presenter presenter;

    /**
     * Puts the channel and keyword in the arguments rather than in fields, so they are still there
     * when the framework re-creates the fragment and calls initBundle.
     */
    public static ChannelSearchNewsFragment newInstance(ChannelBean channelBean, String keyword) {
        ChannelSearchNewsFragment fragment = new ChannelSearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(channelBeanKey, channelBean);
        bundle.putString("search_key", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a channel that holds only an id and the virtual flag. getData then leaves the channel
     * id out of the request, and initWidget gives the news adapter channel type 110.
     */
    public static ChannelSearchNewsFragment newVirtualInstance(String channelId, String keyword) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelId);
        channelBean.setVirtual(true);
        return newInstance(channelBean, keyword);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelBean = bundle.getParcelable(channelBeanKey);
        keyword = bundle.getString("search_key");
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // A presenter is created only when none was injected through setPresenter, so an injected
        // one is kept.
        if (null == presenter) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
    }


    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Only the default news adapter receives the channel; the other adapters from
        // getRecyclerAdapter are left as they are. channelBean must be non-null here, because
        // isVirtual is called on it without a check.
        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setChannelBean(channelBean);
            if (channelBean.isVirtual()) {
                ((NewsListAdapter2) adapter).setChannelType(110);
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The checks run in the same order as in getRecyclerAdapter, so each adapter gets its
        // matching divider. Topic-image channels fall through to the base divider.
        if (isRecommendChannel()) {
            return ListDividers.createCardDivider(context);
        }
        if (isHutuChannel()) {
            return ListDividers.createSectionDivider(context);
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The first matching rule wins. For example, a type 2 channel whose theme style is 1 gets
        // HorVideoAdapter even if its alias is "topic_image".
        if (isRecommendChannel()) {
            return new HorVideoAdapter(context);
        } else if (isHutuChannel()) {
            return new NewsAtlasAdapter(context);
        } else if (isTopicImageChannel()) {
            return new TopicOnlyImageAdapter(context);
        }
        return new NewsListAdapter2(context);
    }

    @Override
    public String getVideoPlayerTag() {
        // Keys the video player by channel id, or by the empty string while no channel is set.
        return null != channelBean ? channelBean.getId() : "";
    }


    /**
     * Reads pageNum and pageSize from the base class. Refresh and load-more run their super calls
     * before calling this, so any page change made there is already in place.
     */
    public final void getData() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        // Virtual channels send no id. A channel whose source type is "other" sends its other
        // channel id instead of its own id.
        if (!channelBean.isVirtual()) {
            params.setChannelId(TextUtils.equals(channelBean.getSourceType(), "other") ? channelBean.getOtherChannelId() : channelBean.getId());
        }
        params.setChannelCode(channelBean.getAlias());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(keyword);
        params.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        presenter.requestChannelAllContents(params);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The loading view is shown first, so it is visible while the first page is requested.
        showLoading();
        getData();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the host.
        return false;
    }

    /**
     * 是否是视频推荐频道，或使用样式 1、2 的视频频道
     */
    public final boolean isRecommendChannel() {
        if (null != channelBean) {
            if (TextUtils.equals(channelBean.getAlias(), "sptuijian")) {
                return true;
            }
            // For type 2 channels the theme's horizontal video style decides: style 1 or 2 uses
            // the horizontal video list, and any other value uses the normal list.
            if (channelBean.getChannelType() == 2) {
                int type = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
                return type == 1 || type == 2;
            }
        }
        return false;
    }

    /**
     * 是否是 xinhua_hutu_1_temp 频道
     */
    public final boolean isHutuChannel() {
        return null != channelBean && "xinhua_hutu_1_temp".equals(channelBean.getAlias());
    }

    /**
     * 是否是图片专题频道
     */
    public final boolean isTopicImageChannel() {
        return null != channelBean && "topic_image".equals(channelBean.getAlias());
    }


    @Override
    public void showNoContent() {
        ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
        ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(7);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed only once and the reference is dropped, so a repeated
        // onDestroy does nothing.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }

    @Override
    public boolean isAudioChannel() {
        return null != channelBean && channelBean.getChannelType() == 4;
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        // The no-more-data state is set before the list is handed over, so the load-more state
        // matches this page.
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isNetError, String apiName, int errorCode, String eMsg) {
        // Only failures of the channel-contents request are handled. Items already loaded stay
        // visible, and the no-content view appears only when the list is empty.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(apiName)) {
            if (adapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
    }
}
