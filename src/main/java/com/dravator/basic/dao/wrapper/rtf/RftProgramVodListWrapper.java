/*
 * Defines the view-presenter contract for a program video screen: five presenter requests, each
 * taking one parameter object, are answered through five view handlers. Program lists and snippet
 * lists share the VodProgramListResult type, while a single program-and-snippet detail comes back
 * as one VodProgramBean.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftProgramVodListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleVodProgramList(VodProgramListResult result);

        void handleVodProgramSnippetList(VodProgramListResult result);

        void handleVodSnippetData(VodProgramBean result);

        void handleVodProgramCommentList(RftProgramCommentResult result);

        void handleAddProgramComment(BaseResponse result);
    }

    interface Presenter extends IBasePresenter {
        void requestVodProgramList(VodProgramListParams params);
        void requestVodProgramSnippetList(VodSnippetListParams params);
        /**
         * Unlike the other requests, the comment list takes the generic BaseListParam rather than
         * an rft-package parameter type.
         */
        void requestVodProgramCommentList(BaseListParam params);
        /**
         * Its result type matches the VodProgramBean taken by handleVodSnippetData.
         */
        void requestVodAndSnippetDetail(VodIdParams params);
        void requestAddProgramComment(RftProgramAddCommentParams params);
    }
}
