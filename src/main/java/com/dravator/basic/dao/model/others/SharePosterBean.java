package com.dravator.basic.dao.model.others;

public class SharePosterBean {

    private int itemType;
    private ShareInfo shareInfo;
    private boolean big;

    public int getItemType() {
        return itemType;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setBig(boolean big) {
        this.big = big;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public boolean getBig() {
        return big;
    }
}
