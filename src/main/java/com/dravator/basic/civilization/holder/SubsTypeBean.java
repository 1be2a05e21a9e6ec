package com.dravator.basic.civilization.holder;

/**
 * One base type of the reservation filter: its 1-based id, its name and whether it is checked.
 */
public class SubsTypeBean {

    private int id;
    private String name;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
