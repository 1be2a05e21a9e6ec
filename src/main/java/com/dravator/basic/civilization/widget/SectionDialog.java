/*
 * Shows a bottom-anchored dialog with a vertical list of institutes and a submit button. The
 * caller supplies the list and a listener before the dialog is shown. onCreateView inflates and
 * binds the views, then builds the list. Tapping an item records its position in the adapter, and
 * submit hands this dialog and that position to the listener. onStart stretches the window to full
 * width at 470dp high and pins it to the bottom.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.civilization.R;
import com.dravator.basic.dao.model.response.practice.InstituteBean;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import civilization.adapter.InstituteAdapter;

import java.util.List;

/**
 * 描述：部门选择弹窗
 */
public class SectionDialog extends DialogFragment  {

    public View rootView;
    public Unbinder unbinder;
    public Context context;
    @BindView(R.id.recycler_section)
    public RecyclerView mRecycleView;
    public List<InstituteBean> institutes;
    public InstituteAdapter adapter;


    /**
     * Must be called before the view is first created. The adapter is built once from this list,
     * and a later call does not reach an existing adapter.
     */
    public void setInstitutes(List<InstituteBean> institutes) {
        this.institutes = institutes;
    }

    public DepartSelectListener listener;

    /**
     * The dialog itself is passed along so the listener can dismiss it after reading
     * selectedIndex.
     */
    public interface DepartSelectListener {
        void onSelectDepart(SectionDialog dialog, int selectedIndex);
    }

    public void setSelectListener(DepartSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        // context is captured here, before onCreateView and initRecycleView need it.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before any content is attached.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_section, container, false);
        // Binding fills mRecycleView and wires the submit click, so it must run before
        // initRecycleView.
        unbinder = ButterKnife.bind(this,rootView);
        setCancelable(true);
        rootView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.login_register_bg));
        initRecycleView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window settings are applied in onStart because the dialog's window is available
        // there.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(getActivity(), 470));//设置宽高
        // With a null window background, only the root view's color shows.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    public final void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // The adapter survives when the view is recreated, so the list keeps its selected
        // position.
        if (adapter == null) {
            adapter = new InstituteAdapter(context, institutes);
        }
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::setSelectedPosition);
    }

    private void setSelectedPosition(int position) {
        adapter.setSelectedPosition(position);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            // Without a listener or an adapter, the submit tap does nothing.
            if (listener != null && adapter != null) {
                listener.onSelectDepart(this, adapter.getSelectedPosition());
            }
        }
    }
}
