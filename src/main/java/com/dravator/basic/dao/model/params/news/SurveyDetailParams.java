/*
 * Carries a survey id for a request, kept both in a typed field and in the inherited map under the
 * key surveyId; CREATOR lets Android rebuild it from a Parcel.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class SurveyDetailParams extends BaseParam {

    private String surveyId;


    public SurveyDetailParams() {
    }

    protected SurveyDetailParams(Parcel in) {
        super(in);
        // super(in) has already refilled map from the parcel, so this copies the parceled surveyId
        // entry back into the field.
        surveyId = map.get("surveyId");
    }

    public static final Creator<SurveyDetailParams> CREATOR = new Creator<SurveyDetailParams>() {
        @Override
        public SurveyDetailParams createFromParcel(Parcel in) {
            return new SurveyDetailParams(in);
        }

        @Override
        public SurveyDetailParams[] newArray(int size) {
            return new SurveyDetailParams[size];
        }
    };

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
        put("surveyId", surveyId);
    }

    public String getSurveyId() {
        return surveyId;
    }
}
