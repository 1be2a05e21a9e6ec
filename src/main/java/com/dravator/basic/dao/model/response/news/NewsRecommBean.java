/*
 * Carries one raw, untyped list of pictures, read through a single getter.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class NewsRecommBean {

    private List picList;

    public List getPicList() {
        return picList;
    }
}
