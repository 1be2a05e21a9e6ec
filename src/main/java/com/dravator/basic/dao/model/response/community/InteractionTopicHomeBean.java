package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.dao.model.response.strait.PostListResponse;
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse;

/** The three results of the forum home: boards, topics and posts (each null when its request failed). */
public class InteractionTopicHomeBean {

    public CommunityChannelBean plateResponse;
    public PostListResponse postListResponse;
    public TopicConvListResponse topicConvListResponse;

    public CommunityChannelBean getPlateResponse() {
        return plateResponse;
    }

    public PostListResponse getPostListResponse() {
        return postListResponse;
    }

    public TopicConvListResponse getTopicConvListResponse() {
        return topicConvListResponse;
    }
}
