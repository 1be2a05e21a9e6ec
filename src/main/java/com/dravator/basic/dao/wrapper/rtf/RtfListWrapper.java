/*
 * Contract for the live and on-demand list screens. The Presenter has five requests: live list,
 * EPG, live program, VOD list without category, and VOD program list. The View has seven result
 * callbacks, each typed by its response class. Only the live-list and choice-list handlers are
 * abstract; the rest have empty bodies.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RtfListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveListResult(LiveListResult result);
        void handleChoiceListResult(ChoiceListResult result);
        /**
         * The empty default bodies let a View implement only the two abstract handlers. A result
         * routed to a handler it does not override is dropped without error.
         */
        default void handleEPGResult(EPGResult result) {
        }
        default void handleNewsLiveProgramList(NewsLiveProgramResponse result) {
        }
        default void handleVodProgramList(VodProgramListResult result) {
        }
        default void handleVodIsClassification(VodIsClassificationResult result) {
        }
        default void handleVodClassificationResult(VodProgramBaseResult result) {
        }
    }

    interface Presenter extends IBasePresenter {
        void requestLiveList(LiveListParams params);
        void requestEPG(EPGParams params);
        void requestLiveProgram(NewsLiveProgramParams params);
        /**
         * Takes ChoiceListParams rather than a VOD-specific params type.
         */
        void requestVodNoCategoryList(ChoiceListParams params);
        void requestVodProgramList(VodProgramListParams params);
    }
}
