/*
 * Shows a channel list in a dialog with no dimming, so the user can switch channels. newInstance
 * packs a margin, the selected channel and the full list into the arguments. onCreateView reads
 * them back to offset the content and fill an AllChannelAdapter, and onViewCreated sizes the
 * window to the activity's visible area. Picking a different channel reaches the
 * ChannelSelectListener, and then the dialog closes.
 */
package app.rft.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import app.rft.adapter.AllChannelAdapter;
import app.widget.DisplayUtils;

import decoration.SpaceItemDecoration;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * <b>名称</b>：AllChannelDialog<br/>
 */
public class AllChannelDialog extends DialogFragment {

    /**
     * The first argument is stored under "topMargin" and becomes the content layout's top margin.
     */
    public static AllChannelDialog newInstance(int leftMargin, RTFLiveBean data, ArrayList<RTFLiveBean> list) {
        Bundle args = new Bundle();
        args.putInt("topMargin", leftMargin);
        args.putParcelable("KEY_DATA", data);
        args.putParcelableArrayList("KEY_LIST", list);
        AllChannelDialog fragment = new AllChannelDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    /**
     * Held only in this field and never in the arguments, so it must be set on the instance after
     * newInstance; when it is null, a selection just closes the dialog.
     */
    public ChannelSelectListener listener;

    public void setListener(ChannelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Dialog_BaseBottom_DimFalse);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
        }
        Window window = getDialog().getWindow();
        // Clears the decor view padding so the layout can reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = inflater.inflate(R.layout.rtf_layout_dialog_all_channel, container, false);
        // A tap that reaches the root view closes the dialog.
        view.setOnClickListener(this::dismissOnClick);
        Bundle bundle = getArguments();
        if (bundle != null) {

            LinearLayout contentLayout = view.findViewById(R.id.content_layout);
            // This cast needs the content layout's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            int top = getArguments().getInt("topMargin");
            rp.topMargin = top;
            RTFLiveBean selectedBean = bundle.getParcelable("KEY_DATA");
            ArrayList<RTFLiveBean> data = bundle.getParcelableArrayList("KEY_LIST");
            if (data != null) {
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.addItemDecoration(new SpaceItemDecoration((int) DisplayUtils.dp2px(getContext(), 12)));
                AllChannelAdapter adapter = new AllChannelAdapter();
                adapter.setSelectedChannel(selectedBean);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                        RTFLiveBean currentSelected = adapter.getSelectedChannel();
                        RTFLiveBean o = (RTFLiveBean) adapter1.getItem(position);
                        // Picking the channel that is already selected, compared by id, closes the
                        // dialog without telling the listener.
                        if (TextUtils.equals(currentSelected.getId(), o.getId())) {
                            dismiss();
                            return;
                        }
                        adapter.setSelectedChannel(o);
                        // The adapter shows the new selection for 100 ms before the listener gets
                        // the bean and the dialog closes.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSelected(o);
                                }
                                dismiss();
                            }
                        }, 100);
                    }
                });


                recyclerView.setAdapter(adapter);
                adapter.setList(data);
            }

        }

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Turns off the dimming behind the dialog.
                attributes.dimAmount = 0f;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Rect rect = new Rect();
        Activity activity = getActivity();
        if (activity != null) {
            // The height comes from the activity's visible display frame: a frame from y 80 to y
            // 2340 gives a dialog 2260 pixels tall at full width.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (getDialog() != null) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, rect.height());
            }
        }

    }

    public interface ChannelSelectListener {
        void onSelected(RTFLiveBean bean);
    }
}
