package com.dravator.basic.dao.model.response.user;

import java.util.List;

/**
 * The user's state in one sign-in activity: today's sign state, streak and total counts, the
 * current cycle's bounds and the signed dates of each cycle.
 */
public class ActivityDetail {

    public String id;
    /** 0 = not signed today, 1 = signed today. */
    public int currentSign;
    public int continuityDays;
    public int cumulativeDays;
    /** Repair sign-ins used today. */
    public int repairSignNum;
    public String currentStartDate;
    public String currentEndDate;
    public List<CycleListBean> cycleList;

    public String getId() {
        return id;
    }

    public int getCurrentSign() {
        return currentSign;
    }

    public static class CycleListBean {
        public String startDate;
        public String endDate;
        /** Signed days as yyyy-MM-dd. */
        public List<String> signDateList;
    }
}
