/*
 * Binds a list of news items to the rows of an audio list in a RecyclerView, showing each item's
 * long title and highlighting the selected item. onCreateViewHolder inflates the row, and the
 * holder picks the icon selector for the current theme once. onBindViewHolder then sets the text,
 * the selected state and the click handling for each position. Row clicks go with their position
 * to the listener given to setItemClickListener, which needs to be set before rows are tapped.
 */
package ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.download.CountFormatUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioViewHolder> {
    /**
     * Held by reference, so callers change this list and then notify the adapter; a null list
     * shows no rows.
     */
    public List<NewsItemBean> items;
    public ItemClickListener itemClickListener;
    public Context context;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    public LayoutInflater inflater;

    public AudioListAdapter (Context context, List<NewsItemBean> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the arguments into the listener's (view, position) order; reached only from the row
     * click handlers set in onBindViewHolder.
     */
    private void notifyItemClicked (int pos, View view){
        itemClickListener.onClickListener(view,pos);
    }


    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        NewsItemBean data = items.get(position);
        // A null or empty title is written as "" explicitly, because a recycled holder would
        // otherwise keep the previous row's title.
        if (!TextUtils.isEmpty(data.getLongTitle())) {
            holder.nameText.setText(CountFormatUtils.formatText(data.getLongTitle()));
        } else {
            holder.nameText.setText("");
        }
        // Set on every bind so a recycled icon does not keep another item's selected drawable
        // state.
        holder.audioIcon.setSelected(data.isSelect());
        // Selected rows use color_theme_red; unselected rows are reset to the default title color
        // for the same recycling reason.
        if (data.isSelect()){
            if (!AppThemeInstance.getInstance().isBlueTheme()) {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            }
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_center_tit_22_dd));
        }

        // Replaced on each bind, so the click reports the position given to the latest bind of
        // this row.
        holder.itemView.setOnClickListener(view -> {
            notifyItemClicked(position, view);
        });
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View layout = inflater.inflate(R.layout.item_audio_pop_list, parent, false);
        return new AudioViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onClickListener(View view, int pos);
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public ImageView audioIcon;
        public TextView nameText;

        /**
         * The theme is read only when a holder is created, so its icon selector stays the same
         * across later rebinds.
         */
        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            audioIcon = itemView.findViewById(R.id.iv_audio_btn);
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                audioIcon.setImageResource(R.drawable.selector_item_audio_blue);
            } else {
                audioIcon.setImageResource(R.drawable.selector_item_audio);
            }
            nameText = itemView.findViewById(R.id.tv_audio_list_name);
        }
    }
}
