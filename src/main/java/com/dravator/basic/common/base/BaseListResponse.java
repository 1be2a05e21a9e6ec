/*
 * Adds paging counters to the response envelope and writes them to a Parcel after the envelope
 * fields, reading them back in the same order.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;

/**
 * Paged list envelope: the page returned, the number of pages and the total of items.
 */
public class BaseListResponse extends BaseResponse {

    public int pageNum;
    public int pages;
    public int total;

    public BaseListResponse() {
    }

    /**
     * The superclass fields must be read first, because writeToParcel writes them before pageNum,
     * pages and total.
     */
    public BaseListResponse(Parcel in) {
        super(in);
        pageNum = in.readInt();
        pages = in.readInt();
        total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pageNum);
        dest.writeInt(pages);
        dest.writeInt(total);
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
