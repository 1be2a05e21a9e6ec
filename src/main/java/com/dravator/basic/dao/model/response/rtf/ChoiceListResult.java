/*
 * Carries a list of ProgramBean rows and a page count, both public fields with getters and no
 * setters.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ChoiceListResult extends BaseResponse {

    public List<ProgramBean> list;
    public int pages;

    public List<ProgramBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
