/*
 * Lists items of any type in rows that are all inflated from item_media_change. Only
 * MediaIdListBean items get their name, avatar and selection mark bound; rows for other item types
 * keep what the layout or a recycled holder already shows. setData either replaces or extends
 * dataList and then redraws everything. Taps go to one optional listener along with the tapped
 * item.
 */
package account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the media accounts a user may act for. Item style STYLE_CHANGE_MEDIA (501) is the row
 * of the "switch media" popup: avatar, name, and a mark on the selected account (select == 1).
 */
public class MediaListAdapter<T> extends RecyclerView.Adapter<MediaListAdapter.Holder> {

    /**
     * Default value of itemStyle, and so the view type every row reports unless setItemStyle
     * changes it.
     */
    public static final int STYLE_CHANGE_MEDIA = 501;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item, View view);
    }

    public final Context context;
    public final List<T> dataList = new ArrayList<>();
    public int itemStyle = STYLE_CHANGE_MEDIA;
    public OnItemClickListener<T> onItemClickListener;

    public MediaListAdapter(Context context) {
        this.context = context;
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    /** refresh replaces the list; otherwise the items are appended. */
    public void setData(boolean refresh, List<T> data) {
        if (refresh) {
            // Clearing first makes this call a replace; without refresh the new items follow the
            // old ones.
            dataList.clear();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        // A full redraw covers both cases, since a replace can change every row.
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one holder pool.
        return itemStyle;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_media_change, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = dataList.get(position);
        if (item instanceof MediaIdListBean) {
            MediaIdListBean bean = (MediaIdListBean) item;
            holder.name.setText(bean.getName());
            // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not a
            // row is selected. A select value of 1 both shows the mark and marks the name as
            // selected.
            holder.check.setVisibility(bean.getSelect() == 1 ? View.VISIBLE : View.INVISIBLE);
            holder.name.setSelected(bean.getSelect() == 1);
            // circleCropTransform draws the avatar as a circle. Glide ties the request to the
            // ImageView, so a recycled holder shows the new avatar in place of the old one.
            Glide.with(context).load(bean.getHeadimg()).apply(RequestOptions.circleCropTransform()).into(holder.head);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, and NO_POSITION drops taps on a row that is being
            // removed.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos, dataList.get(pos), v);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView head;
        public final TextView name;
        public final ImageView check;

        public Holder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_media_head);
            name = itemView.findViewById(R.id.tv_media_name);
            check = itemView.findViewById(R.id.iv_media_check);
        }
    }
}
