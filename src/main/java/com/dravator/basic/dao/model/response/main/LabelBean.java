/*
 * A label with an int isSub value, which is read-only, and two changeable values, the label text
 * and a checked flag.
 */
package com.dravator.basic.dao.model.response.main;

public class LabelBean {

    private int isSub;
    private String label;
    /**
     * Starts false and changes only through setChecked, so it works as local selection state.
     */
    private boolean checked;

    public int getIsSub() {
        return isSub;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
