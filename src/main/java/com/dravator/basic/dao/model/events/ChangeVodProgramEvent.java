/*
 * Wraps the selected VodProgramBean together with an updateData flag, so a receiver gets the
 * program and knows whether to refresh data.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

public class ChangeVodProgramEvent {
    private VodProgramBean vodProgramBean;
    private boolean updateData;

    /**
     * The single-argument form leaves updateData false.
     */
    public ChangeVodProgramEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    public ChangeVodProgramEvent(VodProgramBean vodProgramBean, boolean updateData) {
        this.vodProgramBean = vodProgramBean;
        this.updateData = updateData;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public boolean isUpdateData() {
        return updateData;
    }

    public void setUpdateData(boolean updateData) {
        this.updateData = updateData;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }
}
