/*
 * Each of the five request methods pairs its params type with one logic class. handleSuccessReply
 * maps that class name back to a view callback and response type. Adding a request therefore means
 * adding both a request method and a branch. The programmes-on-air request reuses
 * NewsLiveProgramLogic with news params, and its reply is a NewsLiveProgramResponse from the
 * practice response package.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.rtf.RequestEPGLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodNoCategoryListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;

/**
 * Radio/TV channel pages: live channel list, a channel's EPG, the programmes on air, VOD lists.
 * Replies are routed to the view by the logic class name; failures go to the view's handleError
 * with that name as the tag.
 */
public class RtfListPresenter extends BasePresenter<RtfListWrapper.View> implements RtfListWrapper.Presenter {

    public RtfListPresenter(Context context, RtfListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLiveList(LiveListParams params) {
        // Live channels come back as a LiveListResult through handleSuccessReply.
        request(params, RequestRTFLiveListLogic.class);
    }

    @Override
    public void requestEPG(EPGParams params) {
        request(params, RequestEPGLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        // Shares NewsLiveProgramLogic with the news package, so its reply arrives under that
        // logic's name.
        request(params, NewsLiveProgramLogic.class);
    }

    @Override
    public void requestVodNoCategoryList(ChoiceListParams params) {
        // VOD items without a category are loaded with ChoiceListParams and come back as a
        // ChoiceListResult.
        request(params, RequestVodNoCategoryListLogic.class);
    }

    @Override
    public void requestVodProgramList(VodProgramListParams params) {
        // Uses the same logic as RftProgramVodListPresenter's list request; here the reply goes to
        // this view's handleVodProgramList.
        request(params, RequestVodProgramListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The casts assume each logic returns the listed type, or a ClassCastException follows. A
        // name matching none of the five branches is ignored.
        if (RequestRTFLiveListLogic.class.getName().equals(logicName)) {
            mView.handleLiveListResult((LiveListResult) response);
        } else if (RequestEPGLogic.class.getName().equals(logicName)) {
            mView.handleEPGResult((EPGResult) response);
        } else if (NewsLiveProgramLogic.class.getName().equals(logicName)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (RequestVodNoCategoryListLogic.class.getName().equals(logicName)) {
            mView.handleChoiceListResult((ChoiceListResult) response);
        } else if (RequestVodProgramListLogic.class.getName().equals(logicName)) {
            mView.handleVodProgramList((VodProgramListResult) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        // Errors from every request arrive here with their logic class name and are forwarded
        // without filtering.
        mView.handleError(success, logicName, code, message);
    }
}
