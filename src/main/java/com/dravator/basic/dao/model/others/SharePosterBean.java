/*
 * Holds one share poster page for a multi-type list adapter; setBig sets both the size flag and
 * the item type the adapter reads to choose a layout.
 */
package com.dravator.basic.dao.model.others;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A share poster page: type 1 is the big poster, type 2 the small one. */
public class SharePosterBean implements MultiItemEntity {

    private int itemType;
    private ShareInfo shareInfo;
    private boolean big;

    /**
     * Stays 0 until setBig is called, so a bean never given a size matches neither poster type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setBig(boolean big) {
        this.big = big;
        this.itemType = big ? 1 : 2;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public boolean getBig() {
        return big;
    }
}
