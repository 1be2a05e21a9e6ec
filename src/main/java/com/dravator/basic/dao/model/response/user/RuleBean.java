/*
 * Holds a code with an int value, read by getters; an unset value reads as 0.
 */
package com.dravator.basic.dao.model.response.user;

public class RuleBean {

    private String code;
    private int value;

    public String getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }
}
