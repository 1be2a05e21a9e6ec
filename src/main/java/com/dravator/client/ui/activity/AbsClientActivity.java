package com.dravator.client.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravator.basic.core.R;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.ui.fragment.AbsClientFragment;

/**
 * Screen of an O2O client page: a title bar (back, page title, share) over the client fragment that
 * {@link #addClientFragment()} adds. Back steps through the page's history before closing; the share
 * button (hidden until a subclass shows it) shares the page being shown.
 */
public abstract class AbsClientActivity extends AppCompatActivity {

    @Nullable
    public ImageView ivBack;
    @Nullable
    public ImageView ivShare;
    @Nullable
    public TextView tvTitle;
    @Nullable
    public Fragment fragment;

    /** Adds the client fragment through {@link #add(Fragment)}. */
    public abstract void addClientFragment();

    /** The address the screen opens. */
    public String getUrl() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abs_client);
        ivBack = findViewById(R.id.iv_client_back);
        ivShare = findViewById(R.id.iv_client_share);
        tvTitle = findViewById(R.id.tv_client_title);
        setTitleBar();
        if (savedInstanceState == null) {
            addClientFragment();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fl_client_container);
        }
    }

    /** Wires the title bar's buttons; subclasses restyle them after calling this. */
    public void setTitleBar() {
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackPressed());
        }
        if (ivShare != null) {
            ivShare.setVisibility(View.GONE);
            ivShare.setOnClickListener(v -> shareCurrentPage());
        }
    }

    public void add(Fragment fragment) {
        this.fragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_client_container, fragment)
                .commitAllowingStateLoss();
    }

    /** Shows the page's title in the title bar. */
    public void onReceiveWebTitle(String title) {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private void shareCurrentPage() {
        if (!(fragment instanceof AbsClientFragment)) {
            return;
        }
        AbsClientFragment client = (AbsClientFragment) fragment;
        String url = client.getWebView() != null && client.getWebView().getUrl() != null
                ? client.getWebView().getUrl() : getUrl();
        String title = tvTitle == null ? null : String.valueOf(tvTitle.getText());
        client.share(new ShareData(title, "", "", url), null);
    }

    @Override
    public void onBackPressed() {
        if (fragment instanceof AbsClientFragment && ((AbsClientFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
