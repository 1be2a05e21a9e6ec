/*
 * Drives a landscape episode picker with two modes chosen by type. With type 0 it shows a paged
 * row of programs and, below it, the snippet list of the selected program. With type 1 it shows
 * only snippets, restored from a list passed in the arguments when one is given. getData fetches
 * the current item's detail first when programBean is missing, and handleVodSnippetData then
 * continues along the same branches. Selections are broadcast on EventBus as ChangeVodProgramEvent
 * and AddCountEvent. Programs page with currentPage and snippets with the inherited pageNum, and a
 * separate dedup set for each list drops items already shown.
 */
package app.rft.fragment;

import app.adapter.PostImageListAdapter;
import app.adapter.ProgramListAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftProgramVodListHorBinding;
import com.dravator.basic.rft.widget.CustomHorizontalFooter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.base.BaseRecyclerFragment;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import org.greenrobot.eventbus.EventBus;


import app.decoration.HorizontalSpaceDecoration;

import app.ui.AppRouter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 点播视频选集列表横屏切换Fragment
 */
@Route(path = "/rft/RftProgramVodListHorFragment")
public class RftProgramVodListHorFragment extends BaseRecyclerFragment<FragmentRftProgramVodListHorBinding> implements RftProgramVodListWrapper.View {
    /**
     * type = 0 显示栏目列表，type = 1 只显示片段列表
     */
    public int type;
    /**
     * 栏目ID
     */
    public String programId;
    /**
     * 当前选中节目的ID
     */
    public String pid;
    /**
     * In type 1 this is the snippet to preselect on restore; it is also the id sent by
     * requestVodDetail in that mode.
     */
    public String snippetId;

    /**
     * 频道样式
     */
    public boolean channelType;

    /**
     * 当前节目
     */
    public VodProgramBean programBean;

    /**
     * Injected through setPresenter or created once in initData; every request method dereferences
     * it without a null check.
     */
    public RftProgramVodListWrapper.Presenter presenter;

    /**
     * Snippet list handed in under "KEY_DATA". In type 1 it lets restoreSnippetList skip the
     * network, and when absent it is filled from the first snippet page.
     */
    public ArrayList<VodProgramBean> programList;
    /**
     * Only created in initWidget for type 0, so it stays null in type 1.
     */
    public ProgramListAdapter programAdapter;
    /**
     * Page of the program row; load-more on refreshLayoutWhole increases it (1 becomes 2) and
     * onRefresh sets it back to 1. Snippets use the inherited pageNum instead.
     */
    public int currentPage = 1;

    /**
     * Created lazily; membership depends on VodProgramBean's equals and hashCode.
     */
    public Set<VodProgramBean> programDedupSet;
    public Set<VodProgramBean> snippetDedupSet;

    /*
     * true，表示点击了栏目列表中的节目
     * */
    public boolean isSnippetFlow = false;

    /**
     * 创建实例
     */
    public static RftProgramVodListHorFragment newInstance(String programId, String pid, String snippetId, boolean channelType, int type,
                                                           int pageNum, VodProgramBean programBean, ArrayList<VodProgramBean> list) {
        // Keys must match initBundle exactly, including the upper-case "PID", "page_num" and
        // "channel_type".
        return (RftProgramVodListHorFragment) ARouter.getInstance()
            .build("/rft/RftProgramVodListHorFragment")
            .withString("programId", programId)
            .withString("PID", pid)
            .withString("snippetId", snippetId)
            .withInt("type", type)
            .withInt("page_num", pageNum)
            .withBoolean("channel_type", channelType)
            .withParcelable("programBean", programBean)
            .withParcelableArrayList("KEY_DATA", list)
            .navigation();
    }

