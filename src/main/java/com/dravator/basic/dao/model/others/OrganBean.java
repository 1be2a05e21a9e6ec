/*
 * Holds one name string, exposed only through getName.
 */
package com.dravator.basic.dao.model.others;

public class OrganBean {

    private String name;

    public String getName() {
        return name;
    }
}
