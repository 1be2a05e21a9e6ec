/*
 * Data holder for one tree row. The id, title, level, leaf flag and index are fixed at
 * construction, while expanded and checked can be changed later through their setters.
 */
package com.dravator.basic.me.widget.tree;

/**
 * One row of a selectable tree list: its id, title, depth and state flags, and its place in the
 * source list.
 */
public class TreeNode {

    private final long id;
    private boolean expanded;
    private final String title;
    private final int level;
    private boolean checked;
    private final boolean leaf;
    private final int index;

    /**
     * The id arrives as a Long and is unboxed into a long field, so passing null throws a
     * NullPointerException.
     */
    public TreeNode(Long id, boolean expanded, String title, int level, boolean checked, boolean leaf, int index) {
        this.id = id;
        this.expanded = expanded;
        this.title = title;
        this.level = level;
        this.checked = checked;
        this.leaf = leaf;
        this.index = index;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public int getIndex() {
        return index;
    }
}