    @Override
    public void initBundle(Bundle bundle) {
        // Fields are read before super.initBundle; page_num defaults to 1 and type defaults to 0
        // when absent.
        if(bundle != null) {
            type = bundle.getInt("type", 0);
            programId = bundle.getString("programId");
            pid = bundle.getString("PID");
            snippetId = bundle.getString("snippetId");
            pageNum = bundle.getInt("page_num", 1);
            channelType = bundle.getBoolean("channel_type", false);
            programBean = bundle.getParcelable("programBean");
            programList = bundle.getParcelableArrayList("KEY_DATA");
        }
        super.initBundle(bundle);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
            .drawable(R.drawable.shape_divider_small_gray)
            .margin(SizeUtils.dp2px(12.0F))
            .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The base adapter holds snippets; the program row has its own programAdapter.
        return new PostImageListAdapter();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // 注册eventbus
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if(presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }

        getData();
    }

    /**
     * 从缓存或接口获取数据
     */
    public final void getData() {
        // Only type 0 shows the loading state; type 1 first tries to restore the passed-in list.
        if(this.type == 0) {
            emptyLoad.showLoading();

            // Without programBean the detail comes first, and handleVodSnippetData resumes from
            // here once it arrives.
            if(programBean == null) {
                requestVodDetail();
            } else {
                requestProgramList();
            }
        } else {
            if(programBean == null) {
                requestVodDetail();
            } else {
                if(programList != null && !programList.isEmpty()) {
                    restoreSnippetList();
                } else {
                    requestSnippetList();
                }
            }
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        if(this.type == 0) {
            viewBinding.llProgram.setVisibility(View.VISIBLE);

            // The program row has its own load-more footer, separate from the snippet refresh
            // layout.
            viewBinding.refreshLayoutWhole.setFooterView(new CustomHorizontalFooter(context));
            viewBinding.refreshLayoutWhole.setOnRefreshListener(new RefreshingListenerAdapter() {
                @Override
                public void onLoadingMore() {
                    currentPage ++;
                    requestProgramList();
                }
            });

            programAdapter = new ProgramListAdapter(R.layout.layout_rft_program_vod_list_recy);
            // A program click marks the snippet flow, records the new pid, resets no-more-data on
            // the snippet list and loads that program's snippets.
            programAdapter.setOnItemClickListener((adapter, view, position) -> {
                isSnippetFlow = true;
                selectItem(adapter, position);
                viewBinding.refreshLayout.resetNoMoreData();

                requestSnippetList();
            });
            viewBinding.programRecyclerview.setAdapter(programAdapter);
            viewBinding.programRecyclerview.addItemDecoration(new HorizontalSpaceDecoration(context));
            // Pull-to-refresh is allowed only in channel style.
            refreshLayout.setEnableRefresh(channelType);
        } else {
            viewBinding.llProgram.setVisibility(View.GONE);
            viewBinding.tvTitleSnippet.setText(R.string.related_recommend);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);

        // A snippet click is not the snippet flow, so selectItem either opens the detail page
        // (type 0) or marks the item in place (type 1).
        isSnippetFlow = false;
        selectItem(adapter, position);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // 清空选中的节目ID
        pid = null;
        // 从1开始请求栏目
        currentPage = 1;
        // 清空选中
        EventBus.getDefault().post(new ChangeVodProgramEvent(null));

        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        // Load-more applies only to snippets; programs page through the footer listener in
        // initWidget.
        requestSnippetList();
    }

    /**
     * 设置当前选中数据为已选中
     */
    public final void selectItem(BaseQuickAdapter adapter, int position) {
        // Only the item at position is handled as selected; all others are unmarked. A type 0
        // snippet click returns during the loop, so items after it are not unmarked and no range
        // update is sent.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VodProgramBean bean = (VodProgramBean) adapter.getItem(i);
            if (position == i) {
                if(isSnippetFlow) {
                    // pid and lastSelectedIndex are set only for program clicks.
                    this.pid = bean.getId();
                    this.lastSelectedIndex = i;
                } else {
                    if(this.type == 0) {
                        // The bundle uses the same keys initBundle reads, with type 1 and the
                        // current snippet list, so the opened page can restore this list without a
                        // new request.
                        Bundle bundle = new Bundle();
                        bundle.putString("programId", bean.getProgramId());
                        bundle.putString("PID", bean.getPid());
                        bundle.putString("share_url", bean.getShareUrl());
                        bundle.putString("snippetId", bean.getId());
                        bundle.putInt("type", 1);
                        bundle.putInt("page_num", pageNum);
                        bundle.putParcelableArrayList("KEY_DATA", (ArrayList) adapter.getData());

                        AppRouter.openPageWithBundle("/rft/RftVodDetailHaveCommentActivity", bundle);
                        return;
                    } else {
                        adapter.notifyItemChanged(lastSelectedIndex, 1);
                    }
                }

                if(isSnippetFlow || type == 1) {
                    // AddCountEvent fires only the first time an item becomes selected;
                    // ChangeVodProgramEvent fires on every selection.
                    if(!bean.isSelect()) {
                        bean.setSelect(true);
                        EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));
                    }

                    EventBus.getDefault().post(new ChangeVodProgramEvent(bean));
                }
            } else {
                bean.setSelect(false);
            }
        }
        // 通知全部更新(此adapter为栏目或片段的adapter)
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
    }

    /**
     * 片段的列表的最后一次选中位置
     */
    public int lastSelectedIndex = 0;
    /**
     * 恢复片段列表并选中 snippetId 对应的片段
     */
    public final void restoreSnippetList() {
        // 选中位置
        int selectIndex = -1;
        // Select flags are cleared only when snippetId is non-empty. For five items with snippetId
        // equal to item 3's id, selectIndex becomes 3.
        if(!TextUtils.isEmpty(snippetId)) {
            // 遍历寻找当前 snippetId 匹配的 data
            for (int i = 0; i < programList.size(); i++) {
                VodProgramBean bean = programList.get(i);
                bean.setSelect(false);

                if(TextUtils.equals(snippetId, bean.getId())) {
                    selectIndex = i;
                }
            }
        }
        // If there is no match or no snippetId, programBean is inserted at the front and recorded
        // in the dedup set, and index 0 is selected.
        if(selectIndex < 0) {
            if(programBean != null) {
                programList.add(0, programBean);
                if(snippetDedupSet == null) {
                    snippetDedupSet= new HashSet<>();
                }
                snippetDedupSet.add(programBean);
            }
            selectIndex = 0;
        }
        VodProgramListResult result = new VodProgramListResult();
        result.setList(programList);

        // The restored list goes through the normal snippet handler, so it is filtered and shown
        // exactly like a network page.
        handleVodProgramSnippetList(result);
        int finalSelectIndex = selectIndex;
        // Posted so the scroll runs after the list is laid out; scrollToSnippet then posts the
        // selection once more, so it runs after the scroll.
        recyclerView.post(() -> scrollToSnippet(finalSelectIndex));
    }
    private void scrollToSnippet(int finalSelectIndex) {
        if(recyclerView.getLayoutManager() != null) {
            // findViewByPosition returns null for an item that is not laid out; the scroll is then
            // skipped, but the selection still happens.
            View itemView = recyclerView.getLayoutManager().findViewByPosition(finalSelectIndex);
            if(itemView != null) {
                // The outer scroll view moves rather than the RecyclerView, so the list scrolls as
                // part of the whole page.
                viewBinding.scrollView.scrollTo(0, itemView.getTop());
            }
        }
        recyclerView.post(() -> selectSnippetItem(finalSelectIndex));
    }
    private void selectSnippetItem(int selectIndex) {
        selectItem(adapter, selectIndex);
    }

    @Override
    public void handleVodProgramCommentList(RftProgramCommentResult data) {

    }

    @Override
    public void handleVodProgramList(VodProgramListResult data) {
        // Both indicators and the loading state are settled before the result is examined,
        // whatever it holds.
        emptyLoad.showContent();
        viewBinding.refreshLayoutWhole.refreshComplete();
        finishRefreshLayout();

        List<VodProgramBean> list = data.getList();
        // Only an empty first page clears the selection and shows the empty state; an empty later
        // page changes nothing.
        if(list == null || list.isEmpty()) {
            // 第一页没有数据时，清空当前选中的节目
            if(currentPage == 1) {
                EventBus.getDefault().post(new ChangeVodProgramEvent(null));
            }
            if(currentPage == 1) {
                programAdapter.setList(new ArrayList<>());
                if(programAdapter.getItemCount() == 0) {
                    emptyLoad.showEmpty();
                }
            }
        } else {
            if(programDedupSet == null) {
                programDedupSet = new HashSet<>();
            }
            // Page 1 clears the set first. On later pages, items already shown are removed from
            // list in place; if page 2 returns A and B and A was on page 1, only B is appended.
            filterDuplicates(this.programDedupSet, currentPage == 1, list);
            if(currentPage == 1) {
                programAdapter.setList(list);

                // 选中节目
                selectProgram(list);
            } else {
                programAdapter.addData(list);
            }
        }
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult data) {
        List<VodProgramBean> list = data.getList();

        // On refresh, an empty result hides the title and line and clears the list; on load-more
        // it marks that there is no more data.
        if(list == null || list.isEmpty()) {
            if(isRefresh) {
                viewBinding.tvTitleSnippet.setVisibility(View.GONE);
                viewBinding.line1.setVisibility(View.GONE);
                adapter.setList(new ArrayList<>());
            } else {
                noMoreData(true);
            }
        } else {
            viewBinding.tvTitleSnippet.setVisibility(View.VISIBLE);
            viewBinding.line1.setVisibility(View.VISIBLE);
            if(snippetDedupSet == null) {
                snippetDedupSet = new HashSet<>();
            }
            filterDuplicates(this.snippetDedupSet, isRefresh, list);
            if(isRefresh) {
                adapter.setList(list);

                // 默认选中
                if(type == 1 && ((programList == null || programList.isEmpty()))) {
                    // 将本次结果存到缓存中
                    programList = (ArrayList<VodProgramBean>) list;
                    restoreSnippetList();
                }
            } else {
                adapter.addData(list);
            }
        }

        finishRefreshLayout();
    }

    @Override
    public void handleVodSnippetData(VodProgramBean vodSnippetInfo) {
        // The detail is stored, then loading resumes along the same branches as getData, without
        // the loading view.
        this.programBean = vodSnippetInfo;
        if(this.type == 0) {
            requestProgramList();
        } else {
            if(programList != null && !programList.isEmpty()) {
                restoreSnippetList();
            } else {
                requestSnippetList();
            }
        }
    }

    @Override
    public void handleAddProgramComment(BaseResponse data) {

    }

    @Override
    public void handleError(boolean isRefresh, String tag, int errorType, String errorContent) {
        // The failing request is identified by its tag. Errors with any other tag are ignored.
        if(TextUtils.equals(tag, RequestVodProgramListLogic.class.getName())) {
            // A program-list failure shows the empty state; a snippet-list failure hides the
            // title, clears the snippets and stops the indicator.
            viewBinding.refreshLayoutWhole.refreshComplete();
            emptyLoad.showEmpty();
        } else if(TextUtils.equals(tag, RequestVodProgramSnippetListLogic.class.getName())) {
            viewBinding.tvTitleSnippet.setVisibility(View.GONE);
            adapter.setList(new ArrayList<>());
            finishRefreshLayout();
        }
    }

    public void setVideoListStatus(String id, boolean isPlaying) {
        // After a program click the status goes to the program row; otherwise it goes to the
        // snippet list.
        if(this.isSnippetFlow) {
            updateItemStatus(programAdapter, id, isPlaying);
        } else {
            updateItemStatus(adapter, id, isPlaying);
        }
    }

    /**
     * The matching item gets payload 1 while playing and 2 otherwise, and every other item gets 2.
     * A null adapter, such as programAdapter in type 1, is ignored.
     */
    public final void updateItemStatus(BaseQuickAdapter adapter, String id, boolean isPlaying) {
        if(adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                VodProgramBean bean = (VodProgramBean) adapter.getItem(i);
                if(!TextUtils.equals(bean.getId(), id)) {
                    adapter.notifyItemChanged(i, 2);
                    continue;
                }

                adapter.notifyItemChanged(i, isPlaying ? 1 : 2);
            }
        }
    }

    public final void requestSnippetList() {
        // Uses the inherited pageNum and pageSize together with pid and programId; pid is null
        // after onRefresh until selectProgram sets it.
        VodSnippetListParams params = new VodSnippetListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setPid(pid);
        params.setProgramId(programId);
        presenter.requestVodProgramSnippetList(params);
    }

    /**
     * The result comes back in handleVodSnippetData.
     */
    public final void requestVodDetail() {
        // 片段列表则使用snippetId
        presenter.requestVodAndSnippetDetail(new VodIdParams(type == 0 ? pid : snippetId));
    }

    public final void requestProgramList() {
        VodProgramListParams params = new VodProgramListParams();
        // Programs page with currentPage, not the snippet pageNum.
        params.setPageNum(currentPage);
        params.setPageSize(pageSize);
        params.setProgramId(programId);
        presenter.requestVodProgramList(params);
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 选中对应的程序index
     */
    public final void selectProgram(List<VodProgramBean> list) {
        // Three cases: with no pid the first item is chosen; a pid found on the page selects that
        // item; a pid not found puts programBean at the front of the row.
        if(list == null || list.isEmpty()) {
            return;
        }
        if(TextUtils.isEmpty(pid)) {
            VodProgramBean bean = list.get(0);
            // 选中第一条
            if(bean != null) {
                selectProgramAndLoad(bean);

                EventBus.getDefault().post(new ChangeVodProgramEvent(bean));
                scrollProgramListTo(0);
            }

            return;
        }
        boolean isSelected = false;
        for (int i = 0; i < list.size(); i ++) {
            VodProgramBean bean = list.get(i);
            if(bean != null && TextUtils.equals(pid, bean.getId())) {
                isSelected = true;

                EventBus.getDefault().post(new ChangeVodProgramEvent(bean, true));
                selectProgramAndLoad(bean);
                scrollProgramListTo(i);
                break;
            }
        }
        if(!isSelected && programBean != null) {
            // programBean is inserted after setList has already shown the page, and recording it
            // in the dedup set stops later pages from adding it again.
            programAdapter.addData(0, programBean);

            if(programDedupSet == null) {
                programDedupSet = new HashSet<>();
            }
            programDedupSet.add(programBean);

            EventBus.getDefault().post(new ChangeVodProgramEvent(programBean, true));
            selectProgramAndLoad(programBean);

            scrollProgramListTo(0);
        }
    }

    /**
     * 选中当前Program，并加载片段
     */
    public final void selectProgramAndLoad(VodProgramBean bean) {
        // Only this bean's flag is set and other flags are left alone; the snippet request for the
        // new pid goes out at once.
        bean.setSelect(true);
        pid = bean.getId();
        requestSnippetList();
    }

    /**
     * 滚动到制定位置
     */
    public final void scrollProgramListTo(int position) {
        // Two posts: the scroll waits for layout, and the item refresh with payload 1 waits for
        // the scroll.
        viewBinding.programRecyclerview.post(()-> scrollProgramToPosition(position));
    }

    private void scrollProgramToPosition(int position) {
        viewBinding.programRecyclerview.scrollToPosition(position);
        viewBinding.programRecyclerview.post(()-> refreshProgramItem(position));
    }

    private void refreshProgramItem(int position) {
        programAdapter.notifyItemChanged(position, 1);
    }

    /**
     * 过滤重复数据，isRefresh 为 true 时先清空去重集合
     */
    public void filterDuplicates(Set<VodProgramBean> dedupSet, boolean isRefresh, List<VodProgramBean> list) {
        // An empty list returns before the refresh clear, so the set keeps its old entries.
        if(list == null || list.isEmpty()) {
            return;
        }
        // A set created here would not reach the caller, so the callers create their sets before
        // calling.
        if(dedupSet == null) {
            dedupSet = new HashSet<>();
        }

        if(isRefresh) {
            dedupSet.clear();
        }

        // Duplicates are removed from the caller's own list, which is the same list later given to
        // the adapter.
        Iterator<VodProgramBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            VodProgramBean item = iterator.next();
            if (dedupSet.contains(item)) {
                iterator.remove();
            } else {
                dedupSet.add(item);
            }
        }
    }
}
