/*
 * Response for one page of politics content: the items in a public list, plus the page number.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetContentListResponse extends BaseResponse {

    public List<PoliticContentBean> list;
    public int pageNum;

    public List<PoliticContentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }
}
