/*
 * Plain event object whose three values come from the three-argument constructor or the setters
 * and are returned unchanged by the getters.
 */
package com.dravator.basic.dao.model.events;

/**
 * A content was read/shared/praised: lists bump the matching counter of the item with this id.
 */
public class AddCountEvent {

    public String id;
    public int type;
    public int optionType;

    /**
     * With this constructor id stays null and type and optionType stay 0, so a receiver cannot
     * tell an unset type from type 0.
     */
    public AddCountEvent() {
    }

    public AddCountEvent(String id, int type, int optionType) {
        this.id = id;
        this.type = type;
        this.optionType = optionType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }
}
