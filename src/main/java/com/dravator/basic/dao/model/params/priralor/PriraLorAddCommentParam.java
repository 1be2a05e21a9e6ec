/*
 * Parameters for adding a comment: caseId, content, mainQuestionId and satisfiedStatus, all
 * Strings. Each setter stores its value in a field and under the same key in the inherited map.
 * The Parcel constructor reached through CREATOR rebuilds all four fields from those keys after
 * super(in).
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PriraLorAddCommentParam extends BaseParam {

    private String caseId;
    private String content;
    private String mainQuestionId;
    private String satisfiedStatus;

    public PriraLorAddCommentParam() {
    }

    /**
     * Key strings here have to match the setters one for one; a mismatch would drop that value
     * from any copy rebuilt from a Parcel.
     */
    protected PriraLorAddCommentParam(Parcel in) {
        super(in);
        caseId = map.get("caseId");
        content = map.get("content");
        mainQuestionId = map.get("mainQuestionId");
        satisfiedStatus = map.get("satisfiedStatus");
    }

    public static final Creator<PriraLorAddCommentParam> CREATOR = new Creator<PriraLorAddCommentParam>() {
        @Override
        public PriraLorAddCommentParam createFromParcel(Parcel in) {
            return new PriraLorAddCommentParam(in);
        }

        @Override
        public PriraLorAddCommentParam[] newArray(int size) {
            return new PriraLorAddCommentParam[size];
        }
    };

    public void setCaseId(String caseId) {
        this.caseId = caseId;
        put("caseId", caseId);
    }

    public void setContent(String content) {
        this.content = content;
        put("content", content);
    }

    public void setMainQuestionId(String mainQuestionId) {
        this.mainQuestionId = mainQuestionId;
        put("mainQuestionId", mainQuestionId);
    }

    /**
     * satisfiedStatus is a String rather than a number or flag, so whatever code the caller passes
     * goes into the map unchanged.
     */
    public void setSatisfiedStatus(String satisfiedStatus) {
        this.satisfiedStatus = satisfiedStatus;
        put("satisfiedStatus", satisfiedStatus);
    }

    public String getCaseId() {
        return caseId;
    }

    public String getContent() {
        return content;
    }

    public String getMainQuestionId() {
        return mainQuestionId;
    }

    public String getSatisfiedStatus() {
        return satisfiedStatus;
    }
}
