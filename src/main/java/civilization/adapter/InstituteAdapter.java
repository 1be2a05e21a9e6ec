/*
 * Shows InstituteBean names as single-choice rows in a RecyclerView and tracks one selected index
 * that starts at 0. Binding marks the row at selectedPosition as selected and shows its indicator
 * view. A tap only forwards the position to the registered listener, so the caller decides whether
 * to call setSelectedPosition, which redraws all rows. getSelectedInstitute reads the id and name
 * at the current index, so the list must be non-empty and the index in range when it is called.
 */
package civilization.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.dao.model.response.practice.InstituteBean;

import java.util.List;

public class InstituteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<InstituteBean> institutes;
    public OnInstituteClickListener listener;
    /**
     * An index into institutes, not an item id; setInstitutes does not reset or clamp it when it
     * swaps in a different list.
     */
    public int selectedPosition = 0;

    public InstituteAdapter(Context context,List<InstituteBean> institutes) {
        this.institutes = institutes;
        this.context = context;
    }

    public interface OnInstituteClickListener {
        void onItemClick(int position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * First is getPossessId and second is getInstituteName of the same element; with
     * selectedPosition 2 and a list of three, it reads the last entry, while a null list or an
     * index past the end makes List.get throw.
     */
    public Pair<String, String> getSelectedInstitute() {
        String id = institutes.get(selectedPosition).getPossessId();
        String name = institutes.get(selectedPosition).getInstituteName();
        return new Pair<>(id, name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return institutes == null ? 0 : institutes.size();
    }

    public void setInstitutes(List<InstituteBean> institutes){
        this.institutes = institutes;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnInstituteClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row because both the previously selected row and the new one need their
        // state redrawn.
        notifyDataSetChanged();
    }

    /**
     * The view argument is not read; with no listener set, a tap does nothing.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InstituteHolder instituteHolder = (InstituteHolder) holder;

        // 绑定数据
        instituteHolder.nameView.setText(String.valueOf(institutes.get(position).getInstituteName()));

        // 设置点击事件
        instituteHolder.itemView.setOnClickListener(view -> onItemClick(position, view));

    // 处理选中状态
    if (position == selectedPosition) {
        // The selected row marks its text as selected and shows the indicator; every other row
        // hides it.
        instituteHolder.nameView.setSelected(true);
        instituteHolder.getIndicator(instituteHolder).setVisibility(View.VISIBLE);
    } else {
        instituteHolder.nameView.setSelected(false);
        instituteHolder.getIndicator(instituteHolder).setVisibility(View.INVISIBLE);
    }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the view itself; every
        // row uses this one holder type.
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
        return new InstituteHolder(itemView);
    }

    public class InstituteHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        /**
         * Bind switches it between VISIBLE and INVISIBLE, so it keeps its layout space when hidden
         * and rows do not shift as the selection moves.
         */
        public View indicator;

        public InstituteHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_text_name);
            indicator = itemView.findViewById(R.id.indicator);
        }

        public View getIndicator(InstituteAdapter.InstituteHolder brands) {
            return indicator;
        }
    }
}
