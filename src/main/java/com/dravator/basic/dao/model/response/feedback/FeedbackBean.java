package com.dravator.basic.dao.model.response.feedback;

import java.util.List;

public class FeedbackBean {

    public List<FeedbackAttachBean> attachList;
    public String content;
    public String createtime;
    public String replyContent;
    public String replyStatus;

    public List<FeedbackAttachBean> getAttachList() {
        return attachList;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyStatus() {
        return replyStatus;
    }
}
