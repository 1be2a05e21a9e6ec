package divider;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * The app's list-divider builder over the flexible-divider library's horizontal divider, with the
 * verb spellings the screens use (sizeRes == sizeResId, colorRes == colorResId, setFilter / itemListener ==
 * visibility rules, setSpacing == a transparent gap). Every verb returns this builder, so they chain freely.
 */
public final class ItemDecorationBuilder {

    private ItemDecorationBuilder() {
    }

    public static class ItemDecorationBuilderImpl extends HorizontalDividerItemDecoration.Builder {

        public ItemDecorationBuilderImpl(Context context) {
            super(context);
        }

        @Override
        public ItemDecorationBuilderImpl color(int color) {
            super.color(color);
            return this;
        }

        @Override
        public ItemDecorationBuilderImpl colorResId(@ColorRes int colorId) {
            super.colorResId(colorId);
            return this;
        }

        public ItemDecorationBuilderImpl colorRes(@ColorRes int colorId) {
            return colorResId(colorId);
        }

        @Override
        public ItemDecorationBuilderImpl size(int size) {
            super.size(size);
            return this;
        }

        @Override
        public ItemDecorationBuilderImpl sizeResId(@DimenRes int sizeId) {
            super.sizeResId(sizeId);
            return this;
        }

        public ItemDecorationBuilderImpl sizeRes(@DimenRes int sizeId) {
            return sizeResId(sizeId);
        }

        /** The divider's thickness from a dimension resource. */
        public ItemDecorationBuilderImpl setSize(@DimenRes int sizeId) {
            return sizeResId(sizeId);
        }

        /** A transparent gap of the given pixel size between items. */
        public ItemDecorationBuilderImpl setSpacing(int px) {
            super.color(android.graphics.Color.TRANSPARENT);
            super.size(px);
            return this;
        }

        /** A transparent gap of the given dimension between items. */
        public ItemDecorationBuilderImpl setSpacingRes(@DimenRes int sizeId) {
            super.spaceResId(sizeId);
            return this;
        }

        @Override
        public ItemDecorationBuilderImpl drawable(@DrawableRes int id) {
            super.drawable(id);
            return this;
        }

        public ItemDecorationBuilderImpl setDrawable(@DrawableRes int id) {
            return drawable(id);
        }

        @Override
        public ItemDecorationBuilderImpl margin(int leftMargin, int rightMargin) {
            super.margin(leftMargin, rightMargin);
            return this;
        }

        @Override
        public ItemDecorationBuilderImpl margin(int horizontalMargin) {
            super.margin(horizontalMargin);
            return this;
        }

        @Override
        public ItemDecorationBuilderImpl marginResId(@DimenRes int leftMarginId, @DimenRes int rightMarginId) {
            super.marginResId(leftMarginId, rightMarginId);
            return this;
        }

        @Override
        public ItemDecorationBuilderImpl marginResId(@DimenRes int horizontalMarginId) {
            super.marginResId(horizontalMarginId);
            return this;
        }

        public ItemDecorationBuilderImpl marginRes(@DimenRes int horizontalMarginId) {
            return marginResId(horizontalMarginId);
        }

        public ItemDecorationBuilderImpl marginRes(@DimenRes int leftMarginId, @DimenRes int rightMarginId) {
            return marginResId(leftMarginId, rightMarginId);
        }

        @Override
        public ItemDecorationBuilderImpl showLastDivider() {
            super.showLastDivider();
            return this;
        }

        @Override
        public ItemDecorationBuilderImpl showFirstDivider() {
            super.showFirstDivider();
            return this;
        }

        /** Draws each divider inside the bottom of its item instead of in a gap after it. */
        public ItemDecorationBuilderImpl positionInsideItem() {
            super.positionInsideItem(true);
            return this;
        }

        @Override
        public ItemDecorationBuilderImpl visibilityProvider(FlexibleDividerDecoration.VisibilityProvider provider) {
            super.visibilityProvider(provider);
            return this;
        }

        /** Only the items the filter accepts get a divider. */
        public ItemDecorationBuilderImpl setFilter(final DividerRule.DividerFilter filter) {
            return visibilityProvider((position, parent) -> !filter.isDivider(position, parent));
        }

        public ItemDecorationBuilderImpl itemListener(DividerRule.ItemSelectListener listener) {
            return visibilityProvider(listener);
        }

        public ItemDecorationBuilderImpl itemSelectListener(DividerRule.ItemSelectListener listener) {
            return visibilityProvider(listener);
        }
    }

    /** Same builder under its shorter name. */
    public static class Builder extends ItemDecorationBuilderImpl {
        public Builder(Context context) {
            super(context);
        }
    }
}
