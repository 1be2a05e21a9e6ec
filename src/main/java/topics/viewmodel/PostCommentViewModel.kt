/*
 * Backs a post's comment screen: paged comment lists, posting a comment, liking or unliking one
 * and loading replies to a comment. Each method wraps one call in an inherited request helper and
 * exposes the flow as LiveData, holding no state between calls.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.CommentListResponse

class PostCommentViewModel : StraitCircleViewModel(){

    /**
     * 帖子评论列表
     */
    fun requestCommentList(page: Int, contentId: String): LiveData<Resource2<CommentListResponse>> {
        return request() {
            commentList(page, contentId)
        }.asLiveData()
    }

    /**
     * 添加评论
     */
    fun addContentComment(content: String, contentId: String, pid: String): LiveData<Resource2<BaseResponse>> {

        return request() {
            addContentComment(content, contentId, pid)
        }.asLiveData()
    }

    /**
     * 评论点赞或取消点赞
     */
    fun commentAddOrCancelPraise(commentId: String, addOrCancel: Boolean): LiveData<Resource2<Boolean>> {
        // Only this method uses requestWithInitial, handing it the requested like state as its
        // initial value.
        return requestWithInitial(initial = addOrCancel) {
            commentAddOrCancelPraise(commentId, addOrCancel)
        }.asLiveData()
    }
    /**
     * 评论的子回复列表
     */
    fun getCommentReply(id: String): LiveData<Resource2<CommentListResponse>> {
        return request() {
            state.commentReply(id)
        }.asLiveData()
    }
}
