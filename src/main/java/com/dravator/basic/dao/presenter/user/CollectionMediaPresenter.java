/*
 * Loads the member's collected media items page by page and removes one item at a time. refresh
 * and loadMore both start CollectionMediaListLogic. The page number travels in the BaseListParam
 * and comes back with the reply, where it decides whether the list replaces or extends the view's
 * list and whether pageNum moves. deleteCollection starts CancelMediaCollectionLogic, and its
 * reply is matched back to the removed item through the params' content id.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.CancelMediaCollectionLogic;
import com.dravator.basic.dao.logic.user.CollectionMediaListLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;

import java.util.ArrayList;

/**
 * The media posts the member collected, page by page (20 a page; refresh = page 1, loadMore = the page after the last
 * one received), and the removal of one collected item.
 */
public class CollectionMediaPresenter extends BasePresenter<CollectionMediaWrapper.View> implements CollectionMediaWrapper.Presenter {

    /** The last page received; 0 before the first. */
    public int pageNum;

    public CollectionMediaPresenter(Context context, CollectionMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P otherParam) {
        if (CollectionMediaListLogic.class.getName().equals(logicName)) {
            CollectionMediaResponse page = (CollectionMediaResponse) response;
            // A null list becomes an empty one, so the view never receives null.
            ArrayList<CollectionMediaBean> list = page.getList() == null ? new ArrayList<>() : page.getList();
            // A reply without a BaseListParam counts as page 1, that is, as a refresh.
            int requested = otherParam instanceof BaseListParam ? ((BaseListParam) otherParam).getPageNum() : 1;
            if (requested <= 1) {
                pageNum = 1;
                mView.handleRefreshList(list);
            } else {
                // An empty page leaves pageNum as it was. With pageNum 3, an empty page 4 keeps it
                // at 3, so the next loadMore asks for page 4 again.
                if (!list.isEmpty()) {
                    pageNum = requested;
                }
                mView.handleLoadMoreList(list);
            }
        } else if (CancelMediaCollectionLogic.class.getName().equals(logicName)) {
            // If otherParam is not a MediaAddCollectParams, the view gets a null id.
            String id = otherParam instanceof MediaAddCollectParams ? ((MediaAddCollectParams) otherParam).getContentId() : null;
            mView.handleDeleteSuccess((CommonResponse) response, id);
        }
    }

    @Override
    public void refresh() {
        request(new BaseListParam(1), CollectionMediaListLogic.class);
    }

    @Override
    public void loadMore() {
        // Before any list reply pageNum is 0, so this requests page 1 and its reply is handled as
        // a refresh.
        request(new BaseListParam(pageNum + 1), CollectionMediaListLogic.class);
    }

    @Override
    public void deleteCollection(String id, String mediaId) {
        MediaAddCollectParams params = new MediaAddCollectParams();
        params.setContentId(id);
        params.setMediaId(mediaId);
        request(params, CancelMediaCollectionLogic.class);
    }
}
