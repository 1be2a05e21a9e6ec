/*
 * Shows the comment list for one on-demand video, identified by vodId, and lets a logged-in user
 * post a new comment from the bottom bar. List requests and comment posts both go through one
 * presenter, created on first use or injected by setPresenter. The presenter answers through the
 * View callbacks: handleVodProgramCommentList fills or clears the list, handleAddProgramComment
 * triggers a refresh, and handleError shows the empty page. Pull-to-refresh, load-more, the
 * empty-page retry and setVodIdAndReload all lead back to requestCommentList, which reads the
 * inherited pageNum and pageSize.
 */
package app.rft.fragment;

import adapter.CommentListAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentBean;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftProgramCommentListBinding;

import app.base.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

import app.helper.VodSnippetHelper;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import app.widget.DisplayUtils;

import user.UserManager;

import app.ui.AppRouter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 点播视频评论列表Fragment
 */
@Route(path = "/rft/RftProgramCommentFragment")
public class RftProgramCommentFragment extends BaseRecyclerFragment<FragmentRftProgramCommentListBinding> implements RftProgramVodListWrapper.View {

    /**
     * Set by setPresenter, or created on demand by addComment or requestCommentList when null;
     * onDestroy destroys it and sets it back to null.
     */
    public RftProgramVodListWrapper.Presenter presenter;
    /**
     * Read from the arguments in initBundle. It is sent as the "vodId" map entry when listing and
     * as programVodId when posting, so a missing key sends null in both.
     */
    public String vodId;

