/*
 * Shows a flat list of tree nodes by title, narrowed by a keyword and with one highlighted row.
 * The shown list is rebuilt from all nodes whenever notifyDataSetChanged runs, which is how filter
 * and setSelectedPosition take effect. The node map answers lookups by id regardless of the
 * filter.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists tree nodes by title. filter keeps the nodes whose title contains the keyword (an empty
 * keyword shows them all); the node map gives each id's node.
 */
public class TreeNodeAdapter extends BaseAdapter {

    private final Context context;
    private final List<TreeNode> allNodes;
    private final HashMap<Long, TreeNode> nodeMap;
    private final List<TreeNode> shownNodes = new ArrayList<>();
    /**
     * An empty keyword means no filtering.
     */
    private String keyword = "";
    /**
     * -1 means no row is highlighted; the value is a position in the shown list, not in allNodes.
     */
    private int selectedPosition = -1;

    public TreeNodeAdapter(Context context, List<TreeNode> nodes, HashMap<Long, TreeNode> nodeMap) {
        this.context = context;
        // The list is kept by reference, so later changes to it appear after the next
        // notifyDataSetChanged.
        this.allNodes = nodes;
        this.nodeMap = nodeMap;
        refreshShown();
    }

    public void setSelectedPosition(int position) {
        // The highlight follows the position, so after a new filter it falls on whatever node is
        // then shown at that position.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void filter(String keyword) {
        // A null keyword becomes empty and shows every node; spaces around the keyword are
        // trimmed.
        this.keyword = keyword == null ? "" : keyword.trim();
        notifyDataSetChanged();
    }

    public TreeNode getNode(Long id) {
        return nodeMap.get(id);
    }

    private void refreshShown() {
        shownNodes.clear();
        for (TreeNode node : allNodes) {
            // The match is case-sensitive, and a node with a null title is shown only when the
            // keyword is empty.
            if (TextUtils.isEmpty(keyword) || (node.getTitle() != null && node.getTitle().contains(keyword))) {
                shownNodes.add(node);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        refreshShown();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return shownNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return shownNodes.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows get their title and colour set again below, so no text or highlight is
        // left from an earlier node.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tree_node, parent, false);
        }
        TreeNode node = shownNodes.get(position);
        TextView tvTitle = convertView.findViewById(R.id.tv_node_title);
        tvTitle.setText(node.getTitle());
        tvTitle.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.tree_node_selected : R.color.tab_text_normal));
        return convertView;
    }
}
