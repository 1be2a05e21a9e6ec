package com.dravator.basic.dao.model.response;

public class AddressInfo {

    private String addressCode;

    public String getAddressCode() {
        return addressCode;
    }
}
