package com.dravator.basic.dao.model.response.topic;

public class TopicChannelBean {


}
