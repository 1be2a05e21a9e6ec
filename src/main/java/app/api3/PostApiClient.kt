/*
 * Wraps the community endpoints of ApiService as suspend functions that each build one parameter
 * map and return the service's response object unchanged. Maps start from BaseParam or, for paged
 * lists, from BaseListParam(page). Extra keys are either merged through ParamBuilder.build or
 * written straight into the base map. The only state is the api field, created from the shared
 * HttpClient, so every call goes through it and nothing here catches what it throws. The later
 * methods are alternate names that delegate to earlier ones or send first-page variants of the
 * same requests.
 */
package app.api3

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.params.BaseListParam
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvResponse
import com.dravator.basic.dao.model.response.strait.UploadFileResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse

import app.http.HttpClient
import app.http.MultipartBuilder

import param.ParamBuilder

import service.ApiService

import user.UserManager

/**
 * 社区内容接口封装。
 */
class PostApiClient {
    /**
     * Built once per PostApiClient instance. It is a public var exposed to Java as a plain field,
     * so assigning a different ApiService redirects every request in this class, including the
     * delegating methods, which all end in a call on this field.
     */
    @JvmField
    var api: ApiService = HttpClient.getInstance().createService(ApiService::class.java)

    suspend fun getCommunityChannels(plateId: String): CommunityChannelBean {
        // ParamBuilder.build receives the common BaseParam plus the extra plateId entry, and its
        // result is the request's parameter map; most single-key requests below follow this
        // pattern.
        val params = ParamBuilder.build(BaseParam(), mapOf("plateId" to plateId))
        return api.getCommunityChannel(params)
    }

    suspend fun getSubscribeRecommendList(page: Int): SubscribeRecommendListResult {
        // Only the paging fields from BaseListParam are sent; no filter key is added and page is
        // passed through unchecked.
        val params = BaseListParam(page).map
        return api.getSubscribeRecommendList(params)
    }

    suspend fun publishContent(
        id: String? = null,
        plateCode: String? = null,
        topicIds: String? = null,
        title: String? = null,
        content: String,
        place: String? = null,
        attachment: String
    ): BaseResponse {
        // Each nullable argument is added only when non-null, so omitted fields are absent from
        // the request rather than sent as null, while content and attachment are always put. Some
        // keys differ from the argument names: place goes out as address and attachment as
        // fileIds. For example, publishContent(content = "hi", attachment = "f1") sends only
        // content and fileIds.
        val data = hashMapOf<String, Any>().apply {
            id?.let { this["id"] = it }
            plateCode?.let { this["plateCode"] = it }
            topicIds?.let { this["topicIds"] = it }
            title?.let { this["title"] = it }
            content.let { this["content"] = it }
            place?.let { this["address"] = it }
            attachment.let { this["fileIds"] = it }
        }
        val params = ParamBuilder.build(BaseParam(), data)
        return api.publishPost(params)
    }

    suspend fun getPlateTopicConversation(page: Int, plateCode: String): TopicConvListResponse {
        val params = ParamBuilder.build(BaseListParam(page), mapOf("plateCode" to plateCode))
        return api.getPlateTopicList(params)
    }

