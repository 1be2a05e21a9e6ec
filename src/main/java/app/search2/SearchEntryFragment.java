/*
 * Shows entry search results: one headline entry card with its abstract, cover image and up to
 * three paragraph titles, and a two-column grid of related entries that is paged locally, ten at a
 * time. initData sends a single request for the keyword in the arguments. onNext passes the
 * response to bindEntry through dispatchResponse, and onError passes null the same way. bindEntry
 * fills the card, appends the related entries to entryList and shows the page at pageNum - 1. The
 * change button and load-more both go through onLoadMore, which pages through entryList without
 * another network request. A failed request or missing data shows the empty view with
 * error_search_no.
 */
package app.search2;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.launcher.ARouter;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.EntrySearchParams;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSearchEntryBinding;

import app.api.BasicApiService;
import app.http.HttpClient;
import app.advert.DateUtil;
import app.advert.RxLifecycleUtils;
import app.search.EntrySearchAdapter;
import app.base.BaseBindingRecyclerFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.download.CountFormatUtils;
import app.widget.DisplayUtils;
import app.download.ToastUtils2;

import org.jetbrains.annotations.NotNull;

import decoration.SpaceItemDecoration;

import app.download.ImageLoader;

public class SearchEntryFragment extends BaseBindingRecyclerFragment<FragmentSearchEntryBinding> {

    public String keyword;
    /**
     * Collects every related entry received so far; bindEntry only appends to it, and getEntryPage
     * cuts it into pages of ten.
     */
    public List<SearchEntryResponse.EntryBean.EntryListBean> entryList = new ArrayList<>();
    /**
     * Static bridge the anonymous observer uses to reach bindEntry; bindEntry treats a null
     * response as a failure.
     */
    public static void dispatchResponse(SearchEntryFragment searchEntryFragment, SearchEntryResponse response) {
        searchEntryFragment.bindEntry(response);
    }

    /**
     * Returns the fragment's viewBinding typed as a plain ViewBinding.
     */
    public static ViewBinding getBinding(SearchEntryFragment searchEntryFragment) {
        return searchEntryFragment.viewBinding;
    }

