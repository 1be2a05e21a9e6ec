/*
 * Holds one comment with its author, the name it answers, its text, time, level, praise flag and
 * count, and a nested list of the same type, so comments can nest to any depth. hasExpand,
 * childNum, isPraise, praiseNum and list have setters, so they can change after mapping. praiseNum
 * is text, and the int overload stores the decimal string, so setPraiseNum(12) and
 * setPraiseNum("12") leave the same value.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MNewsCommentResponse extends BaseResponse {

    private String beCommentName;
    private int childNum;
    private String content;
    private String createTime;
    private String id;
    private int isPraise;
    private int level;
    /** The replies shown under this comment. */
    private List<MNewsCommentResponse> list;
    private String praiseNum;
    private String userName;
    /**
     * Has no matching field in the other comment types here; false until setHasExpand sets it.
     */
    private boolean hasExpand;

    public String getBeCommentName() {
        return beCommentName;
    }

    public int getChildNum() {
        return childNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getLevel() {
        return level;
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    /**
     * Replaces the whole reply list; the old list is not merged in.
     */
    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = String.valueOf(praiseNum);
    }
}
