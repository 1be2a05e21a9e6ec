/*
 * Keeps its own list of QaDetailBean entries, filled only through refreshData, and binds each one
 * into item_politic_qa. A row shows the asker, the time and the question. The reply block is shown
 * and filled only when the reply content is non-empty. Every refreshData call redraws the whole
 * list.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.politics.QaDetailBean;
import com.dravator.module_politics.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a politics Q&A thread (PoliticDetailActivity): who asked what and when, and the
 * unit's reply when there is one.
 */
public class TopicViewModel extends RecyclerView.Adapter<TopicViewModel.Holder> {
    public final Context context;
    /**
     * The list is final and owned here; refreshData copies callers' elements in with addAll, so
     * later changes to the caller's list do not reach the adapter.
     */
    public final List<QaDetailBean> list = new ArrayList<>();

    public TopicViewModel(Context context) {
        this.context = context;
    }

    /**
     * refresh replaces the entries with the new list; otherwise the list is appended.
     */
    public void refreshData(boolean refresh, List<QaDetailBean> data) {
        // With refresh true and null data the list ends up empty; with refresh false and null data
        // nothing changes, but the list is still redrawn.
        if (refresh) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_politic_qa, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QaDetailBean bean = list.get(position);
        holder.tvUser.setText(bean.getUserName());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvContent.setText(bean.getContent());
        // Only the reply content decides whether a reply exists: a reply unit or time without
        // content is not shown.
        boolean replied = !TextUtils.isEmpty(bean.getReplyContent());
        holder.llReply.setVisibility(replied ? View.VISIBLE : View.GONE);
        // With no reply the reply texts are not cleared, but the block holding them is gone, so
        // any values left from a recycled row stay out of sight.
        if (replied) {
            holder.tvReplyUnit.setText(bean.getReplyUnit());
            holder.tvReplyTime.setText(bean.getReplyTime());
            holder.tvReplyContent.setText(bean.getReplyContent());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the seven views once when a row is inflated, so binds do not call findViewById
     * again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tvUser;
        public final TextView tvTime;
        public final TextView tvContent;
        public final View llReply;
        public final TextView tvReplyUnit;
        public final TextView tvReplyTime;
        public final TextView tvReplyContent;

        public Holder(View itemView) {
            super(itemView);
            tvUser = itemView.findViewById(R.id.tv_qa_user);
            tvTime = itemView.findViewById(R.id.tv_qa_time);
            tvContent = itemView.findViewById(R.id.tv_qa_content);
            llReply = itemView.findViewById(R.id.ll_qa_reply);
            tvReplyUnit = itemView.findViewById(R.id.tv_qa_reply_unit);
            tvReplyTime = itemView.findViewById(R.id.tv_qa_reply_time);
            tvReplyContent = itemView.findViewById(R.id.tv_qa_reply_content);
        }
    }
}
