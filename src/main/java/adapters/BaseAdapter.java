package adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of beans with an item click listener.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Context context;
    public List<T> list;
    public OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list != null ? list : new ArrayList<>();
    }

    public void setData(List<T> list) {
        this.list = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Sends a click on the row at position to the listener, if one is set. */
    public void dispatchItemClick(int position) {
        if (onItemClickListener != null && position >= 0 && position < list.size()) {
            onItemClickListener.onItemClick(position, list.get(position));
        }
    }

    public abstract static class OnItemClickListener<T> {
        public abstract void onItemClick(int position, T bean);
    }
}
