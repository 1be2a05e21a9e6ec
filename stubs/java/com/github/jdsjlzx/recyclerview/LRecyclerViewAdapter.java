// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x, JitPack): wraps an adapter with the refresh
// header (position 0), header views, the wrapped items and the load-more footer, and maps positions between them.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps positions across the refresh header at 0, the header views, the wrapped items and at most
 * one footer, as the library's adapter does, but it has no item click or long-click listeners,
 * which the library's adapter attaches to item views when it binds them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER_VIEW = 10001;
    private static final int HEADER_INIT_INDEX = 10002;

    private final RecyclerView.Adapter mInnerAdapter;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrayList<View> mFooterViews = new ArrayList<>();
    private IRefreshHeader mRefreshHeader;
    private View mEmptyRefreshHeader;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private int offset() {
        return getHeaderViewsCount() + 1;
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
        notifyItemChanged(0);
    }

    public void addHeaderView(View view) {
        if (view == null) throw new RuntimeException("header is null");
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        mHeaderViews.remove(view);
        notifyDataSetChanged();
    }

    public ArrayList<View> getHeaderViews() {
        return mHeaderViews;
    }

    public void addFooterView(View view) {
        if (view == null) throw new RuntimeException("footer is null");
        if (getFooterViewsCount() > 0) removeFooterView();
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    /** Removes the footer (the load-more row). */
    public void removeFooterView() {
        if (getFooterViewsCount() > 0) {
            mFooterViews.clear();
            notifyDataSetChanged();
        }
    }

    public View getFooterView() {
        return getFooterViewsCount() > 0 ? mFooterViews.get(0) : null;
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public boolean isRefreshHeader(int position) {
        return position == 0;
    }

    public boolean isHeader(int position) {
        return position >= 1 && position < mHeaderViews.size() + 1;
    }

    public boolean isFooter(int position) {
        int lastPosition = getItemCount() - getFooterViewsCount();
        return getFooterViewsCount() > 0 && position >= lastPosition;
    }

    /**
     * isCallback true: maps a position of this adapter to the wrapped adapter's position (-1 for header/footer rows);
     * false: maps a wrapped adapter's position to this adapter's position.
     */
    public int getAdapterPosition(boolean isCallback, int position) {
        if (isCallback) {
            int adjPosition = position - offset();
            if (adjPosition >= 0 && adjPosition < mInnerAdapter.getItemCount()) {
                return adjPosition;
            }
            return -1;
        }
        return position + offset();
    }

    @Override
    public int getItemCount() {
        return offset() + mInnerAdapter.getItemCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) return TYPE_REFRESH_HEADER;
        if (isHeader(position)) return HEADER_INIT_INDEX + position - 1;
        int adjPosition = position - offset();
        if (adjPosition < mInnerAdapter.getItemCount()) return mInnerAdapter.getItemViewType(adjPosition);
        return TYPE_FOOTER_VIEW;
    }

    @Override
    public long getItemId(int position) {
        int adjPosition = position - offset();
        if (adjPosition >= 0 && adjPosition < mInnerAdapter.getItemCount()) return mInnerAdapter.getItemId(adjPosition);
        return RecyclerView.NO_ID;
    }

    private boolean isOwnType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER_VIEW
                || (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            View v = mRefreshHeader != null ? mRefreshHeader.getHeaderView() : emptyHeader(parent);
            return new ViewHolder(detach(v));
        }
        if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
            return new ViewHolder(detach(mHeaderViews.get(viewType - HEADER_INIT_INDEX)));
        }
        if (viewType == TYPE_FOOTER_VIEW && getFooterViewsCount() > 0) {
            return new ViewHolder(detach(mFooterViews.get(0)));
        }
        return mInnerAdapter.createViewHolder(parent, viewType);
    }

    private View emptyHeader(ViewGroup parent) {
        if (mEmptyRefreshHeader == null) {
            mEmptyRefreshHeader = new View(parent.getContext());
            mEmptyRefreshHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        return mEmptyRefreshHeader;
    }

    private static View detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        return v;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int adjPosition = position - offset();
        if (adjPosition >= 0 && adjPosition < mInnerAdapter.getItemCount() && !isOwnType(holder.getItemViewType())) {
            mInnerAdapter.bindViewHolder(holder, adjPosition);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Drops the payloads and rebinds the whole item, unlike the library's adapter, which
        // passes non-empty payloads to the wrapped adapter's partial bind.
        onBindViewHolder(holder, position);
    }

    /** Lets holders of the wrapped adapter report their own (unshifted) binding adapter position. */
    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        if (adapter == this) return localPosition;
        if (adapter == mInnerAdapter) return getAdapterPosition(true, localPosition);
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position) || isRefreshHeader(position)) {
                        return gridManager.getSpanCount();
                    }
                    return inner != null ? inner.getSpanSize(position - offset()) : 1;
                }
            });
        }
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                && (isHeader(position) || isRefreshHeader(position) || isFooter(position))) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
        if (!isOwnType(holder.getItemViewType())) mInnerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) mInnerAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) mInnerAdapter.onViewRecycled(holder);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
