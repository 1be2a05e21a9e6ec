/*
 * Pages through the member's collected news and removes single items. refresh and loadMore start
 * CollectionListLogic with the page number in a BaseListParam. The page echoed back with the reply
 * decides between handleRefreshList and handleLoadMoreList, and whether pageNum advances.
 * deleteCollection starts CancelNewsCollectionLogic, and its reply carries back the id string that
 * was sent.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.CancelNewsCollectionLogic;
import com.dravator.basic.dao.logic.user.CollectionListLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;

import java.util.ArrayList;

/**
 * The member's collected news, page by page (20 a page; refresh = page 1, loadMore = the page after the last
 * one received), and the removal of one collected item.
 */
public class CollectionPresenter extends BasePresenter<CollectionWrapper.View> implements CollectionWrapper.Presenter {

    /** The last page received; 0 before the first. */
    public int pageNum;

    public CollectionPresenter(Context context, CollectionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P otherParam) {
        if (CollectionListLogic.class.getName().equals(logicName)) {
            CollectionResponse page = (CollectionResponse) response;
            // A null list is replaced by an empty one.
            ArrayList<CollectionBean> list = page.getList() == null ? new ArrayList<>() : page.getList();
            int requested = otherParam instanceof BaseListParam ? ((BaseListParam) otherParam).getPageNum() : 1;
            // Page 1, or a reply whose params are not a BaseListParam, replaces the list and
            // resets pageNum to 1.
            if (requested <= 1) {
                pageNum = 1;
                mView.handleRefreshList(list);
            } else {
                // pageNum moves only when the page had items. After page 2, an empty page 3 keeps
                // pageNum at 2, so loadMore retries page 3.
                if (!list.isEmpty()) {
                    pageNum = requested;
                }
                mView.handleLoadMoreList(list);
            }
        } else if (CancelNewsCollectionLogic.class.getName().equals(logicName)) {
            // The id string comes from the CancelCollectParams that started the request; any other
            // params give null.
            String id = otherParam instanceof CancelCollectParams ? ((CancelCollectParams) otherParam).getContentIds() : null;
            mView.handleDeleteSuccess((CommonResponse) response, id);
        }
    }

    @Override
    public void refresh() {
        request(new BaseListParam(1), CollectionListLogic.class);
    }

    @Override
    public void loadMore() {
        // While pageNum is still 0 this sends page 1, which the reply handling treats as a
        // refresh.
        request(new BaseListParam(pageNum + 1), CollectionListLogic.class);
    }

    @Override
    public void deleteCollection(String rsId) {
        CancelCollectParams params = new CancelCollectParams();
        params.setContentIds(rsId);
        request(params, CancelNewsCollectionLogic.class);
    }
}
