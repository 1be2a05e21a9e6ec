package divider;

import androidx.recyclerview.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

/** Per-position rules for the list dividers built by {@link ItemDecorationBuilder}. */
public final class DividerRule {

    private DividerRule() {
    }

    /** Decides, per item, whether it gets a divider. */
    public interface DividerFilter {
        boolean isDivider(int itemPosition, RecyclerView parent);
    }

    /** Decides, per item, whether its divider is hidden (an adapter usually answers). */
    public interface ItemSelectListener extends FlexibleDividerDecoration.VisibilityProvider {
    }
}
