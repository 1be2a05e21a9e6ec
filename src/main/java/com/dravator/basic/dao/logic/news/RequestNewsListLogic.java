package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

/**
 * The channel content list (NewsApi.getContentList, channel + page) as NewsListPresenter requests it: the same call as
 * RequestNewsListResultLogic under the action name the hot-list and news-flash pages check.
 */
public class RequestNewsListLogic extends RequestNewsListResultLogic {

    public RequestNewsListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }
}
