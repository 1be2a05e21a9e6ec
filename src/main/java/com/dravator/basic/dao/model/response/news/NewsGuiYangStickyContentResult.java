/*
 * A response wrapping a list of sticky news beans. Nothing here sets the list, so it stays null
 * unless filled reflectively.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsGuiYangStickyContentResult extends BaseResponse {

    private List<StickNewsGuiYangBean> list;

    public List<StickNewsGuiYangBean> getList() {
        return list;
    }
}
