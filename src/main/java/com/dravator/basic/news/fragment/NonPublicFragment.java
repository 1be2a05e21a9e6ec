/*
 * Shows a notice that a piece of content must be opened in another client. initBundle stores the
 * other site's name and a type from the arguments, and initWidget reads them to fill the name and
 * the message, so initBundle has to run first. Both the back and close buttons finish the hosting
 * activity.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.news.R;

import app.config.AppConstants;
import butterknife.BindView;

/**
 * Notice for content that this app does not show itself: paid content (type 1) or content of
 * another site's app (otherSite names it). Back and close leave the screen.
 */
@Route(path = "/news/NonPublicFragment")
public class NonPublicFragment extends BaseFragment {

    /** Paid content of another site. */
    public static final int TYPE_PAID = 1;

    @BindView(R.id.empty_view)
    public EmptyLayout empty_view;
    @BindView(R.id.left_btn)
    public ImageButton left_btn;
    @BindView(R.id.base_layout)
    public FrameLayout base_layout;
    @BindView(R.id.ic_other_close)
    public ImageView ic_other_close;
    @BindView(R.id.other_app_logo)
    public ImageView other_app_logo;
    @BindView(R.id.other_app_name)
    public TextView other_app_name;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.fl_action_bar)
    public FrameLayout flActionBar;

    /**
     * Null when there are no arguments or no entry; it is shown as the app name as it stands.
     */
    public String otherSite;
    /**
     * Zero when absent; only TYPE_PAID picks the paid message, and any other value gives the
     * not-public one.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_non_public;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            otherSite = bundle.getString(AppConstants.OTHER_SITE_KEY);
            // getInt returns 0 when the key is missing.
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        left_btn.setOnClickListener(v -> close());
        ic_other_close.setOnClickListener(v -> close());
        other_app_name.setText(otherSite);
        // A null or empty site name is replaced by a generic phrase for the matching client, so
        // the sentence still reads; the name field above still gets the raw value.
        String site = TextUtils.isEmpty(otherSite) ? "对应客户端" : otherSite;
        // For type 1 and site X the text says the content is paid and to view it in X; for any
        // other type it says the content is not yet public in this client and to view it in X.
        tvContent.setText(type == TYPE_PAID
                ? "该内容为付费内容，请前往" + site + "查看"
                : "该内容暂未在本客户端公开，请前往" + site + "查看");
    }

    private void close() {
        // getActivity is null once the fragment is detached, so a late click does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
