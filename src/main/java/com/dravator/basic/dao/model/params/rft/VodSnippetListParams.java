/*
 * List-request parameters keyed by pid and programId. Both setters update a field and the
 * inherited map together. Unparceling restores the two fields from that map after super(in), so
 * getPid and getProgramId keep returning what the setters last stored.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class VodSnippetListParams extends BaseListParam {

    private String pid;
    private String programId;

    public VodSnippetListParams() {
    }

    protected VodSnippetListParams(Parcel in) {
        super(in);
        // The keys read here must match the ones the setters put, "pid" and "programId".
        pid = map.get("pid");
        programId = map.get("programId");
    }

    public static final Creator<VodSnippetListParams> CREATOR = new Creator<VodSnippetListParams>() {
        @Override
        public VodSnippetListParams createFromParcel(Parcel in) {
            return new VodSnippetListParams(in);
        }

        @Override
        public VodSnippetListParams[] newArray(int size) {
            return new VodSnippetListParams[size];
        }
    };

    public void setPid(String pid) {
        this.pid = pid;
        put("pid", pid);
    }

    public void setProgramId(String programId) {
        this.programId = programId;
        put("programId", programId);
    }

    public String getPid() {
        return pid;
    }

    public String getProgramId() {
        return programId;
    }
}
