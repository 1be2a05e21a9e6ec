/*
 * A confirmation dialog with two buttons. Cancel only dismisses it, while the other button
 * dismisses it and also finishes the host activity.
 */
package com.dravator.basic.civilization.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.civilization.R;

public class EditReserDialog extends DialogFragment {
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Color 0 is fully transparent, so only the inflated layout's own background shows around
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View inflate = layoutInflater.inflate(R.layout.dialog_edit, (ViewGroup) null);
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({12456, 12677})
    public void onViewClicked(View view) {
        // Any bound view other than tv_cancel (here tv_sure) takes the path that also finishes the
        // activity.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        dismiss();
        getActivity().finish();
    }
}