    suspend fun getTopicHomepage(topicId: String): TopicConvResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("topicId" to topicId))
        return api.getTopicDetail(params)
    }

    suspend fun getTopicContentList(page: Int, topicId: String, contentType: Int): PostListResponse {
        // contentType is sent as an Int under the key type, alongside topicId and the paging
        // fields.
        val params = ParamBuilder.build(BaseListParam(page), mapOf(
            "topicId" to topicId,
            "type" to contentType
        ))
        return api.getTopicPostList(params)
    }

    suspend fun getRecommendUserList(page: Int): RecommendFriendListResponse {
        val param = BaseListParam(page)
        // Overrides the page size BaseListParam starts with, so each request asks for 9
        // recommended users per page.
        param.setPageSize(9)
        val params = param.map
        return api.getRecommendFriendList(params)
    }

    suspend fun getHotContentList(page: Int): PostListResponse {
        val params = BaseListParam(page).map
        return api.getHotPostList(params)
    }

    suspend fun getContentList(page: Int): PostListResponse {
        // The type filter is fixed at 0; callers cannot choose another.
        val params = ParamBuilder.build(BaseListParam(page), mapOf("type" to 0))
        return api.getPostList(params)
    }

    suspend fun getContentDetail(contentId: String): PostDetailResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("contentId" to contentId))
        return api.getPostDetail(params)
    }

    suspend fun collectContent(contentId: String): BaseResponse {
        // contentId is put straight into the map returned by BaseParam().map instead of going
        // through ParamBuilder, as followUser, unFollowUser and likeContent also do.
        val params = BaseParam().map.apply { put("contentId", contentId) }
        return api.collectContent(params)
    }

    suspend fun cancelCollectContent(contentId: String): BaseResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("contentId" to contentId))
        return api.cancelCollectContent(params)
    }

    suspend fun getContentOrCommentDetail(commentId: String): CommentListResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("id" to commentId))
        return api.getCommentDetail(params)
    }

    suspend fun getCommunityIntegralList(): PersonalIntegralResponse {
        val params = BaseParam().map
        return api.getPersonalIntegral(params)
    }

    suspend fun getFollowTopicList(page: Int): TopicConvListResponse {
        val params = BaseListParam(page).map
        return api.getFollowTopicList(params)
    }

    suspend fun getFollowUserList(page: Int): FollowUserListResponse {
        val params = BaseListParam(page).map
        return api.getFollowUserList(params)
    }

    suspend fun followTopic(topicId: String): BaseResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("topicId" to topicId))
        return api.followTopic(params)
    }

    suspend fun unFollowTopic(topicId: String): BaseResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("topicId" to topicId))
        return api.unFollowTopic(params)
    }

    suspend fun followUser(targetUserId: String): BaseResponse {
        val params = BaseParam().map.apply { put("targetUserId", targetUserId) }
        return api.followUser(params)
    }

    suspend fun unFollowUser(targetUserId: String): BaseResponse {
        val params = BaseParam().map.apply { put("targetUserId", targetUserId) }
        return api.unFollowUser(params)
    }

    suspend fun getCommentList(page: Int, contentId: String): CommentListResponse {
        val params = ParamBuilder.build(BaseListParam(page), mapOf("contentId" to contentId))
        return api.getCommentList(params)
    }

    suspend fun commentLike(commentId: String, isLike: Boolean): BaseResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("commentId" to commentId))
        // Both branches send the identical commentId map; isLike only picks the endpoint, true to
        // like and false to cancel the like.
        return if (isLike) {
            api.likeComment(params)
        } else {
            api.cancelLikeComment(params)
        }
    }

    suspend fun getContentListByPlate(page: Int, plateCode: String, userId: String): PostListResponse {
        val params = BaseListParam(page).map
        // A userId that BaseListParam may have placed in the map is removed and replaced with the
        // caller's value. The plate code is sent under the key code, not plateCode.
        params.remove("userId")
        params["code"] = plateCode
        params["userId"] = userId
        return api.getPlatePostList(params)
    }

    suspend fun getContentListByPlateOnly(page: Int, plateCode: String): PostListResponse {
        val params = ParamBuilder.build(BaseListParam(page), mapOf("code" to plateCode))
        return api.getPlateContentList(params)
    }

    suspend fun getComment(content: String, contentId: String, parentCommentId: String): BaseResponse {
        // parentCommentId goes out under the key pid; all three values are required and sent as
        // given.
        val params = ParamBuilder.build(BaseParam(), mapOf(
            "content" to content,
            "contentId" to contentId,
            "pid" to parentCommentId
        ))
        return api.addComment(params)
    }

    suspend fun updateContentShowState(isShow: Int): BaseResponse {
        val params = BaseParam().map
        // isShow is written as its decimal string, so 1 is sent as "1".
        params["isShow"] = isShow.toString()
        return api.updateShowState(params)
    }

    suspend fun getMyAttentionPlateList(): HaveAttentionResponse {
        val params = BaseParam().map
        return api.getHaveAttention(params)
    }

    suspend fun getUserDetail(userId: String): UserPageResponse {
        val params = BaseParam().map
        // 已登录时附带当前登录用户 ID
        (UserManager.getInstance().userId)?.let {
            if (it.isNotEmpty()) {
                params["loginUserId"] = it
            }
        }
        // userId names the profile being viewed; for example, viewing user 42 while logged in as 7
        // sends userId=42 and loginUserId=7.
        params["userId"] = userId
        return api.getUserPage(params)
    }

    suspend fun getUserContentList(page: Int, userId: String): PostListResponse {
        val param = BaseListParam(page)
        val userParams = param.map
        // As in getContentListByPlate, any userId from the list param is dropped so the caller's
        // value takes its place.
        userParams.remove("userId")
        userParams["userId"] = userId
        // 已登录时附带当前登录用户 ID
        (UserManager.getInstance().userId)?.let {
            if (it.isNotEmpty()) {
                userParams["loginUserId"] = it
            }
        }
        return api.getUserPostList(userParams)
    }

    suspend fun likeContent(contentId: String): BaseResponse {
        val params = BaseParam().map.apply { put("contentId", contentId) }
        return api.likeContent(params)
    }

    suspend fun cancelLikeContent(contentId: String): BaseResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("contentId" to contentId))
        return api.cancelLikeContent(params)
    }

    suspend fun uploadMedia(fileList: List<String>, plateCode: String): UploadFileResponse {
        val param = BaseParam().map
        param["plateCode"] = plateCode
        // The base params with plateCode, and the file list under the key files, go to
        // MultipartBuilder with null as its third argument; the resulting body is the whole upload
        // request.
        val requestBody = MultipartBuilder.createRequestBody(param, mapOf("files" to fileList), null)
        return api.uploadFile(requestBody)
    }

    // Names the community view models call; each maps onto the request above that does the same.

    suspend fun recommendList(userId: Int): SubscribeRecommendListResult {
        // Unlike getSubscribeRecommendList, no paging fields are sent: this starts from BaseParam
        // and adds userId as an Int.
        val params = ParamBuilder.build(BaseParam(), mapOf("userId" to userId))
        return api.getSubscribeRecommendList(params)
    }

    suspend fun topicConvList(userId: Int): TopicConvListResponse {
        // Always page 1, with userId as an Int, so only the first page of followed topics can be
        // fetched this way.
        val params = ParamBuilder.build(BaseListParam(1), mapOf("userId" to userId))
        return api.getFollowTopicList(params)
    }

    suspend fun followUserList(userId: Int): FollowUserListResponse {
        // Same fixed first page as topicConvList, for followed users.
        val params = ParamBuilder.build(BaseListParam(1), mapOf("userId" to userId))
        return api.getFollowUserList(params)
    }

    suspend fun saveContent(
        plateCode: String?, topicIds: String?, userId: String?, title: String?,
        content: String, place: String?, fileIds: String
    ): BaseResponse {
        // Unlike publishContent, every argument is put in the map even when null, a userId key is
        // included and no id key exists; place is still sent as address. What ParamBuilder.build
        // does with the null values decides what reaches the server.
        val data = hashMapOf<String, Any?>(
            "plateCode" to plateCode, "topicIds" to topicIds, "userId" to userId, "title" to title,
            "content" to content, "address" to place, "fileIds" to fileIds
        )
        return api.publishPost(ParamBuilder.build(BaseParam(), data))
    }

    suspend fun uploadFiles(fileList: List<String>, plateCode: String): UploadFileResponse =
        uploadMedia(fileList, plateCode)

    suspend fun haveAttention(): HaveAttentionResponse = getMyAttentionPlateList()

    suspend fun attentionUserContentList(contentSource: Int): PostListResponse {
        // First page only; contentSource is the single filter, sent as an Int.
        val params = ParamBuilder.build(BaseListParam(1), mapOf("contentSource" to contentSource))
        return api.getAttentionUserContentList(params)
    }

    suspend fun rankUser(type: Int): RecommendFriendListResponse {
        // Not paged: only the base fields and type are sent, and the result uses the
        // recommended-friend response type.
        val params = ParamBuilder.build(BaseParam(), mapOf("type" to type))
        return api.getRankUserList(params)
    }

    suspend fun myContentList(contentSource: Int): PostListResponse {
        val params = ParamBuilder.build(BaseListParam(1), mapOf("contentSource" to contentSource))
        return api.getMyContentList(params)
    }

    /**
     * communityChannelList and getCommunityChannelList below are identical; both end in
     * getCommunityChannels.
     */
    suspend fun communityChannelList(plateId: String): CommunityChannelBean = getCommunityChannels(plateId)

    suspend fun getCommunityChannelList(plateId: String): CommunityChannelBean = getCommunityChannels(plateId)

    suspend fun commentList(page: Int, contentId: String): CommentListResponse = getCommentList(page, contentId)

    suspend fun addContentComment(content: String, contentId: String, pid: String): BaseResponse =
        getComment(content, contentId, pid)

    /**
     * addOrCancel true adds the like and false removes it, as in commentLike.
     */
    suspend fun commentAddOrCancelPraise(commentId: String, addOrCancel: Boolean): BaseResponse =
        commentLike(commentId, addOrCancel)

    /**
     * Fetches by the key id through getContentOrCommentDetail.
     */
    suspend fun commentReply(id: String): CommentListResponse = getContentOrCommentDetail(id)

    suspend fun getPostDetail(contentId: String): PostDetailResponse = getContentDetail(contentId)

    suspend fun likePost(contentId: String): BaseResponse = likeContent(contentId)

    suspend fun unlikePost(contentId: String): BaseResponse = cancelLikeContent(contentId)

    /**
     * unfollowUser and cancelAttention both delegate to unFollowUser, while attention delegates to
     * followUser, so each pair sends the same request.
     */
    suspend fun unfollowUser(targetUserId: String): BaseResponse = unFollowUser(targetUserId)

    suspend fun attention(targetUserId: String): BaseResponse = followUser(targetUserId)

    suspend fun cancelAttention(targetUserId: String): BaseResponse = unFollowUser(targetUserId)

    suspend fun deletePost(contentId: String): BaseResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("contentId" to contentId))
        return api.deletePost(params)
    }

    suspend fun addShareCount(contentId: String): BaseResponse {
        val params = ParamBuilder.build(BaseParam(), mapOf("contentId" to contentId))
        return api.addShareCount(params)
    }

    suspend fun getPersonalIntegral(): PersonalIntegralResponse = getCommunityIntegralList()

    suspend fun unfollowTopic(topicId: String): BaseResponse = unFollowTopic(topicId)

    suspend fun getTopicInfo(topicId: String): TopicConvResponse = getTopicHomepage(topicId)

    suspend fun requestTopicList(page: Int, plateCode: String): TopicConvListResponse =
        getPlateTopicConversation(page, plateCode)

    suspend fun getTopicConvList(page: Int, plateCode: String): TopicConvListResponse =
        getPlateTopicConversation(page, plateCode)

    /**
     * This reaches ApiService.getPlateContentList through getContentListByPlateOnly, not
     * ApiService.getPostList, and filters by plate code.
     */
    suspend fun getPostList(page: Int, plateCode: String): PostListResponse =
        getContentListByPlateOnly(page, plateCode)

    suspend fun getTopicPostList(page: Int, topicId: String, pageSize: Int): PostListResponse {
        val param = BaseListParam(page)
        // The caller chooses the page size here, and no type key is sent, unlike
        // getTopicContentList and the overload below.
        param.setPageSize(pageSize)
        return api.getTopicPostList(ParamBuilder.build(param, mapOf("topicId" to topicId)))
    }

    /** A topic's posts of one kind (type 1 latest, 2 hottest). */
    suspend fun getTopicPostList(page: Int, topicId: String, pageSize: Int, type: Int): PostListResponse {
        val param = BaseListParam(page)
        param.setPageSize(pageSize)
        // type is passed through without checking, so any Int reaches the service.
        return api.getTopicPostList(ParamBuilder.build(param, mapOf("topicId" to topicId, "type" to type)))
    }

    /**
     * Inherits getUserDetail's handling of loginUserId.
     */
    suspend fun getUserInfo(userId: String): UserPageResponse = getUserDetail(userId)

    suspend fun setIsShow(isShow: Int): BaseResponse = updateContentShowState(isShow)

    /**
     * This returns plate posts via getContentListByPlate, with userId replacing any value from the
     * list param.
     */
    suspend fun getTopicList(page: Int, plateCode: String, userId: String): PostListResponse =
        getContentListByPlate(page, plateCode, userId)

}
