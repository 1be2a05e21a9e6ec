package com.dravator.basic.dao.model.response.priralor;

/**
 * 问政 totals: questions accepted and cases closed.
 */
public class PriraLorCaseStatData {

    public int acceptanceCount;
    public int closeCount;

    public int getAcceptanceCount() {
        return acceptanceCount;
    }

    public int getCloseCount() {
        return closeCount;
    }
}
