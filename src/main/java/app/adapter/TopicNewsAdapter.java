/*
 * RecyclerView adapter that lists topic news, showing each NewsItemBean's topic title in
 * item_topic_new_style rows. Rows alternate their selected state, and a tap is passed to
 * OnItemClickListener2. refreshItems either appends for a load-more or replaces the list, then
 * redraws everything. The context is captured in onCreateViewHolder and later used in
 * onBindViewHolder to resize rows by ratio.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.ui.ImageLoader;

import java.util.List;

public class TopicNewsAdapter extends RecyclerView.Adapter<TopicNewsAdapter.TopicViewHolder> {
    public List<NewsItemBean> items;

    public Context context;

    public TopicNewsAdapter(List<NewsItemBean> items) {
        this.items = items;
    }

    /**
     * When isMore is true, the items are added into the current list object itself, which must be
     * mutable. That object is the caller's list from the constructor or from the last replace, so
     * the caller's list grows too. When replacing, the new list is stored without copying.
     */
    public void refreshItems(boolean isMore, List<NewsItemBean> items) {
        if (isMore) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public OnItemClickListener2 listener;

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public OnItemClickListener2 getListener() {
        return listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(NewsItemBean bean);
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent at each creation so that onBindViewHolder can use
        // it for resizing.
        context = parent.getContext();
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_new_style, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        NewsItemBean itemBean = items.get(position);
        // An item without a topic bean clears the row's title and click listener, then returns.
        if (itemBean.getTopicBean() == null) {
            holder.contentText.setText(null);
            holder.rootView.setOnClickListener(null);
            return;
        }
        NewsTopicBean bean = itemBean.getTopicBean();
        // Even positions (0, 2, 4) are selected and odd ones are not, which gives the row layout
        // an alternating state.
        holder.rootLayout.setSelected(position % 2 == 0);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so a listener set after binding still
                // receives clicks.
                if (listener != null) {
                    listener.onItemClick(itemBean);
                }
            }
        });
        // This runs only for rows that have a topic bean, because rows without one have already
        // returned above.
        ImageLoader.getInstance().resizeByRatio(context, holder.rootLayout, 2, "16:9", 40);
        holder.contentText.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the root layout and the title text once when the holder is created, and keeps them for
     * every later bind.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public RelativeLayout rootLayout;

        public TextView contentText;


        public TopicViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            rootLayout = itemView.findViewById(R.id.root_view);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
