/*
 * Pairs a service code with its list of RuleBean code/value rules, read through getters.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class MediaServiceBean {

    private String code;
    private List<RuleBean> rule;

    public String getCode() {
        return code;
    }

    public List<RuleBean> getRule() {
        return rule;
    }
}
