/*
 * Carries the new phone string; the empty constructor leaves it null until setPhone is called.
 */
package com.dravator.basic.dao.model.events;

/**
 * The account phone number was changed.
 */
public class ModifyPhoneEvent {

    public String phone;

    public ModifyPhoneEvent() {
    }

    public ModifyPhoneEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
