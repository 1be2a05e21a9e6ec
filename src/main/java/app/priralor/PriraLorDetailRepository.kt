/*
 * Wraps each request in requestFlow with showLoadingStart = false and turns the returned flow into
 * LiveData with asLiveData. The flow is collected only while the LiveData has an active observer,
 * so a request starts once it is observed, and every method call creates a new LiveData.
 */
package app.priralor

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.request.RequestViewModel
import app.request.Result
import com.dravator.basic.dao.model.params.priralor.PriraLorAddCommentParam
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData

class PriraLorDetailRepository: RequestViewModel() {
    fun requestDetail(id: String): LiveData<Result<Any>> {
        return requestFlow(showLoadingStart = false) {
            requestDetail(id)
        }.asLiveData()
    }

    fun requestCommentList(caseId: String): LiveData<Result<PriraLorCommentInfoData>> {
        return requestFlow(showLoadingStart = false) {
            requestCommentList(caseId)
        }.asLiveData()
    }

    /**
     * The param is built inside the block, so it is created only when the flow is collected, not
     * when addComment is called.
     */
    fun addComment(
        questionId: String,
        caseId: String,
        content: String,
        satisfiedStatus: Int
    ): LiveData<Result<kotlin.Any>> {
        return requestFlow(showLoadingStart = false) {
            val param =
                PriraLorAddCommentParam()
            param.mainQuestionId = questionId
            param.caseId = caseId
            param.content= content
            // satisfiedStatus is sent as its decimal string, so 2 becomes "2".
            param.satisfiedStatus = satisfiedStatus.toString()
            addComment(param)
        }.asLiveData()
    }
    /**
     * Builds exactly the same PriraLorAddCommentParam as addComment; only the final request differs.
     */
    fun evaluate(
        questionId: String,
        caseId: String,
        content: String,
        satisfiedStatus: Int
    ): LiveData<Result<kotlin.Any>> {
        return requestFlow(showLoadingStart = false) {
            val param =
                PriraLorAddCommentParam()
            param.mainQuestionId = questionId
            param.caseId = caseId
            param.content= content
            param.satisfiedStatus = satisfiedStatus.toString()
            // Only this call differs from addComment, so a change to the param fields must be made
            // in both methods.
            evaluate(param)
        }.asLiveData()
    }
}
