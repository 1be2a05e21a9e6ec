/*
 * Describes a live programme listing whose list holds further NewsLiveProgramResponse objects, so
 * one type serves both the wrapper and its rows; there are no setters.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsLiveProgramResponse extends BaseResponse {

    private String channelId;
    private String jsonPath;
    /**
     * Public like carouseList, channelList and topicDetail, so these four can be assigned
     * directly; the private fields can only be filled by reflection.
     */
    public List<NewsLiveProgramResponse> list;
    private String liveProgramName;
    public String carouseList;
    public String channelList;
    public String topicDetail;

    public String getChannelId() {
        return channelId;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getCarouseList() {
        return carouseList;
    }

    public String getChannelList() {
        return channelList;
    }

    public String getTopicDetail() {
        return topicDetail;
    }
}
