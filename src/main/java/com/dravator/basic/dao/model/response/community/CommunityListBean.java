package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/**
 * A neighbourhood post; the list reply of the community calls is the same type, carrying the page
 * of posts in list and their count in total.
 */
public class CommunityListBean extends BaseResponse {

    public String id;
    public String title;
    public String content;
    public String userName;
    public String createTime;
    public int commentCount;
    public List<CommunityListBean> list;
    public int total;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommunityListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
