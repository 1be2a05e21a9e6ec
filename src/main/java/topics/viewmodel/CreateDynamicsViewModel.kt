package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.UploadFileResponse

/**
 *
 * @Name:  CreateDynamicsViewModel
 * @Description:发帖、回帖
 */
class CreateDynamicsViewModel : StraitCircleViewModel() {
    fun saveOrUpdateMyContent(
        circleId: String? = null/*可选, 圈子Id*/,
        topicId: String? = null/*可选, 话题Id*/,
        userId: String? = null/*可选*/,
        title: String? = null/*可选, 标题*/,
        content: String/*必传, 内容*/,
        location: String? = null/*可选, 位置信息*/,
        fileIds: String/*必传*/,
    ): LiveData<Resource2<BaseResponse>> =
        request {
            // Arguments are passed by position, so their order must match saveContent. content and
            // fileIds are the only required values.
            saveContent(
                circleId,
                topicId,
                userId,
                title,
                content,
                location,
                fileIds
            )
        }.asLiveData()

    /** Publishes a new post, or updates post id when given (the "id" field). */
    fun publishPost(
        id: String? = null/*可选, 编辑时的帖子Id*/,
        plateCode: String? = null/*可选, 论坛*/,
        topicIds: String? = null/*可选, 话题Id*/,
        title: String? = null/*可选, 标题*/,
        content: String/*必传, 内容*/,
        place: String? = null/*可选, 位置信息*/,
        fileIds: String? = "",
    ): LiveData<Resource2<BaseResponse>> =
        request {
            publishContent(id, plateCode, topicIds, title, content, place, fileIds ?: "")
        }.asLiveData()

    fun uploadFile(
        fileList: List<String>/*文件, 多个*/,
        plateCode: String/*必传*/,
    ): LiveData<Resource2<UploadFileResponse>> =
        request {
            // The list is passed through as given; an empty list is not rejected here.
            uploadFiles(fileList, plateCode)
        }.asLiveData()

}
