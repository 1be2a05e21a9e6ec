/*
 * Connects JiaXiuGuiYangHotDetailActivity to its views. The constructor fills the activity's view
 * fields from the source view and wires the back button's click to myClick, and unbind undoes
 * both. One binder serves one bind and unbind cycle; a second unbind throws.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the header images, back button and empty view on JiaXiuGuiYangHotDetailActivity; iv_back clicks through to
 * myClick.
 */
public class JiaXiuGuiYangHotDetailActivity_ViewBinding implements Unbinder {
    public JiaXiuGuiYangHotDetailActivity target;
    public View view_iv_back;

    @UiThread
    public JiaXiuGuiYangHotDetailActivity_ViewBinding(JiaXiuGuiYangHotDetailActivity target) {
        // With no source given, lookups search the whole window decor view, so they find views
        // only after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiaXiuGuiYangHotDetailActivity_ViewBinding(final JiaXiuGuiYangHotDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent or the view is of another type; the quoted text
        // names the field in that message.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'myClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept separately because unbind nulls target.ivBack but still needs the view to remove
        // its listener.
        view_iv_back = view;
        // A DebouncingOnClickListener ignores further clicks until the one being handled is done,
        // so myClick is not run twice for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiaXiuGuiYangHotDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail at the check above instead of running
        // a second time.
        this.target = null;

        target.ivTop = null;
        target.ivText = null;
        target.ivBack = null;
        target.emptyView = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
    }
}
