/*
 * Wires MeStyle2Fragment to its layout. Each view the fragment uses is found under the given
 * source view, cast to its field type and assigned to the fragment. Ten of these views also get a
 * click listener that forwards the clicked view to the fragment's onViewClicked. The binder keeps
 * those ten views in its own fields so unbind can detach their listeners later. unbind must be
 * called only once: a second call throws.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

/**
 * Binds the views of MeStyle2Fragment and sends the clicks of its @OnClick ids to onViewClicked;
 * unbind clears both.
 */
public class MeStyle2Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    public MeStyle2Fragment target;

    /**
     * Each of these ten fields holds a view that received a click listener and is kept only so
     * unbind can remove that listener. For rl_read_history this is the only reference, since the
     * fragment gets no field for it.
     */
    public View viewIvUserLogo;
    public View viewBarrierLlCollect;
    public View viewLlComment;
    public View viewLlSubscribe;
    public View viewIvModifyInfo;
    public View viewIvBack;
    public View viewIvChangeMediaId;
    public View viewTvScoreDetail;
    public View viewRlReadHistory;
    public View viewTvUsername;

    @UiThread
    public MeStyle2Fragment_ViewBinding(final MeStyle2Fragment target, View source) {
        this.target = target;

        View view;
        // clHead is bound as a plain View with no listener. A missing id makes the lookup throw an
        // exception whose message includes the quoted field description.
        target.clHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'clHead'", View.class);
        // Clickable views are first found as a plain View and then cast separately. This lets the
        // same reference be assigned to the fragment field and also stored here for unbind.
        // castView fails if the view is not the declared type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable task it posts, so a fast double tap reaches onViewClicked once. The handler
        // passes on the clicked view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change_media_id, "field 'ivChangeMedia' and method 'onViewClicked'");
        target.ivChangeMedia = Utils.castView(view, R.id.iv_change_media_id, "field 'ivChangeMedia'", ImageView.class);
        viewIvChangeMediaId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_modify_info, "field 'ivPersonal' and method 'onViewClicked'");
        target.ivPersonal = Utils.castView(view, R.id.iv_modify_info, "field 'ivPersonal'", ImageView.class);
        viewIvModifyInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
        target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
        viewIvUserLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivUserLogoWarning and iv_desc only get field bindings and take no clicks.
        target.ivUserLogoWarning = Utils.findRequiredViewAsType(source, R.id.iv_user_logo_warning, "field 'ivUserLogoWarning'", ImageView.class);
        target.iv_desc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'iv_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.barrier_ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view, R.id.barrier_ll_collect, "field 'llCollect'", TextView.class);
        viewBarrierLlCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
        target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", TextView.class);
        viewLlComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llScore is the one LinearLayout field. Unlike llCollect, llComment and llSubscribe, it
        // is bound without a listener.
        target.llScore = Utils.findRequiredViewAsType(source, R.id.barrier_ll_score, "field 'llScore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
        target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", TextView.class);
        viewLlSubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerOtherFunction = Utils.findRequiredViewAsType(source, R.id.recycler_other_function, "field 'recyclerOtherFunction'", RecyclerView.class);
        target.tvIntegralPrompt = Utils.findRequiredViewAsType(source, R.id.tv_integral_prompt, "field 'tvIntegralPrompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tvScoreDetail' and method 'onViewClicked'");
        target.tvScoreDetail = Utils.castView(view, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
        viewTvScoreDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
        target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
        viewTvUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        // The read-history row is only wired for clicks. Nothing on the fragment stores it, so
        // unbind clears it through viewRlReadHistory alone.
        view = Utils.findRequiredView(source, R.id.rl_read_history, "method 'onViewClicked'");
        viewRlReadHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeStyle2Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target before clearing means any later unbind sees null and throws
        // IllegalStateException rather than running again.
        this.target = null;

        // Clears all seventeen fragment fields set in the constructor, so the fragment holds no
        // views after this. Fragment code that runs after unbind must expect these fields to be
        // null.
        target.clHead = null;
        target.ivBack = null;
        target.ivChangeMedia = null;
        target.ivPersonal = null;
        target.ivUserLogo = null;
        target.ivUserLogoWarning = null;
        target.iv_desc = null;
        target.llCollect = null;
        target.llComment = null;
        target.llScore = null;
        target.llSubscribe = null;
        target.recyclerOtherFunction = null;
        target.tvIntegralPrompt = null;
        target.tvScoreDetail = null;
        target.tvUseIntegral = null;
        target.tvUsername = null;
        target.tv_score = null;

        // Removing each listener drops the anonymous listener object, which holds the fragment
        // through the captured target. Setting the field to null then releases the view itself
        // from the binder.
        viewIvUserLogo.setOnClickListener(null);
        viewIvUserLogo = null;
        viewBarrierLlCollect.setOnClickListener(null);
        viewBarrierLlCollect = null;
        viewLlComment.setOnClickListener(null);
        viewLlComment = null;
        viewLlSubscribe.setOnClickListener(null);
        viewLlSubscribe = null;
        viewIvModifyInfo.setOnClickListener(null);
        viewIvModifyInfo = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvChangeMediaId.setOnClickListener(null);
        viewIvChangeMediaId = null;
        viewTvScoreDetail.setOnClickListener(null);
        viewTvScoreDetail = null;
        viewRlReadHistory.setOnClickListener(null);
        viewRlReadHistory = null;
        viewTvUsername.setOnClickListener(null);
        viewTvUsername = null;
    }
}
