/*
 * Builds on BaseAdapter: each row reads its bean through getItem, and taps go through
 * dispatchItemClick, which checks that a listener is set and that the position is in range. Only
 * the title is bound; the rest of the row's look comes from item_politic_question.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.module_politics.R;

import java.util.List;

/**
 * Rows of common questions (or letters): the title; a tap goes to the item click listener.
 */
public class QuestionAdapter extends BaseAdapter<PoliticContentBean, QuestionAdapter.Holder> {

    public QuestionAdapter(Context context, List<PoliticContentBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params are read correctly.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_politic_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PoliticContentBean bean = getItem(position);
        holder.tvTitle.setText(bean.getTitle());
        // The position is read at click time, not captured at bind, so a row that has moved
        // reports where it is now; NO_POSITION (-1) fails the bounds check in dispatchItemClick
        // and is dropped.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder.getAdapterPosition()));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_question_title);
        }
    }
}
