package com.dravator.basic.main.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;

/**
 * The in-app web page screen (/main/url): hosts the web page fragment (/main/UrlFragment) with the
 * extras it was started with ("web_bean", "getHtmlTitle", "page_info"). A caller that passes only
 * "web_url" (and "title") gets a web bean built from them.
 */
@Route(path = "/main/url")
public class UrlActivity extends AppCompatActivity {

    public static final String KEY_WEB_BEAN = "web_bean";
    public static final String KEY_HTML_TITLE = "getHtmlTitle";
    /** The web bean type of a plain web page. */
    public static final int TYPE_WEB_PAGE = 4;

    /** Opens the page; the page's own title is shown when the bean has none. */
    public static void startAction(Context context, WebBean webBean) {
        Intent intent = new Intent(context, UrlActivity.class);
        intent.putExtra(KEY_WEB_BEAN, webBean);
        intent.putExtra(KEY_HTML_TITLE, webBean == null || TextUtils.isEmpty(webBean.getTitle()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        if (savedInstanceState != null) {
            return;
        }
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        if (args.getParcelable(KEY_WEB_BEAN) == null) {
            WebBean webBean = args.getParcelable("webBean");
            String url = args.getString("web_url");
            if (webBean == null && !TextUtils.isEmpty(url)) {
                String title = args.getString("title");
                webBean = new WebBean(TYPE_WEB_PAGE, title, url);
                if (!args.containsKey(KEY_HTML_TITLE)) {
                    args.putBoolean(KEY_HTML_TITLE, TextUtils.isEmpty(title));
                }
            }
            if (webBean == null) {
                finish();
                return;
            }
            args.putParcelable(KEY_WEB_BEAN, webBean);
        }
        Object fragment = ARouter.getInstance().build("/main/UrlFragment").with(args).navigation(this);
        if (!(fragment instanceof Fragment)) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_url_container, (Fragment) fragment)
                .commit();
    }
}
