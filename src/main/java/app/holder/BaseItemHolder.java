package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.List;

/**
 * Binds one view type of a MultiItemAdapter. MultiItemAdapter creates one instance per item key
 * through the constructor that takes the adapter, and caches it.
 *
 * @param <A> the adapter that owns this holder
 * @param <K> the view holder type
 * @param <T> the item type
 */
public abstract class BaseItemHolder<A extends RecyclerView.Adapter, K extends XYBaseViewHolder, T> {
    private final A adapter;

    public BaseItemHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void bindData(K holder, T item, int position);

    /**
     * Partial rebind; by default the whole item is bound again.
     */
    public void bindDataPayloads(K holder, T item, int position, List<Object> payloads) {
        bindData(holder, item, position);
    }

    /**
     * Horizontal strips scroll their inner list by this offset; others ignore it.
     */
    public void setScrollHor(int offset) {
    }

    /**
     * Video rows place their play button; others ignore it.
     */
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
    }
}
