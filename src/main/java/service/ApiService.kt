/*
 * Retrofit interface of suspend functions for the community endpoints. Each function sends the
 * caller's string map as form fields to a path with no leading slash, so the path resolves against
 * the client's base URL. The JSON answer is parsed into the declared response type. uploadFile
 * instead sends a caller-built RequestBody as is. Under Retrofit's suspend contract, a non-2xx
 * status throws HttpException and a transport failure throws IOException, so callers must catch
 * both.
 */
package service

import com.dravator.basic.common.base.BaseResponse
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
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Community (strait circle) endpoints: plates, topics, posts, comments, praise, follows, user
 * pages and uploads. Every call posts its fields as a form.
 */
interface ApiService {

    @FormUrlEncoded
    @POST("communityapi/plate/channelList")
    suspend fun getCommunityChannel(@FieldMap params: HashMap<String, String>): CommunityChannelBean

    @FormUrlEncoded
    @POST("communityapi/media/recommendList")
    suspend fun getSubscribeRecommendList(@FieldMap params: HashMap<String, String>): SubscribeRecommendListResult

    /**
     * Returns only the common BaseResponse status and message, so the caller learns nothing about
     * the saved post except success or failure.
     */
    @FormUrlEncoded
    @POST("communityapi/content/saveOrUpdate")
    suspend fun publishPost(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * Shares TopicConvListResponse with getFollowTopicList, so both topic lists can be parsed and
     * shown by the same code.
     */
    @FormUrlEncoded
    @POST("communityapi/topic/plateList")
    suspend fun getPlateTopicList(@FieldMap params: HashMap<String, String>): TopicConvListResponse

    @FormUrlEncoded
    @POST("communityapi/topic/detail")
    suspend fun getTopicDetail(@FieldMap params: HashMap<String, String>): TopicConvResponse

    /**
     * This and the other content-list endpoints all return PostListResponse, so one list parser
     * serves topic, hot, plate, user and followed feeds.
     */
    @FormUrlEncoded
    @POST("communityapi/topic/contentList")
    suspend fun getTopicPostList(@FieldMap params: HashMap<String, String>): PostListResponse

    /**
     * Recommended and ranked users both arrive as RecommendFriendListResponse.
     */
    @FormUrlEncoded
    @POST("communityapi/user/recommendList")
    suspend fun getRecommendFriendList(@FieldMap params: HashMap<String, String>): RecommendFriendListResponse

    @FormUrlEncoded
    @POST("communityapi/user/rankList")
    suspend fun getRankUserList(@FieldMap params: HashMap<String, String>): RecommendFriendListResponse

    @FormUrlEncoded
    @POST("communityapi/content/hotList")
    suspend fun getHotPostList(@FieldMap params: HashMap<String, String>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/content/list")
    suspend fun getPostList(@FieldMap params: HashMap<String, String>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/content/detail")
    suspend fun getPostDetail(@FieldMap params: HashMap<String, String>): PostDetailResponse

    @FormUrlEncoded
    @POST("communityapi/content/delete")
    suspend fun deletePost(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * Fire-and-forget counter update. The result carries only status and message.
     */
    @FormUrlEncoded
    @POST("communityapi/content/share")
    suspend fun addShareCount(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * Collect and cancel are separate endpoints, so the caller picks one from the item's current
     * state rather than toggling on the server.
     */
    @FormUrlEncoded
    @POST("communityapi/content/collect")
    suspend fun collectContent(@FieldMap params: HashMap<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/content/cancelCollect")
    suspend fun cancelCollectContent(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * A single comment's detail comes back in the same CommentListResponse shape as the comment
     * list.
     */
    @FormUrlEncoded
    @POST("communityapi/comment/detail")
    suspend fun getCommentDetail(@FieldMap params: HashMap<String, String>): CommentListResponse

    @FormUrlEncoded
    @POST("communityapi/user/integral")
    suspend fun getPersonalIntegral(@FieldMap params: HashMap<String, String>): PersonalIntegralResponse

    @FormUrlEncoded
    @POST("communityapi/topic/followList")
    suspend fun getFollowTopicList(@FieldMap params: HashMap<String, String>): TopicConvListResponse

    @FormUrlEncoded
    @POST("communityapi/user/followList")
    suspend fun getFollowUserList(@FieldMap params: HashMap<String, String>): FollowUserListResponse

    /**
     * Follow and unfollow, for both topics and users, are separate paths answered with
     * BaseResponse. The caller updates its own follow state after a success.
     */
    @FormUrlEncoded
    @POST("communityapi/topic/follow")
    suspend fun followTopic(@FieldMap params: HashMap<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/topic/unFollow")
    suspend fun unFollowTopic(@FieldMap params: HashMap<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/user/follow")
    suspend fun followUser(@FieldMap params: HashMap<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/user/unFollow")
    suspend fun unFollowUser(@FieldMap params: HashMap<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/comment/list")
    suspend fun getCommentList(@FieldMap params: HashMap<String, String>): CommentListResponse

    /**
     * Like and cancel-like, for comments here and for posts further down, use separate paths in
     * the same way as follow and unfollow.
     */
    @FormUrlEncoded
    @POST("communityapi/comment/like")
    suspend fun likeComment(@FieldMap params: HashMap<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/comment/cancelLike")
    suspend fun cancelLikeComment(@FieldMap params: HashMap<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/plate/userContentList")
    suspend fun getPlatePostList(@FieldMap params: HashMap<String, String>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/plate/contentList")
    suspend fun getPlateContentList(@FieldMap params: HashMap<String, String>): PostListResponse

    /**
     * Adding a comment returns no comment object. A caller that wants the new comment shown has to
     * reload getCommentList.
     */
    @FormUrlEncoded
    @POST("communityapi/comment/add")
    suspend fun addComment(@FieldMap params: HashMap<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/user/updateShowState")
    suspend fun updateShowState(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * Returns HaveAttentionResponse, a dedicated type unlike the plain BaseResponse of the follow
     * calls.
     */
    @FormUrlEncoded
    @POST("communityapi/user/haveAttention")
    suspend fun getHaveAttention(@FieldMap params: HashMap<String, String>): HaveAttentionResponse

    @FormUrlEncoded
    @POST("communityapi/user/page")
    suspend fun getUserPage(@FieldMap params: HashMap<String, String>): UserPageResponse

    /**
     * User, followed-user and own-content lists differ only in path. All three return
     * PostListResponse.
     */
    @FormUrlEncoded
    @POST("communityapi/user/contentList")
    suspend fun getUserPostList(@FieldMap params: HashMap<String, String>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/user/followContentList")
    suspend fun getAttentionUserContentList(@FieldMap params: HashMap<String, String>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/user/myContentList")
    suspend fun getMyContentList(@FieldMap params: HashMap<String, String>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/content/like")
    suspend fun likeContent(@FieldMap params: HashMap<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/content/cancelLike")
    suspend fun cancelLikeContent(@FieldMap params: HashMap<String, String>): BaseResponse

    @POST("communityapi/file/upload")
    suspend fun uploadFile(@Body body: RequestBody): UploadFileResponse
}
