/*
 * Supplies the requests a question submission form uses: lookup data (question types, department
 * tree and area tree), separate photo and video uploads that each return PriraLorUploadFileData,
 * and the final addQuestion call. Every method wraps its call in the inherited requestFlow(false)
 * and builds a new LiveData per call, so callers observe the returned instance rather than a
 * shared field.
 */
package app.priralor

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.request.RequestViewModel
import app.request.Result
import com.dravator.basic.dao.model.params.priralor.PriraLorAddQuestionParam
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.basic.dao.model.response.priralor.PriraLorQuestionTypeData
import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData

class QuestionSubmitViewModel : RequestViewModel() {

    /**
     * 获取问题类型
     */
    fun getQuestionType(): LiveData<Result<PriraLorQuestionTypeData>> = requestFlow(false) {
        getQuestionType()
    }.asLiveData()

    /**
     * 获取部门列表树结构
     */
    fun getDeptTree(): LiveData<Result<List<PriraLorDeptData>>> = requestFlow(false) {
        getDeptTree()
    }.asLiveData()

    /**
     * 获取地域树结构
     */
    fun getAreaTree(): LiveData<Result<List<PriraLorValueData>>> = requestFlow(false) {
        getAreaTree()
    }.asLiveData()

    /**
     * 获取区县列表（地域树的各区县）
     */
    fun getCountyList(): LiveData<Result<List<PriraLorValueData>>> = requestFlow(false) {
        // Issues the same getAreaTree call as getAreaTree above and returns the whole tree list
        // unchanged.
        getAreaTree()
    }.asLiveData()

    /**
     * 上传视频
     */
    fun uploadVideo(videoPath: String): LiveData<Result<PriraLorUploadFileData>> = requestFlow(false) {
        uploadVideo(videoPath)
    }.asLiveData()

    /**
     * 上传图片
     */
    fun uploadPhoto(photoPath: String): LiveData<Result<PriraLorUploadFileData>> = requestFlow(false) {
        uploadPhoto(photoPath)
    }.asLiveData()

    /**
     * 上传问题
     */
    fun addQuestion(param: PriraLorAddQuestionParam): LiveData<Result<Any>> = requestFlow(false) {
        // The response is typed as Any, so the Result wrapper is the only typed information at
        // this level.
        addQuestion(param)
    }.asLiveData()
}
