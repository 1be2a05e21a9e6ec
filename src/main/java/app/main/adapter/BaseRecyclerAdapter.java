/*
 * Shows a List in a RecyclerView, holding the list by reference and leaving layout, holder
 * creation and binding to subclasses. onCreateViewHolder inflates getLayoutResId() with the stored
 * context and passes the view to createViewHolder. onBindViewHolder calls bindItem and then
 * attaches a click listener that runs the onItemSelected hook first and the optional
 * OnItemClickListener2 second. Each change to the list notifies the whole data set.
 */
package app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;
    public List<T> items;
    public OnItemClickListener2<T> itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Clears the list in place, so a list the caller passed in is emptied as well; when the list
     * is null nothing is cleared and no notify is sent.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView asks for no bindings.
        return items == null ? 0 : items.size();

    }

    /**
     * Throws for a null list or an index outside 0..size-1; the full rebind gives visible rows
     * listeners that carry their new positions.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener2<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        // The click listener keeps the position from this bind and reads items again on each
        // click, so every list change has to be followed by a notify.
        bindItem(holder, items.get(position), position);
        // 创建子item点击事件处理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把点击处理转发给子类
                onItemSelected(holder,position, items.get(position));
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, items.get(position));
                }
            }
        });

    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return createViewHolder(view);
    }

    /**
     * 子item点击事件
     */
    public void onItemSelected(VH holder, int position, T item) {
        // 需要自定义操作的子类重写该方法
    }

    public abstract void bindItem(@NonNull VH holder, T item, int position);

    public abstract VH createViewHolder(View view);

    public abstract int getLayoutResId();


    public interface OnItemClickListener2<T> {
        void onItemClick(int position, T item);
    }

}
