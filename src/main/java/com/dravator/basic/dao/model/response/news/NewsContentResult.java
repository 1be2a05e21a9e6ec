/*
 * One page of a news list response, holding its items, paging numbers and cache metadata such as
 * save time and version. noMoreData reads the list, pageNum and pages together to decide whether
 * paging should stop.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsContentResult extends BaseResponse {

    private int isShowSub;
    /**
     * This field is public as well as behind getList and setList, so it can be replaced without
     * the setter.
     */
    public List<NewsItemBean> list;
    /**
     * Kept as text and parsed only inside noMoreData.
     */
    private String pages;
    private long saveTime;
    public int total;
    private long version;
    private boolean empty;
    public List contentList;
    public int jsonSize;
    public int pageNum;

    public int getIsShowSub() {
        return isShowSub;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public int getTotal() {
        return total;
    }

    public long getVersion() {
        return version;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public List getContentList() {
        return contentList;
    }

    public int getJsonSize() {
        return jsonSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * True when this page is the last one: it came back empty, or pageNum has reached pages.
     */
    public boolean noMoreData() {
        // A null list stops paging just as an empty one does, whatever the page numbers say.
        if (list == null || list.isEmpty()) {
            return true;
        }
        try {
            // Example: pageNum 3 with pages "3" gives true, and with pages "5" gives false.
            return pageNum >= Integer.parseInt(pages);
        } catch (NumberFormatException e) {
            // Integer.parseInt throws on null and on text such as "3.0". In that case paging
            // continues until an empty page arrives.
            return false;
        }
    }
}
