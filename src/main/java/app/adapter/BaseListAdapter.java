/*
 * Base RecyclerView adapter over a caller-supplied list, with one layout for every row: subclasses
 * give the layout id, build the holder from the inflated view and fill it in bindItem. The adapter
 * keeps the caller's list reference, so addItem, removeItem and clearItems change that same list,
 * and a notify call follows each change. A row click runs onItemBound and then the optional
 * listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @Description: 基于recycleview基类
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener2<T> {
        void onItemClick(int position, T item);
    }

    public Context context;
    public List<T> items;

    public OnItemClickListener2<T> itemClickListener;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItem(T t) {
        items.add(t);
        // The new item sits at the last index: a list of 2 grows to 3, and index 2 is reported as
        // inserted.
        notifyItemRangeInserted(items.size() - 1, 1);
    }

    public void removeItem(int pos) {
        items.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so after setItems(null) no rows are shown.
        return items == null ? 0 : items.size();
    }

    /**
     * 清除数据
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row inflates getLayoutId(), using parent only for its layout
        // params.
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    public abstract VH createViewHolder(View view);

    public void onItemBound(VH holder, int position, T item) {

    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, items.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemBound(holder, position, items.get(position));
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    public abstract int getLayoutId();

    public abstract void bindItem(@NonNull VH holder, T item, int pos);

    public void setOnItemClickListener(OnItemClickListener2<T> listener2) {
        this.itemClickListener = listener2;
    }
}
