/*
 * Base fragment for hosted pages. It records when it was attached, keeps the attaching activity
 * and context, and runs ARouter injection on create. It reports page resume and view destruction
 * to the statistics manager, keyed by the fragment's hashCode. It also offers a soft keyboard
 * toggle and default paging values, and its onBackPressed returns false so the host handles back.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import app.fragment.BackPressListener;

import app.statistics.StatisticsManager;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseFragment2 extends PageHost implements BackPressListener {

    public final String TAG = getClass().getName();

    public long enterTime;

    public Activity activity;
    public Context context;

    /**
     * Defaults for paged requests: the first page is 1 and each page holds 10 items.
     */
    public int pageNumber = 1;
    public int pageSize = 10;
    public boolean viewCreated;

    /**
     * Showing with no focused view falls back to a forced toggle, because showSoftInput needs a
     * target view. Hiding needs the focused view's window token, so it does nothing when nothing
     * has focus.
     */
    public void toggleSoftInput(boolean on) {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (on) {
            if (getActivity().getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getActivity().getCurrentFocus(), 0);
            }
        } else {
            if (getActivity().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enterTime = System.currentTimeMillis();
        activity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter fills this fragment's injected fields here, before any subclass code that runs
        // after super.onCreate reads them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same hashCode is passed on resume, so the statistics manager can pair both calls
        // with one page instance.
        StatisticsManager.getInstance().onPageDestroy(hashCode());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the activity reference is cleared here; context keeps the value set in onAttach.
        activity = null;
    }


    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        StatisticsManager.getInstance().onPageResume(hashCode());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }
}
