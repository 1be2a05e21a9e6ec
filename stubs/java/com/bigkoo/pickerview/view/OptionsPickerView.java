// Stand-in for Android-PickerView com.bigkoo.pickerview.view.OptionsPickerView (com.contrarywind:Android-PickerView, not
// served here): picks up to three linked levels with one list dialog per level, then reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        showLevel(options1Items, new int[3], 0);
    }

    private void showLevel(List<T> items, final int[] picked, final int level) {
        // With no items the listener fires at once with all-zero indexes and a null view, and no
        // dialog is shown; the library instead shows its wheel and reports only when the user
        // confirms.
        if (items == null || items.isEmpty()) {
            finish(picked, null);
            return;
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(labels, (d, which) -> {
            picked[level] = which;
            List<T> next = nextLevel(picked, level + 1);
            if (next == null || next.isEmpty()) {
                finish(picked, dialog.getListView());
            } else {
                showLevel(next, picked, level + 1);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        dialog = builder.show();
    }

    private List<T> nextLevel(int[] picked, int level) {
        if (level == 1 && options2Items != null && picked[0] < options2Items.size()) {
            return options2Items.get(picked[0]);
        }
        if (level == 2 && options3Items != null && picked[0] < options3Items.size()) {
            List<List<T>> cities = options3Items.get(picked[0]);
            if (cities != null && picked[1] < cities.size()) {
                return cities.get(picked[1]);
            }
        }
        return null;
    }

    private void finish(int[] picked, View v) {
        if (listener != null) {
            listener.onOptionsSelect(picked[0], picked[1], picked[2], v);
        }
    }
}
