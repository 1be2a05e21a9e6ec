package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ActivitySignInRuleBean extends BaseResponse {

    public String endTime;
    public RuleInfoBean ruleInfo;
    public String startTime;

    public String getEndTime() {
        return endTime;
    }

    public RuleInfoBean getRuleInfo() {
        return ruleInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public static class RuleInfoBean {
        /** 1 = a reward for consecutive or cumulative days is on. */
        public int continueSignAward;
        public List<ContinueSignAwardListBean> continueSignAwardList;
        /** 1 = consecutive days, 2 = cumulative days. */
        public int continueSignType;
        /** 1 = week, 2 = month, other = whole activity. */
        public int signCycleType;
        public int perDayIntegralRepairMaxCount;
        /** 1 = a reward for each sign-in is on. */
        public int perSignAward;
        /** 1 score, 2 lottery, 3 voucher, 4 discount purchase, 5 coins. */
        public int perSignAwardType;
        public int perSignCoinCount;
        public int perSignIntegralCount;
        public int repairSignOpen;
        public int repairSignRangeDays;

        public static class ContinueSignAwardListBean {
            public int signDays;
            public int awardType;
            public int awardIntegralCount;
            public int awardCoinCount;
        }
    }
}
