/*
 * A community board with a code, name, page style and path. Boards nest through the public list
 * field, so a reply forms a tree of boards.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CommunityChannelBean extends BaseResponse {

    /**
     * Only getters exist, so these are filled when the reply is parsed, while list has no accessor
     * and is read directly.
     */
    private String code;
    private String name;
    private int pageStyle;
    private String path;
    /** The boards under this one (the channel-list response carries them here). */
    public List<CommunityChannelBean> list;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public String getPath() {
        return path;
    }
}
