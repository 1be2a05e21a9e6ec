/*
 * A search screen whose keyword field drives a single action button. When the field is empty, the
 * button reads cancel and a click closes the screen. Otherwise it reads search, and a click shows
 * a SubscribeListFragment for the typed text in fl_content. The button's current label is the only
 * state that decides which action runs, and the text watcher set up in initViews keeps it in step
 * with the field. The keyboard search action and the Enter key call the same search.
 */
package com.dravator.basic.civilization.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.fragment.SubscribeListFragment;
import com.dravator.basic.core.base.BaseActivity;

import app.download.AppContext;

@Route(path = "/civilization/SearchBaseSubsActivity")
public class SearchBaseSubsActivity extends BaseActivity {

    @BindView(R.id.searchkey)
    public EditText etSearchkey;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.tv_search)
    public TextView tvSearch;

    @Override
    public int getContentView() {
        return R.layout.activity_search_subs;
    }

    @Override
    public void initViews() {
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including setText("") from the clear icon. So clearing
                // the field also hides the icon and switches the button back to cancel.
                if (TextUtils.isEmpty(editable)) {
                    tvSearch.setText(AppContext.getString(R.string.cancel));
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setText(AppContext.getString(R.string.search));
                }
            }
        });


        etSearchkey.setHint(getString(com.dravator.basic.civilization.R.string.search_key));

        etSearchkey.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }


    /**
     * Returning true consumes the action. For key events only ACTION_UP searches; the DOWN event
     * is consumed without searching, so one Enter press triggers one search.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Soft keyboards may send the search action without a key event
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            search();
            return true;
        }
        return false;
    }


    /**
     * There is no empty check here: the keyword is passed as typed, even when empty. Each call
     * replaces whatever fragment was in fl_content.
     */
    public final void search() {
        replaceFragment(R.id.fl_content, SubscribeListFragment.newInstance(etSearchkey.getText().toString()));
    }

    @Override
    public String getTitleText() {
        return null;
    }


    @OnClick({R.id.iv_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_clear) {
            etSearchkey.setText("");
        } else if (view.getId() == R.id.tv_search) {
            // Compares the displayed label with the string resources. If the label matches
            // neither, the click does nothing.
            if (tvSearch.getText().toString().equals(AppContext.getString(R.string.cancel))) {
                finish();
            } else if (tvSearch.getText().toString().equals(AppContext.getString(R.string.search))) {
                search();
            }
        }
    }
}
