/*
 * Builds RecyclerView item decorations whose look depends on the app theme's list style and
 * split-line setting from AppThemeInstance. createListDivider and createLineDivider choose a
 * variant. List style 2 gives spacing or a transparent gap instead of a visible line. Split line
 * "1" gives a thicker line in the card background colour. Other settings give a thin padded line
 * or a drawable. Several decorations subtract the adapter's header count so that header rows get
 * no spacing or divider.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import app.adapter.BaseVideoAdapter;
import app.adapter.NewsAtlasAdapter;
import app.adapter.TwentyFourHoursAdapter;

import decoration.ItemOffsetDecoration;
import app.download.AppContext;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import app.widget.DisplayUtils;

public class ListDividers {

    /**
     * Gives every content item a bottom gap of list_item_card_divider, and gives the first content
     * item a top gap as well, so cards are evenly spaced from the list's top edge. With one
     * header: position 0 maps to -1 and gets no gap; position 1 maps to 0 and gets top and bottom
     * gaps; position 2 maps to 1 and gets a bottom gap only.
     */
    public static RecyclerView.ItemDecoration createSectionDivider(final Context context) {
        return new ItemOffsetDecoration() {
            // Read once when the decoration is created, not on each layout pass.
            final int dividerSize = context.getResources()
                    .getDimensionPixelSize(R.dimen.list_item_card_divider);

            @Override
            public ItemOffsets getItemOffsets(int position, RecyclerView parent) {
                int adjustedPosition = position;
                // Only these three adapter types have their headers subtracted; any other adapter
                // is treated as having none.
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter instanceof BaseVideoAdapter) {
                    adjustedPosition -= ((BaseVideoAdapter) adapter).getHeaderCount();
                } else if (adapter instanceof NewsAtlasAdapter) {
                    adjustedPosition -= ((NewsAtlasAdapter) adapter).getHeaderCount();
                } else if (adapter instanceof TwentyFourHoursAdapter) {
                    adjustedPosition -= ((TwentyFourHoursAdapter) adapter).getHeaderCount();
                }
                MutableItemOffsets mutableItemOffsets = new MutableItemOffsets();
                if (adjustedPosition < 0) {
                    mutableItemOffsets.bottom = mutableItemOffsets.top = 0;
                } else {
                    if (adjustedPosition == 0) {
                        mutableItemOffsets.bottom = mutableItemOffsets.top = dividerSize;
                    } else {
                        mutableItemOffsets.top = 0;
                        mutableItemOffsets.bottom = dividerSize;
                    }
                }
                return mutableItemOffsets;
            }
        };
    }

    public static DividerDecoration createLineDivider(Context context) {
        final DividerDecoration [] itemDecoration = new DividerDecoration[1];
        // List style 2 uses a transparent divider drawn above each item, which acts as spacing.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            itemDecoration[0] = new DividerDecoration.Builder(AppContext.getContext())
                    .setHeight(R.dimen.list_item_card_divider)
                    .setColor(Color.TRANSPARENT)//要透明的颜色，（背景比如）
                    .setDrawTop(true)
                    .build();

        } else {
            // The colour is resolved from the passed context, while the builders are given
            // AppContext.
            @ColorInt int color = context.getResources().getColor(R.color.color_card_bg);
            // Split line "1" selects the thicker height with no padding; any other value selects
            // the thinner height with side padding.
            if ("1".equals(AppThemeInstance.getInstance().getAppTheme().getSplitLine())) {
                itemDecoration[0] = new DividerDecoration.Builder(AppContext.getContext())
                        .setHeight(R.dimen.lrecyclerview_divider_height_crude)
                        .setColor(color) // 中间线的颜色
                        .build();
            } else {
                itemDecoration[0] = new DividerDecoration.Builder(AppContext.getContext())
                        .setHeight(R.dimen.lrecyclerview_divider_height)
                        .setPadding(R.dimen.lrecyclerview_divider_padding)
                        .setColor(color)
                        .build();
            }
        }
        return itemDecoration[0];
    }

    /**
     * A dimen4-high line in the card background colour, also drawn after the last item. Example:
     * BaseVideoAdapter with 2 headers, so position 1 maps to -1 and is hidden, while position 2
     * maps to 0 and is shown.
     */
    public static RecyclerView.ItemDecoration createCardDivider(Context context) {
        @ColorInt int color = context.getResources().getColor(R.color.color_card_bg);
        return new HorizontalDividerItemDecoration.Builder(context).showLastDivider().sizeResId(R.dimen.dimen4).color(color).visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
            @Override
            public boolean shouldHideDivider(int position, RecyclerView parent) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                boolean isNormalType = false;
                // For adapters other than BaseVideoAdapter, no divider is ever hidden.
                if ((adapter instanceof BaseVideoAdapter)) {
                    isNormalType = position - ((BaseVideoAdapter) adapter).getHeaderCount() < 0;
                }
                return isNormalType;
            }
        }).build();
    }

    public static RecyclerView.ItemDecoration createWideCardDivider(Context context) {
        @ColorInt int color = context.getResources().getColor(R.color.color_card_bg);
        // A dimen0_5-high line with a 12dp margin, converted to pixels, at both ends.
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .margin((int) DisplayUtils.dpToPx(context, 12)) // 前后间距
                .color(color) // 中间线的颜色
                .build();
    }

    public static RecyclerView.ItemDecoration createListDivider(Context context) {
        // In list style 2 the list gets only spacing from createSectionDivider and no drawn line.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            return createSectionDivider(context);
        }
        @ColorInt int color = context.getResources().getColor(R.color.color_card_bg);
        // Split line "1" selects a coloured dimen4 line; otherwise the divider_news_list drawable
        // is used. Both variants hide dividers on BaseVideoAdapter header rows in the same way.
        if ("1".equals(AppThemeInstance.getInstance().getAppTheme().getSplitLine())) {
            return new HorizontalDividerItemDecoration.Builder(context).showLastDivider()
                    .sizeResId(R.dimen.dimen4)
                    .color(color) // 中间线的颜色
                    .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                        @Override
                        public boolean shouldHideDivider(int position, RecyclerView parent) {
                            RecyclerView.Adapter adapter = parent.getAdapter();
                            boolean isNormalType = false;
                            if ((adapter instanceof BaseVideoAdapter)) {
                                isNormalType = position - ((BaseVideoAdapter) adapter).getHeaderCount() < 0;
                            }
                            return isNormalType;
                        }
                    }).build();
        } else {
            return new HorizontalDividerItemDecoration.Builder(context).showLastDivider()
                    .drawable(R.drawable.divider_news_list)
                    .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                        @Override
                        public boolean shouldHideDivider(int position, RecyclerView parent) {
                            RecyclerView.Adapter adapter = parent.getAdapter();
                            boolean isNormalType = false;
                            if ((adapter instanceof BaseVideoAdapter)) {
                                isNormalType = position - ((BaseVideoAdapter) adapter).getHeaderCount() < 0;
                            }
                            return isNormalType;
                        }
                    }).build();
        }
    }
}
