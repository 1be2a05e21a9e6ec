/*
 * Backs an expandable list whose groups and child entries come from an AuthGroupListBean, and lets
 * the user tick children to build a selection. Child rows show a label, a divider and a selected
 * icon whose state is worked out again on every bind by comparing ids against selectedGroups.
 * Clicking a row adds or removes that child and flips the icon. Group rows show a name and an
 * arrow, and each arrow ImageView is kept per group position in indicatorViews so that
 * updateGroupIndicator can swap its drawable. Callers read the result through getSelectedGroups.
 */
package tallavo.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.DisplayUtils;

import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;

public class GroupExpandableListAdapter extends BaseExpandableListAdapter {
    public static final String TAG = "GroupExpandableListAdapter";
    /**
     * Must be non-null with a non-null list, because every count and lookup reads through it
     * without null checks.
     */
    public AuthGroupListBean groupList;
    /**
     * Maps a group position to the arrow view last bound for it; recycled rows mean one ImageView
     * can sit under several positions at once.
     */
    public SparseArray<ImageView> indicatorViews;
    /**
     * Membership is decided by getId() equality, not object identity, so a bean from another
     * source with the same id counts as selected.
     */
    public ArrayList<MediaInfoGroupsBean> selectedGroups = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so changes made by the caller show on the next
     * bind.
     */
    public ArrayList<MediaInfoGroupsBean> getSelectedGroups() {
        return selectedGroups;
    }

    public void setSelectedGroups(ArrayList<MediaInfoGroupsBean> selectedGroups) {
        // Null becomes an empty list so the loops in getChildView never meet null;
        // notifyDataSetChanged then rebinds rows so the icons match the new selection.
        this.selectedGroups = selectedGroups == null ? new ArrayList<>() : selectedGroups;
        notifyDataSetChanged();
    }

    public GroupExpandableListAdapter(AuthGroupListBean groupList) {
        this.groupList = groupList;
        indicatorViews = new SparseArray<>();
    }

    // 通过group获取对应的child
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child's name String, not the bean; getGroup likewise returns only the group
        // name.
        return groupList.getList().get(groupPosition).getGroups().get(childPosition).getName();
    }

    // child的ID
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    // child显示在界面上的View（Widget）
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // New rows inflate the layout and cache their view lookups in a holder on the tag;
        // recycled rows get that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_child, parent, false);
            holder = new ChildViewHolder();
            holder.label = convertView.findViewById(R.id.label_expand_child);
            holder.childItem = convertView.findViewById(R.id.child_item);
            holder.selectedIcon = convertView.findViewById(R.id.iv_selected);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The first child's divider spans the full width, and later children indent it 23dp on the
        // left and 15dp on the right. Both branches set the margins because a recycled row may
        // still carry the other case's values.
        if (childPosition == 0) {
            //设置divider的左右margin设置为0
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.divider.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            holder.divider.setLayoutParams(layoutParams);
        } else {
            //设置divider的左右margin
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.divider.getLayoutParams();
            layoutParams.leftMargin = DisplayUtils.dp2px(23.0F);
            layoutParams.rightMargin = DisplayUtils.dp2px(15.0F);
            holder.divider.setLayoutParams(layoutParams);
        }
        // Cleared first because a recycled row may still show an earlier child's tick; it is then
        // set if any entry in selectedGroups has this child's id.
        holder.selectedIcon.setSelected(false);
        for (MediaInfoGroupsBean groupsBean : selectedGroups) {
            if (groupsBean.getId().equals(groupList.getList().get(groupPosition).getGroups().get(childPosition).getId())) {
                holder.selectedIcon.setSelected(true);
                break;
            }
        }
        // Replaced on every bind so the lambda captures this row's current holder and positions
        // instead of those of the row it was recycled from.
        holder.childItem.setOnClickListener(
                v -> toggleChildSelection(holder, groupPosition, childPosition, v));
        holder.label.setText(groupList.getList().get(groupPosition).getGroups().get(childPosition).getName());
        return convertView;
    }


    //切换选中状态
    private void toggleChildSelection(ChildViewHolder holder, int groupPosition, final int childPosition, View v) {
        // The icon's current state picks the direction. A ticked icon removes the first entry with
        // this child's id; otherwise the bean is added unless an entry with that id is already
        // present. The icon is flipped afterwards in both cases.
        if (holder.selectedIcon.isSelected()) {
            for (MediaInfoGroupsBean groupsBean : selectedGroups) {
                if (groupsBean.getId().equals(groupList.getList().get(groupPosition).getGroups().get(childPosition).getId())) {
                    selectedGroups.remove(groupsBean);
                    // Breaking right after remove ends the for-each before its iterator advances,
                    // which would otherwise throw ConcurrentModificationException.
                    break;
                }
            }
        } else {
            boolean has = false;
            for (MediaInfoGroupsBean groupsBean : selectedGroups) {
                if (groupsBean.getId().equals(groupList.getList().get(groupPosition).getGroups().get(childPosition).getId())) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                selectedGroups.add(groupList.getList().get(groupPosition).getGroups().get(childPosition));
            }
        }
        holder.selectedIcon.setSelected(!holder.selectedIcon.isSelected());
    }

    // 获取当前父item下的子item个数
    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.getList().get(groupPosition).getGroups().size();
    }

    // 获取当前父item的数据
    @Override
    public Object getGroup(int groupPosition) {
        return groupList.getList().get(groupPosition).getName();
    }

    @Override
    public int getGroupCount() {
        return groupList.getList().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_group_indicator, parent, false);
            holder = new GroupViewHolder();
            holder.label = convertView.findViewById(R.id.label_group_indicator);
            holder.indicator = convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.label.setText(groupList.getList().get(groupPosition).getName());
        // Stored before updateGroupIndicator runs, because that method looks the view up by
        // position and would get null for a position that was never bound.
        indicatorViews.put(groupPosition, holder.indicator);
        updateGroupIndicator(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    /**
     * Only positions whose group row has been bound have an entry in indicatorViews; any other
     * position yields null from the SparseArray.
     */
    public final void updateGroupIndicator(int groupPosition, boolean isExpanded) {
        if (isExpanded) { // 展开
            indicatorViews.get(groupPosition).setImageResource(R.drawable.ic_expand_less);
        } else {  // 收起
            indicatorViews.get(groupPosition).setImageResource(R.drawable.ic_expand_more);
        }
    }

    public static class GroupViewHolder {
        public TextView label;
        public ImageView indicator;
    }

    public static class ChildViewHolder {
        public TextView label;
        public View childItem;
        public View selectedIcon;
        public View divider;
    }
}
