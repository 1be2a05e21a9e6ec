/*
 * Read-only holder of one path, null until filled from outside.
 */
package com.dravator.basic.dao.model.others;

public class UniVideoCoverBean {

    private String path;

    public String getPath() {
        return path;
    }
}
