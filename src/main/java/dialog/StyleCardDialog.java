/*
 * Fills the style_card_list container of its layout with one text row per NewsItemBean in the
 * "contentList" parcelable argument list. BaseDialog inflates the layout and calls initWidget once
 * the view exists. A tapped row opens that item's url through AppNavigator and dismisses the
 * dialog. When the container or the argument is missing, the layout shows with no rows.
 */
package dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;

import navigation.AppNavigator;

/**
 * Lists the items of a style card ("contentList" argument); a tapped item opens its page.
 */
public class StyleCardDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_style_card;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        // BaseDialog.findViewById searches the root view set in onCreateView; here that is the
        // body, since no header layout is given.
        LinearLayout list = findViewById(R.id.style_card_list);
        ArrayList<NewsItemBean> items = getArguments() == null ? null
                : getArguments().getParcelableArrayList("contentList");
        if (list == null || items == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        for (NewsItemBean item : items) {
            TextView title = new TextView(list.getContext());
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setPadding(0, padding, 0, padding);
            title.setOnClickListener((View v) -> {
                AppNavigator.openUrl(v.getContext(), item.getUrl());
                // Dismissing without the state check means the dialog still closes when state is
                // already saved once navigation has started.
                dismissAllowingStateLoss();
            });
            list.addView(title);
        }
    }

    public void showDialog(FragmentManager manager) {
        // A fixed tag; BaseDialog.show(FragmentManager) would use the class name instead.
        show(manager, "StyleCardDialog");
    }
}
