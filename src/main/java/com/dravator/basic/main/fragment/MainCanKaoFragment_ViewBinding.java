/*
 * Binds ckHeader to its view by id after the parent binding has filled the inherited fields, and
 * clears it on unbind before handing off to the parent. findRequiredViewAsType fails when the
 * layout lacks that id or the view is not an ImageView.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class MainCanKaoFragment_ViewBinding extends MainFragment_ViewBinding {

    public MainCanKaoFragment target2;

    @UiThread
    public MainCanKaoFragment_ViewBinding(MainCanKaoFragment target, View source) {
        super(target, source);
        this.target2 = target;
        target.ckHeader = Utils.findRequiredViewAsType(source, R.id.ck_iv_main_header, "field 'ckHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainCanKaoFragment target = this.target2;
        // A second unbind finds target2 already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;

        target.ckHeader = null;

        super.unbind();
    }

}
