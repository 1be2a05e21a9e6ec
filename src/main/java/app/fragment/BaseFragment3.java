package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import javax.inject.Inject;

import app.ui.StatusBarUtils;
import app.ui.empty.BaseEmptyView;
import emptyload.EmptyLoadView;
import mvp.BasePresenter3;

/**
 * A page fragment: the subclass's binding sits in the content area of a chrome made of a status
 * bar spacer, a title bar with its divider, and a header and a footer area above and below the
 * content. The loading/empty/error states cover the content area only. mPresenter is injected by
 * the app component and destroyed with the fragment.
 */
public abstract class BaseFragment3<VB extends ViewBinding, P extends BasePresenter3> extends BaseFragment2<VB> {

    @Inject
    public P mPresenter;

    public View pageView;
    public View statusView;
    public TitleBar titleBar;
    public View titleDivider;
    public View headerView;
    public View footerView;
    public EmptyLoadView emptyLayoutHelper;

    @Override
    public View initContentView() {
        pageView = LayoutInflater.from(context).inflate(R.layout.fragment_base_page, null, false);
        statusView = pageView.findViewById(R.id.page_status_view);
        statusView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        titleBar = pageView.findViewById(R.id.page_title_bar);
        titleDivider = pageView.findViewById(R.id.page_title_divider);
        headerView = pageView.findViewById(R.id.page_header_view);
        footerView = pageView.findViewById(R.id.page_footer_view);
        FrameLayout content = pageView.findViewById(R.id.page_content);
        content.addView(binding.getRoot());
        emptyLayoutHelper = EmptyLoadView.builder().wrap(binding.getRoot())
                .retryListener(new BaseEmptyView.EmptyRetryListener() {
                    @Override
                    public void onRetry(View view) {
                        onClickEmptyLayout();
                    }
                }).build();
        return pageView;
    }

    /** Looks in the whole page, so the chrome's views are found as well as the binding's. */
    @Override
    public <T extends View> T findViewById(int id) {
        return pageView != null ? pageView.findViewById(id) : super.findViewById(id);
    }

    /** Called when the user taps the empty or error state to try again. */
    public void onClickEmptyLayout() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
