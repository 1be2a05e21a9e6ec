/*
 * Shows a bottom sheet of boards loaded through SideViewModel.loadCommunityChannels("root") into a
 * CommunityChannelChooseAdapter, with areaCode given to the adapter as its selectedCode. Tapping a
 * row passes that board to the Callback and dismisses the sheet; the close view dismisses without
 * calling it. The empty view is shown whenever the loaded list, or the list kept after a failure,
 * has no entries.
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

import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.api3.Resource2;
import net.dravator.topics.R;
import topic.adapter.CommunityChannelChooseAdapter;
import topics.viewmodel.SideViewModel;

/**
 * Bottom sheet listing the forum boards (the children of the "root" plate); the board whose code
 * was given with setAreaCode is marked. A tap hands the board to the callback and closes the sheet.
 */
public class BbsSelectDialog extends BottomSheetDialogFragment {

    /** Receives the board the user tapped. */
    public interface Callback {
        void onBbsSelected(CommunityChannelBean board);
    }

    /**
     * The adapter is created with the fragment, so its list stays when the view is rebuilt.
     */
    private final CommunityChannelChooseAdapter adapter = new CommunityChannelChooseAdapter();
    private String areaCode;
    private Callback callback;

    /** The code of the board chosen so far; it is marked in the list. */
    public void setAreaCode(String areaCode) {
        // areaCode is read once in onViewCreated, so set it before the sheet is shown; later calls
        // do not change an open list.
        this.areaCode = areaCode;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showDialog(FragmentManager manager) {
        // isAdded stops a second show of the same instance. isStateSaved skips showing after the
        // host has saved its state, where committing a fragment transaction would throw.
        if (!isAdded() && !manager.isStateSaved()) {
            show(manager, getClass().getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.topic_dialog_bbs_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View empty = view.findViewById(R.id.tv_dialog_empty);
        view.findViewById(R.id.tv_dialog_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        adapter.selectedCode = areaCode;
        // The callback runs before dismiss; with no callback set, a tap only closes the sheet.
        adapter.setOnItemClickListener((a, v, position) -> {
            CommunityChannelBean board = adapter.getItem(position);
            if (callback != null) {
                callback.onBbsSelected(board);
            }
            dismiss();
        });
        // ViewModelProvider(this) scopes the view model to this sheet. Observing with the view
        // lifecycle owner removes the observer when the view is destroyed.
        SideViewModel viewModel = new ViewModelProvider(this).get(SideViewModel.class);
        viewModel.loadCommunityChannels("root").observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource2.Success) {
                CommunityChannelBean data = ((Resource2.Success<CommunityChannelBean>) result).getData();
                // A success with null data or a null list is shown as an empty list.
                List<CommunityChannelBean> boards = data == null || data.list == null ? new ArrayList<>() : data.list;
                adapter.setList(boards);
                empty.setVisibility(boards.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (result instanceof Resource2.Failure) {
                ((Resource2.Failure<?>) result).showError();
                // A failure keeps whatever list the adapter already holds, so the empty view
                // appears only if nothing loaded earlier.
                empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
