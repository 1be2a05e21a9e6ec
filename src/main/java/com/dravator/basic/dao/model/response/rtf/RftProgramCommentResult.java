/*
 * Pairs two lists from one reply: program beans under list and comments under results, each null
 * until filled.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class RftProgramCommentResult extends BaseResponse {

    private List<VodProgramBean> list;
    private List<RftProgramCommentBean> results;

    public List<VodProgramBean> getList() {
        return list;
    }

    public List<RftProgramCommentBean> getResults() {
        return results;
    }
}
