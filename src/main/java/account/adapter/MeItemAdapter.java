/*
 * Shows a list of MeItemBean rows, each inflated from item_me_function, and forwards row taps to
 * one optional listener. The list passed to the constructor is kept and used as it is. addData
 * therefore grows that same list, and notifyItemRangeInserted redraws only the new rows.
 */
package account.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The function rows of the "Me" tab: an icon (item_pic, 0 for none) and a label (item_txt).
 */
public class MeItemAdapter extends RecyclerView.Adapter<MeItemAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position, Object item, View view);
    }

    public final Activity activity;
    public final List<MeItemBean> data;
    public OnItemClickListener onItemClickListener;

    public MeItemAdapter(Activity activity, ArrayList<MeItemBean> data) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount, onBindViewHolder and addData never
        // meet null.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<MeItemBean> getData() {
        return data;
    }

    /** Appends entries after the ones shown. */
    public void addData(List<MeItemBean> items) {
        // With nothing to insert it returns early, so no zero-length range is announced.
        if (items == null || items.isEmpty()) {
            return;
        }
        // The old size is the index of the first new row. With 3 rows shown and 2 added, rows 3
        // and 4 are announced as inserted.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_me_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MeItemBean item = data.get(position);
        holder.tvName.setText(item.item_txt);
        // An icon of 0 means no drawable resource. The icon is then cleared and collapsed, so a
        // recycled holder does not keep the previous row's icon.
        if (item.item_pic != 0) {
            holder.ivIcon.setImageResource(item.item_pic);
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivIcon.setImageDrawable(null);
            holder.ivIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, because rows may have
            // moved since. NO_POSITION means the holder is no longer in the adapter, so the tap is
            // dropped.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos, data.get(pos), v);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_me_function_icon);
            tvName = itemView.findViewById(R.id.tv_me_function_name);
        }
    }
}
