/*
 * Flattens a list of month groups into one RecyclerView: each group takes one header position,
 * followed by one position per child. locate maps an adapter position back to a {group, child}
 * pair by walking the groups in order. Headers show the group's month; child rows are bound by the
 * subclass in convertChild, and getChildLayout chooses their layout. Counts are recomputed from
 * groupList on every call, and the adapter never notifies itself, so callers that change groupList
 * must notify it.
 */
package account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import app.holder.GroupViewHolder;

/**
 * Records grouped by month: each group shows a month header row followed by its record rows.
 * Subclasses bind the record rows in convertChild.
 */
public abstract class MonthGroupAdapter<T> extends RecyclerView.Adapter<GroupViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CHILD = 1;

    public Context context;
    public List<GoldListMonthBean<T>> groupList = new ArrayList<>();

    public MonthGroupAdapter(Context context) {
        this.context = context;
    }

    public int getChildLayout(int type) {
        return R.layout.item_cash_child;
    }

    public abstract void convertChild(GroupViewHolder holder, int groupPosition, int childPosition);

    /**
     * A null child list counts as 0, so a group with no records still shows its header.
     */
    private int childCount(int group) {
        List<T> list = groupList.get(group).getList();
        return list == null ? 0 : list.size();
    }

    /** {group, child} of an adapter position; child is -1 for the group's header. */
    private int[] locate(int position) {
        // Example: groups with 2 and 1 children map to position 0 header of group 0, positions 1
        // to 2 its children, 3 header of group 1 and 4 its child. For position 4 the walk goes 4,
        // then 3 minus 2 leaves 1, then 0 inside group 1, which gives {1, 0}.
        for (int g = 0; g < groupList.size(); g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            int n = childCount(g);
            if (position < n) {
                return new int[]{g, position};
            }
            position -= n;
        }
        // Reached only for a position at or beyond getItemCount.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        // Each group adds one header plus its children; the walk is linear in the number of
        // groups.
        int count = 0;
        for (int g = 0; g < groupList.size(); g++) {
            count += 1 + childCount(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_CHILD;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_CHILD reaches getChildLayout here, since getItemViewType gives no other type
        // for child rows.
        int layout = viewType == TYPE_HEADER ? R.layout.item_month_group_header : getChildLayout(viewType);
        return new GroupViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            holder.setTextOrHide(R.id.tv_month, groupList.get(at[0]).getMonth());
        } else {
            convertChild(holder, at[0], at[1]);
        }
    }
}