    public static SearchEntryFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("search_key", keyword);
        SearchEntryFragment fragment = new SearchEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new EntrySearchAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The 11dp spacing is converted to pixels, and the second argument is 0.
        return new SpaceItemDecoration((int) DisplayUtils.dp2px(context, 11.0F), 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The request is sent only when arguments exist; the keyword may still be null if
        // "search_key" was not set.
        if (getArguments() != null) {
            keyword = getArguments().getString("search_key");
            BaseParam baseParam = new EntrySearchParams(keyword);
            // The request is bound with bindContext(context) instead of to the fragment, and it
            // has no doFinally step, so bindEntry is the only code that updates the view once it
            // ends.
            HttpClient.getInstance()
                    .createService(BasicApiService.class)
                    .searchEntry(baseParam.getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContext(context))
                    .subscribe(new Observer<SearchEntryResponse>() {
                        @Override
                        public void onNext(SearchEntryResponse entryResponse) {
                            dispatchResponse(SearchEntryFragment.this, entryResponse);
                        }

                        @Override
                        public void onComplete() {}

                        @Override
                        public void onError(Throwable e) {
                            // Passing null sends a failed request to the same empty view as an
                            // unsuccessful response.
                            dispatchResponse(SearchEntryFragment.this, null);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {}
                    });
        }
    }

    public final void bindEntry(SearchEntryResponse entryResponse) {
        // An unsuccessful response and a missing data object both end in emptyLoad.showEmpty with
        // the same message.
        if (entryResponse != null && entryResponse.isSuccess()) {
            SearchEntryResponse.EntryBean entry = entryResponse.getData();
            if (entry != null) {
                viewBinding.cvEntry.setVisibility(View.VISIBLE);
                // The listener captures this entry. It builds the date and URL the same way the
                // grid item click does, but uses the entry's name and does not set getHtmlTitle.
                viewBinding.cvEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String date = DateUtil.format(entry.getCreateTime(), "yyyy/MM/dd");
                        String url = getString(R.string.entry_detail_url, "https://portal.example/", date, entry.getId());
                        ARouter.getInstance().build("/main/url")
                                .withParcelable("web_bean", new WebBean(15, entry.getName(), url))
                                .navigation();
                    }
                });
                viewBinding.tvTitle.setText(entry.getName());
                String content = entry.getAbstracts();
                // An empty abstract clears the description. Otherwise the abstract is parsed as
                // HTML. When a keyword is present, the parsed text is turned back into a plain
                // String and highlighted in the theme colour, so any HTML styling is dropped in
                // that branch.
                if (TextUtils.isEmpty(content)) {
                    viewBinding.tvDesc.setText("");
                } else {
                    if (TextUtils.isEmpty(keyword)) {
                        viewBinding.tvDesc.setText(Html.fromHtml(content));
                    } else {
                        viewBinding.tvDesc.setText(
                                CountFormatUtils.highlight(AppThemeInstance.getInstance().getThemeBaseColor(), String.valueOf(Html.fromHtml(content)), keyword));
                    }
                }
                ImageLoader.with(context)
                        .placeholder(R.drawable.vc_default_image_1_1)
                        .load(entry.getCoverImg())
                        .into(viewBinding.ivImg);

                List<SearchEntryResponse.EntryBean.EntryListBean> fourEntryList = entry.getEntryList();
                List<SearchEntryResponse.EntryBean.ParagraphVosBean> list = entry.getParagraphVos();
                // At most three paragraph titles are shown, in tvSub1 to tvSub3, and any beyond
                // the third are ignored. With two paragraphs, tvSub1 and tvSub2 are shown and set,
                // and tvSub3 keeps whatever state the layout gave it.
                if (list == null || list.isEmpty()) {
                    viewBinding.llEntryContainer.setVisibility(View.GONE);
                } else {
                    viewBinding.llEntryContainer.setVisibility(View.VISIBLE);
                    int size = list.size();
                    if (size >= 3) {
                        viewBinding.tvSub3.setVisibility(View.VISIBLE);
                        viewBinding.tvSub3.setText(list.get(2).getTitle());
                    }

                    if (size >= 2) {
                        viewBinding.tvSub2.setVisibility(View.VISIBLE);
                        viewBinding.tvSub2.setText(list.get(1).getTitle());
                    }

                    if (size >= 1) {
                        viewBinding.tvSub1.setVisibility(View.VISIBLE);
                        viewBinding.tvSub1.setText(list.get(0).getTitle());
                    }
                }
                // Appends the related entries and shows the page at index pageNum - 1. For
                // example, with pageNum 1 and 23 entries, the grid shows entries 0 to 9.
                if (fourEntryList != null && !fourEntryList.isEmpty()) {
                    entryList.addAll(fourEntryList);
                    adapter.setList(getEntryPage(pageNum - 1));
                    viewBinding.cvRelatedTerm.setVisibility(View.VISIBLE);
                    viewBinding.tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/main/url")
                                    .withParcelable("web_bean", new WebBean(17, "词条",
                                            "https://portal.example/statics/h5-lemma/index.html#/pages/lemma/entry-list/entry-list"))
                                    .navigation();
                        }
                    });
                } else {
                    viewBinding.cvRelatedTerm.setVisibility(View.GONE);
                }
                // A tap on the change button takes the same path as a load-more gesture, using the
                // fragment's own refreshLayout.
                viewBinding.tvChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLoadMore(viewBinding.refreshLayout);
                    }
                });
            } else {
                emptyLoad.showEmpty(getString(R.string.error_search_no));
            }
        } else {
            emptyLoad.showEmpty(getString(R.string.error_search_no));
        }
    }

    // Returns the given page of related entries, ten per page, or null past the end
    public final List<SearchEntryResponse.EntryBean.EntryListBean> getEntryPage(int index) {
        // Example with 23 entries: index 2 gives start 20 and end 30, which is not below 23, so
        // subList(20, 23) returns three items; index 3 gives start 30, which is past the end, so
        // the method returns null. The returned list is a subList view backed by entryList.
        if (entryList.isEmpty()) {
            return null;
        }
        int size = entryList.size();
        int startPosition = index * 10;
        if (startPosition < size) {
            int endIndex = startPosition + 10;
            if (endIndex < size) {
                return entryList.subList(startPosition, endIndex);
            } else {
                return entryList.subList(startPosition, size);
            }
        } else {
            return null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is cast to EntryListBean. Its title, not its name, goes into the WebBean, and
        // unlike the card click this route sets getHtmlTitle.
        SearchEntryResponse.EntryBean.EntryListBean entry = (SearchEntryResponse.EntryBean.EntryListBean) adapter.getItem(position);
        String date = DateUtil.format(entry.getCreateTime(), "yyyy/MM/dd");
        String url = getString(R.string.entry_detail_url, "https://portal.example/", date, entry.getId());
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(15, entry.getTitle(), url))
                .withBoolean("getHtmlTitle", true)
                .navigation();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // super runs first, then the page at pageNum - 1 is read. A null or empty page shows a
        // toast and keeps the current rows; otherwise the page replaces the grid instead of being
        // appended to it.
        super.onLoadMore(refreshLayout);
        List<SearchEntryResponse.EntryBean.EntryListBean> list = getEntryPage(pageNum - 1);
        if (list == null || list.isEmpty()) {
            ToastUtils2.showShort("没有更多数据了");
        } else {
            adapter.setList(list);
        }
    }
}
