/*
 * Fetches pages of entries through EntryListLogic. requestEntryList forwards the caller's
 * CloudEntryListParams unchanged, and the reply tagged with that Logic's class name is cast to
 * CloudEntryListResult and given to the view. No paging state is kept here, so the caller builds
 * each page's params. Replies of other Logics are ignored, and errors go to the view as they
 * arrive.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.EntryListLogic;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;

/**
 * Pages of the entries the member signed up for: EntryListLogic, each page handed to
 * handleEntryListResult, failures to handleError.
 */
public class EntryListPresenter extends BasePresenter<EntryListWrapper.View> implements EntryListWrapper.Presenter {

    public EntryListPresenter(Context context, EntryListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P otherParam) {
        if (EntryListLogic.class.getName().equals(logicName)) {
            mView.handleEntryListResult((CloudEntryListResult) response);
        }
    }

    @Override
    public void requestEntryList(CloudEntryListParams params) {
        request(params, EntryListLogic.class);
    }
}
