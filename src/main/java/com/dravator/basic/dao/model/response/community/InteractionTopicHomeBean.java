package com.dravator.basic.dao.model.response.community;

public class InteractionTopicHomeBean {

    public String plateResponse;
    public String postListResponse;
    public String topicConvListResponse;

    public String getPlateResponse() {
        return plateResponse;
    }

    public String getPostListResponse() {
        return postListResponse;
    }

    public String getTopicConvListResponse() {
        return topicConvListResponse;
    }
}
