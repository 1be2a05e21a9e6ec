package com.dravator.basic.dao.model.response.priralor;

import java.util.List;

/**
 * A department that can accept 问政 questions, with its sub-departments.
 */
public class PriraLorDeptData {

    public String id;
    public String name;
    public List<PriraLorDeptData> children;
    /** Set on the client for the highlighted row; never sent by the server. */
    public transient boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PriraLorDeptData> getChildren() {
        return children;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
