package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import java.util.List;

public class GetArticlesTxtInfoResponse extends BaseResponse {

    private int childNum;
    private String id;
    private int isPraise;
    private String level;
    public List<MNewsCommentResponse> list;
    private String userName;
    private int praiseNum;

    public int getChildNum() {
        return childNum;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getLevel() {
        return level;
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public String getUserName() {
        return userName;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}
