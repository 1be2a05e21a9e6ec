/*
 * Bottom sheet that lists the topics of the board given by setPlateCode, loading them through
 * SideViewModel. setTopicId and setCallback must be called before the view is created, because
 * onViewCreated copies topicId into the adapter once. Page 1 loads when the view is created. A
 * scroll that reaches the bottom asks for page + 1 while page < pages and no load is running. The
 * page, pages and loading fields are shared by the scroll listener and the load observer. A tapped
 * row goes to the callback and closes the sheet.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.strait.TopicConvListResponse;
import com.dravator.basic.dao.model.response.strait.TopicData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.api3.Resource2;
import net.dravator.topics.R;
import topic.adapter.TopicChooseAdapter;
import topics.viewmodel.SideViewModel;

/**
 * Bottom sheet listing the topics of one board (setPlateCode), page by page as the list is
 * scrolled to its end; the topic given with setTopicId is marked. A tap hands the topic to the
 * callback and closes the sheet.
 */
public class TopicSelectDialog extends BottomSheetDialogFragment {

    /** Receives the topic the user tapped. */
    public interface Callback {
        void onTopicSelected(TopicData topic);
    }

    /**
     * Holds the listed rows; its selectedId marks the topic chosen so far.
     */
    private final TopicChooseAdapter adapter = new TopicChooseAdapter();
    private String topicId;
    /**
     * Empty by default and read again by every load.
     */
    private String plateCode = "";
    private Callback callback;
    private SideViewModel viewModel;
    private View emptyView;
    /**
     * page is the last page loaded and pages is the total reported with it; both start at 1, so no
     * next page is asked for before page 1 arrives.
     */
    private int page = 1;
    private int pages = 1;
    /**
     * True from the start of a request until a Success or Failure arrives; it stops repeated
     * scroll events from sending duplicate requests.
     */
    private boolean loading;

    /** The id of the topic chosen so far; it is marked in the list. */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /** The board whose topics are listed. */
    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showDialog(FragmentManager manager) {
        // Guards against adding the sheet twice and against showing it after state is saved, which
        // makes the fragment transaction throw IllegalStateException.
        if (!isAdded() && !manager.isStateSaved()) {
            show(manager, getClass().getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.topic_dialog_topic_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.tv_dialog_empty);
        view.findViewById(R.id.tv_dialog_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        // Set before the first load, so rows bound afterwards show the mark.
        adapter.selectedId = topicId;
        adapter.setOnItemClickListener((a, v, position) -> {
            TopicData topic = adapter.getItem(position);
            if (callback != null) {
                callback.onTopicSelected(topic);
            }
            dismiss();
        });
        // The next page is asked for once the list cannot scroll further down.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only downward scrolls count, and canScrollVertically(1) is false at the bottom.
                // For example, with page 1 and pages 3 this loads page 2, then page 3; after that
                // page equals pages and paging stops.
                if (dy > 0 && !rv.canScrollVertically(1) && !loading && page < pages) {
                    load(page + 1);
                }
            }
        });
        viewModel = new ViewModelProvider(this).get(SideViewModel.class);
        load(1);
    }

    private void load(int pageToLoad) {
        loading = true;
        // The observer is bound to the view's lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        viewModel.loadTopicList(pageToLoad, plateCode, pageToLoad == 1).observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource2.Success) {
                loading = false;
                TopicConvListResponse data = ((Resource2.Success<TopicConvListResponse>) result).getData();
                List<TopicData> topics = data == null ? null : data.getList();
                page = pageToLoad;
                // With no data, pages becomes the page just loaded, so no further page is asked
                // for.
                pages = data == null ? pageToLoad : data.getPages();
                // Page 1 replaces the list, possibly with null; later pages append, and a later
                // page with no list adds nothing.
                if (pageToLoad == 1) {
                    adapter.setList(topics);
                } else if (topics != null) {
                    adapter.addData(topics);
                }
                emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            } else if (result instanceof Resource2.Failure) {
                // page is not advanced on failure, so the next scroll to the bottom retries the
                // same page.
                loading = false;
                ((Resource2.Failure<?>) result).showError();
                emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
