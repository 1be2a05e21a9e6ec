package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class ActivitySignInRuleBean extends BaseResponse {

    public String endTime;
    public String ruleInfo;
    public String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public static class RuleInfoBean {

        public String continueSignAward;
        public String continueSignAwardList;
        public int continueSignType;
        public int perDayIntegralRepairMaxCount;
        public String perSignAward;
        public int perSignAwardType;
        public int perSignCoinCount;
        public int perSignIntegralCount;
        public String repairSignOpen;
        public String repairSignRangeDays;

        public String getContinueSignAward() {
            return continueSignAward;
        }

        public String getContinueSignAwardList() {
            return continueSignAwardList;
        }

        public int getContinueSignType() {
            return continueSignType;
        }

        public int getPerDayIntegralRepairMaxCount() {
            return perDayIntegralRepairMaxCount;
        }

        public String getPerSignAward() {
            return perSignAward;
        }

        public int getPerSignAwardType() {
            return perSignAwardType;
        }

        public int getPerSignCoinCount() {
            return perSignCoinCount;
        }

        public int getPerSignIntegralCount() {
            return perSignIntegralCount;
        }

        public String getRepairSignOpen() {
            return repairSignOpen;
        }

        public String getRepairSignRangeDays() {
            return repairSignRangeDays;
        }
    }
}