    /**
     * 创建实例
     */
    public static RftProgramCommentFragment newInstance(String vodId) {
        // The route string and the "vodId" key must match the @Route path and the key that
        // initBundle reads; the cast assumes the route resolves to this fragment.
        return (RftProgramCommentFragment) ARouter.getInstance()
            .build("/rft/RftProgramCommentFragment")
            .withString("vodId", vodId)
            .navigation();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With a null bundle, vodId keeps whatever value it already had.
        if(bundle != null) {
            vodId = bundle.getString("vodId");
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Thin 0.5 dp divider; the int cast drops any fractional pixel from the conversion.
        return new HorizontalDividerItemDecoration.Builder(context)
            .colorResId(R.color.line_color)
            .size((int) DisplayUtils.dp2px(context, 0.5f))
            .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new CommentListAdapter();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The bottom bar is wired before the first request, so comment input works while the list
        // is still loading.
        initBottomBar();

        // 请求评论列表
        requestCommentList();
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        // 无数据空白页点击事件
        viewBinding.emptyView.setOnLayoutClickListener(v -> {
            requestCommentList();
        });
    }

    /**
     * 初始化底部bar
     */
    public final void initBottomBar() {
        viewBinding.bbBottom.setCommentState(0, false, 1, 1);
        // Collect and share are hidden, so comment input is the only bottom-bar action that does
        // anything here.
        viewBinding.bbBottom.showCollect(false);
        viewBinding.bbBottom.showShare(false);
        viewBinding.bbBottom.setBottomClickListener(new BottomBar.BottomBarListener() {
            @Override
            public void skipToCommentList() {

            }

            // Posts directly when logged in; otherwise the typed text is posted only through the
            // login callback.
            @Override
            public void addCommentListener(String content) {
                // 验证登录状态，未登录则拦截
                // 已登录 则实现评论功能
                if(UserManager.getInstance().isLogin()) {
                    // 已登录 实现评论功能
                    addComment(content);
                } else {
                    // 未登录 跳去登录页面
                    if(activity instanceof BaseActivityKt) {
                        // After a successful login the same content is posted; the lambda returns
                        // null because the callback type expects a return value.
                        AppRouter.requireLogin((BaseActivityKt) activity, () -> {
                            // 登录后 实现评论功能
                            addComment(content);
                            return null;
                        });
                    } else {
                        // Hosts that are not BaseActivityKt only get the login page, and the typed
                        // comment is not posted afterwards.
                        AppRouter.openLogin(activity);
                    }
                }
            }

            @Override
            public void praiseClickListener(int praiseId) {

            }

            @Override
            public void collectClickListener(int collectId) {

            }

            @Override
            public void commentIconListener() {

            }

            @Override
            public void share() {

            }
        });
    }

    /**
     * 发表评论
     */
    public final void addComment(String content) {
        if(presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }

        // Text, phone, video id, user name and avatar are filled from UserManager. getUserInfo()
        // is dereferenced without a check, so this runs only on the logged-in paths above.
        RftProgramAddCommentParams addCommentParams = new RftProgramAddCommentParams();
        addCommentParams.setTxt(content);
        // 设置评论手机号
        addCommentParams.setPhone(UserManager.getInstance().getPhone());
        addCommentParams.setLevel(0);
        // 点播视频id
        addCommentParams.setProgramVodId(vodId);
        // 用户名称
        addCommentParams.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        // 用户头像
        addCommentParams.setUserIcon(UserManager.getInstance().getUserInfo().getHeadimg());
        // 请求网络接口
        presenter.requestAddProgramComment(addCommentParams);
    }

    /**
     * 请求评论列表
     */
    public final void requestCommentList() {
        if(presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }

        // Page number and size come from the base fragment's fields; the video id travels in the
        // param map rather than as a typed field.
        BaseListParam baseListParam = new BaseListParam();
        baseListParam.setPageNum(pageNum);
        baseListParam.setPageSize(pageSize);
        baseListParam.getMap().put("vodId", vodId);
        presenter.requestVodProgramCommentList(baseListParam);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // super runs first, so any paging or refresh state it changes is already in place when
        // requestCommentList reads pageNum.
        super.onRefresh(refreshLayout);
        requestCommentList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestCommentList();
    }

    @Override
    public void handleVodProgramCommentList(RftProgramCommentResult data) {
        // The empty view is hidden first and only shown again when a refresh brings back nothing.
        viewBinding.emptyView.setVisibility(View.GONE);

        // Cases: items on refresh replace the list, items on load-more are appended, empty or
        // missing results on refresh clear the list and show the empty page, and an empty
        // load-more page leaves the current items as they are.
        if(data != null && data.getResults() != null) {
            List<RftProgramCommentBean> list = data.getResults();
            if(list == null || list.isEmpty()) {
                if(isRefresh) {
                    // 清空列表
                    adapter.setList(new ArrayList<>());
                    if(adapter.getItemCount() == 0) {
                        // 数据为空，显示空白页
                        showNoContent();
                    }
                }
            } else {
                if(isRefresh) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
            }
        } else {
            if (isRefresh) {
                // 数据为空，显示空白页
                showNoContent();
            }
        }

        // 结束刷新
        finishRefreshLayout();
    }

    @Override
    public void handleVodProgramList(VodProgramListResult data) {

    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult data) {

    }

    @Override
    public void handleVodSnippetData(VodProgramBean vodSnippetInfo) {
        // Snippet detail handling is delegated to VodSnippetHelper.
        VodSnippetHelper.bind(this, vodSnippetInfo);
    }

    @Override
    public void handleAddProgramComment(BaseResponse data) {
        // After a successful post, the list is refreshed from the first page with the current vodId.
        ToastUtils.showShort("评论成功");

        // 刷新评论列表
        onRefresh(refreshLayout);
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int errorType, String errorContent) {
        // Every error, from a refresh or a load-more and with any tag, shows the no-content page
        // and stops the indicator.
        showNoContent();
        finishRefreshLayout();
    }

    /**
     * 展示无内容空白页
     */
    public final void showNoContent() {
        // Empty results and errors share this one empty-view state.
        viewBinding.emptyView.setErrorType(9);
    }

    /**
     * 设置视频id，并重新请求评论列表
     */
    public void setVodIdAndReload(String vodId) {
        // vodId is replaced before onRefresh, so the reload already queries the new video.
        this.vodId = vodId;
        onRefresh(refreshLayout);
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Destroyed and nulled, so any later request builds a fresh presenter.
        if(presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
