/*
 * Connects BaseSubsDetailsFragment's banner, labelled text views and two buttons to the inflated
 * layout, assigning each view into the fragment's field. The subscribe-history view is both a
 * field and a click source, while the subscribe view is only a click source. Both forward to the
 * fragment's single onViewClicked, which branches on the view id. unbind clears all fourteen
 * fields and both listeners, and may run only once, since a cleared target marks the binding as
 * spent.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

public class BaseSubsDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it to detect a second call.
     */
    public BaseSubsDetailsFragment target;
    /**
     * Held only so unbind can detach its click listener.
     */
    public View subsHistoryView;
    /**
     * Held for the same purpose as subsHistoryView, for the subscribe button.
     */
    public View subsView;

    @UiThread
    public BaseSubsDetailsFragment_ViewBinding(final BaseSubsDetailsFragment baseSubsDetailsFragment, View view) {
        this.target = baseSubsDetailsFragment;
        // Each required lookup throws, naming the field in its message, if the id is missing from
        // the layout or the view has a different type.
        baseSubsDetailsFragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        baseSubsDetailsFragment.tvBannerCount = Utils.findRequiredViewAsType(view, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
        baseSubsDetailsFragment.mBannerLayout = Utils.findRequiredViewAsType(view, R.id.rl_banner, "field 'mBannerLayout'", RelativeLayout.class);
        // Looked up once and then cast, because this view is both the mTvSubsHis field and a click
        // source.
        View subsHistory = Utils.findRequiredView(view, R.id.tv_subs_history, "field 'mTvSubsHis' and method 'onViewClicked'");
        baseSubsDetailsFragment.mTvSubsHis = Utils.castView(subsHistory, R.id.tv_subs_history, "field 'mTvSubsHis'", TextView.class);
        this.subsHistoryView = subsHistory;
        // DebouncingOnClickListener drops repeated taps in quick succession, so one tap opens the
        // calendar once.
        subsHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                baseSubsDetailsFragment.onViewClicked(view2);
            }
        });
        baseSubsDetailsFragment.mTvBaseName = Utils.findRequiredViewAsType(view, R.id.tv_base_name, "field 'mTvBaseName'", TextView.class);
        baseSubsDetailsFragment.mTvPersonName = Utils.findRequiredViewAsType(view, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
        baseSubsDetailsFragment.mTvPersonPhone = Utils.findRequiredViewAsType(view, R.id.tv_person_phone, "field 'mTvPersonPhone'", TextView.class);
        baseSubsDetailsFragment.mTvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        baseSubsDetailsFragment.mTvDepartment = Utils.findRequiredViewAsType(view, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
        baseSubsDetailsFragment.mTvBaseType = Utils.findRequiredViewAsType(view, R.id.tv_base_type, "field 'mTvBaseType'", TextView.class);
        baseSubsDetailsFragment.mTvBaseAddress = Utils.findRequiredViewAsType(view, R.id.tv_base_address, "field 'mTvBaseAddress'", TextView.class);
        baseSubsDetailsFragment.mTvBaseArea = Utils.findRequiredViewAsType(view, R.id.tv_base_area, "field 'mTvBaseArea'", TextView.class);
        baseSubsDetailsFragment.mTvBaseContent = Utils.findRequiredViewAsType(view, R.id.tv_base_content, "field 'mTvBaseContent'", TextView.class);
        baseSubsDetailsFragment.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // tv_subs has no field. The view is bound only for its click, so the message names just
        // the method.
        View subs = Utils.findRequiredView(view, R.id.tv_subs, "method 'onViewClicked'");
        this.subsView = subs;
        subs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                baseSubsDetailsFragment.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSubsDetailsFragment baseSubsDetailsFragment = this.target;
        if (baseSubsDetailsFragment != null) {
            // Nulling target first means a later unbind throws instead of touching the
            // already-cleared fields.
            this.target = null;
            baseSubsDetailsFragment.mViewPager = null;
            baseSubsDetailsFragment.tvBannerCount = null;
            baseSubsDetailsFragment.mBannerLayout = null;
            baseSubsDetailsFragment.mTvSubsHis = null;
            baseSubsDetailsFragment.mTvBaseName = null;
            baseSubsDetailsFragment.mTvPersonName = null;
            baseSubsDetailsFragment.mTvPersonPhone = null;
            baseSubsDetailsFragment.mTvAddress = null;
            baseSubsDetailsFragment.mTvDepartment = null;
            baseSubsDetailsFragment.mTvBaseType = null;
            baseSubsDetailsFragment.mTvBaseAddress = null;
            baseSubsDetailsFragment.mTvBaseArea = null;
            baseSubsDetailsFragment.mTvBaseContent = null;
            baseSubsDetailsFragment.mTvContent = null;
            // The listeners are detached as well as the references dropped, so a tap on a view
            // that is still alive no longer reaches the fragment.
            this.subsHistoryView.setOnClickListener(null);
            this.subsHistoryView = null;
            this.subsView.setOnClickListener(null);
            this.subsView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
