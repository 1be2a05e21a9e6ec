/*
 * Base class for the live grid headers. Subclasses decide what each card shows and what a tap does
 * through titleOf, subtitleOf and open. A subclass refills the header by calling clearSections,
 * then addSection once per section in display order, then updateVisibility. Each non-empty section
 * adds two children, a bold label and a row of fixed-width cards that scrolls sideways. The header
 * therefore has no children exactly when every section was empty, and it is then hidden.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Header of a live channel grid: sections (on air, previews, recommended) that each show their
 * lives as a row of cards scrolling sideways; a tap on a card opens that live. Sections without
 * lives are left out.
 */
abstract class LiveSectionHeader<T> extends LinearLayout {

    LiveSectionHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12dp on both sides, none at the top and 4dp at the bottom.
        int pad = dp(12);
        setPadding(pad, 0, pad, dp(4));
    }

    /**
     * dp to pixels, rounded; dp(160) at density 2 gives a 320 px card width.
     */
    int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Text of a card's first line.
     */
    abstract String titleOf(T item);

    /**
     * Text of a card's second line, which is smaller and grey.
     */
    abstract String subtitleOf(T item);

    /**
     * Called with the item whose card was tapped.
     */
    abstract void open(T item);

    void addSection(String name, List<T> items) {
        // For a null or empty list nothing is added, not even the label.
        if (items == null || items.isEmpty()) {
            return;
        }
        TextView label = new TextView(getContext());
        label.setText(name);
        label.setTextSize(16);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextColor(0xFF222222);
        label.setPadding(0, dp(12), 0, dp(8));
        addView(label);
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Cards keep the order of the list.
        for (final T item : items) {
            LinearLayout card = new LinearLayout(getContext());
            card.setOrientation(VERTICAL);
            card.setBackgroundColor(0xFFF5F5F5);
            card.setPadding(dp(10), dp(8), dp(10), dp(8));
            TextView title = new TextView(getContext());
            title.setText(titleOf(item));
            title.setTextColor(Color.BLACK);
            // A card title is cut after two lines.
            title.setMaxLines(2);
            card.addView(title);
            TextView subtitle = new TextView(getContext());
            subtitle.setText(subtitleOf(item));
            subtitle.setTextColor(0xFF999999);
            subtitle.setTextSize(12);
            card.addView(subtitle);
            // Each listener captures its own item.
            card.setOnClickListener(v -> open(item));
            // A fixed 160dp width keeps every card the same width; the height follows the content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(160), LayoutParams.WRAP_CONTENT);
            lp.rightMargin = dp(8);
            row.addView(card, lp);
        }
        scroll.addView(row);
        addView(scroll);
    }

    /**
     * Removes the labels and rows of every section.
     */
    void clearSections() {
        removeAllViews();
    }

    void updateVisibility() {
        // GONE, so a header with no sections takes no space in the grid.
        setVisibility(getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
