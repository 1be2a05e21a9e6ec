package com.dravator.basic.dao.model.events;

/**
 * A phone number was bound to the account.
 */
public class BindPhoneEvent {

    public String phone;

    public BindPhoneEvent() {
    }

    public BindPhoneEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
