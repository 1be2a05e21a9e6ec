package com.dravator.basic.dao.model.response.priralor;

/**
 * The current follow count of one 问政 event.
 */
public class PriraLorEventStatusData {

    public String questionId;
    public int followQty;

    public String getQuestionId() {
        return questionId;
    }

    public int getFollowQty() {
        return followQty;
    }
}
