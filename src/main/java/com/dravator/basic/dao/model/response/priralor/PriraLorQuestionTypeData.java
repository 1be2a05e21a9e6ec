/*
 * Carries three lists of PriraLorValueData, one per choice list of the form; the fields are public
 * and the getters return the same list references.
 */
package com.dravator.basic.dao.model.response.priralor;

import java.util.List;

/**
 * The choice lists of the 问政 question form.
 */
public class PriraLorQuestionTypeData {

    public List<PriraLorValueData> realmList;
    public List<PriraLorValueData> typeList;
    public List<PriraLorValueData> userTypeList;

    public List<PriraLorValueData> getRealmList() {
        return realmList;
    }

    public List<PriraLorValueData> getTypeList() {
        return typeList;
    }

    public List<PriraLorValueData> getUserTypeList() {
        return userTypeList;
    }
}
