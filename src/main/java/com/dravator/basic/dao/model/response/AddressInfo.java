/*
 * Holds one address code and formats it for logs; a code of "A1" prints as
 * AddressInfo{addressCode=A1}, and a null code prints as the text null.
 */
package com.dravator.basic.dao.model.response;

public class AddressInfo {

    private String addressCode;

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    @Override
    public String toString() {
        return "AddressInfo{addressCode=" + addressCode + "}";
    }
}
