/*
 * Declares the Retrofit endpoints for content, comments, praise, collections, live scenes, votes,
 * surveys, entries, recommendations and read counts; each method only describes a request, and the
 * client built from the interface sends it. Parameters go out as form fields (FieldMap under
 * FormUrlEncoded), as query strings (QueryMap), as a converted body (Body) or as a whole address
 * (Url). Many paths appear twice, once returning a Call and once an RxJava Observable, so a change
 * to a path or parameter set has to be made in every method that uses it. ResponseBody results are
 * left for the caller to parse, while typed results rely on a converter registered on the Retrofit
 * instance.
 */
package app.api;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.common.ObjResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.EntryListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.uar.GetHotSearchListResponse;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.FieldMap;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation at runtime. A path with no leading slash resolves against
 * the base URL's path, and a path that starts with "/" resolves from the host root and drops that
 * path. For example, with a base path of /gateway/, "recommend/getLabelList" becomes
 * /gateway/recommend/getLabelList, while "/recommendapi/recommend/dislike" stays
 * /recommendapi/recommend/dislike. Both styles are used here.
 */
public interface NewsApi {

    /**
     * Each map entry becomes a form field in the POST body. Retrofit rejects a null map, a null
     * key or a null value with IllegalArgumentException, so callers must leave absent parameters
     * out of the map instead of storing null.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getIsTopContentList")
    Call<ResponseBody> getIsTopContentList(@FieldMap HashMap<String, String> map);

    /**
     * Requests the root path "/" and sends the argument as the BaseUrlName header. Retrofit treats
     * this as an ordinary header and leaves it out when the value is null. The header value is the
     * only thing that tells this request apart from the other root-path methods.
     */
    @GET("/")
    Observable<ResponseBody> fetchBaseUrlPageA0(@Header("BaseUrlName") String pageNo);

    /**
     * Nothing is sent until the Observable is subscribed, and each new subscription sends a fresh
     * request. A Call, by contrast, can be executed only once unless it is cloned.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getMyAdvanceList")
    Observable<ResponseBody> getMyAdvanceList(@FieldMap HashMap<String, String> map);

    /**
     * Despite its name, the url parameter is only the BaseUrlName header value; the request path
     * stays "/".
     */
    @GET("/")
    Observable<ResponseBody> fetchBaseUrlPage(@Header("BaseUrlName") String url);

    /**
     * A Call must be started with execute(), which blocks the calling thread, or with enqueue(),
     * which runs asynchronously. Either one works only once per Call instance.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageB0(@Header("BaseUrlName") String pageNo);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageC(@Header("BaseUrlName") String pageNo);

    /**
     * Each map entry is appended as a query parameter, with names and values URL-encoded by
     * Retrofit. For example, {"page":"1","size":"20"} produces ?page=1&size=20 (or the reverse
     * order), because parameter order follows HashMap iteration rather than insertion order.
     */
    @GET("contentapi/api/content/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> map);

    /**
     * Posts a live-scene comment and converts the reply into CommonResponse. Comments on ordinary
     * content go through addComment instead, which uses a different path and result type.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doComment")
    Call<CommonResponse> doComment(@FieldMap HashMap<String, String> map);

    /**
     * The leading slash makes this resolve from the host root. The argument, named unreadCount, is
     * serialized as the whole request body by the converter rather than sent as a field.
     */
    @POST("/recommendapi/recommend/contents")
    Observable<ResponseBody> recommendContents(@Body Object unreadCount);

    /**
     * The root-path response is converted into NewsVersionResponse, so whatever the BaseUrlName
     * header leads to must return a body that this model can parse.
     */
    @GET("/")
    Call<NewsVersionResponse> getNewsVersion(@Header("BaseUrlName") String pageNo);

    /**
     * Same endpoint and query as getShareStyleCardList, returned through Observable instead of Call.
     * Keep the two paths in step.
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Observable<ResponseBody> getShareStyleCardListRaw(@QueryMap HashMap<String, String> map);

    /**
     * 获取目录详情
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Call<ResponseBody> getSiteChannelListByCode(@QueryMap HashMap<String, String> map);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addComment")
    Call<AddCommentResponse> addComment(@FieldMap HashMap<String, String> map);

    /**
     * An absolute URL in the annotation replaces the client's base URL entirely; the query map is
     * still appended to it.
     */
    @GET("http://activity.portal.example/entryapi/api/func/getTimestamp")
    Call<TimeStampResult> getEntryTimestamp(@QueryMap HashMap<String, String> map);

    /**
     * Combines the BaseUrlName header with query parameters on a relative path, so the base URL
     * and the header value together shape the request.
     */
    @GET("entryapi/api/entry/getEntry")
    Call<EntryDetailResult> getEntry(@Header("BaseUrlName") String pageNo, @QueryMap HashMap<String, String> map);

    /**
     * The path has no leading slash and no service prefix, so it is appended directly to the base
     * URL's path.
     */
    @FormUrlEncoded
    @POST("recommend/relateContentList")
    Call<ResponseBody> getRelateContentList(@Header("BaseUrlName") String pageNo, @FieldMap HashMap<String, String> map);

    /**
     * （快讯接口）
     */
    @GET("contentapi/api/content/getBreakingNews")
    Call<ResponseBody> getBreakingNews(@QueryMap HashMap<String, String> map);

    /**
     * 评论点赞操作接口
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Call<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> map);

    /**
     * 新版专题接口，v2版本的
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Call<ResponseBody> getStyleCardListByChannelIdV2(@QueryMap HashMap<String, String> map);

    /**
     * Same fixed host as getEntryTimestamp, but under the vote service's path. The response uses
     * the same TimeStampResult model.
     */
    @GET("http://activity.portal.example/voteapi/api/func/getTimestamp")
    Call<TimeStampResult> getVoteTimestamp(@QueryMap HashMap<String, String> map);

    /**
     * Same endpoint and query as getCarouselList, returned through Observable instead of Call. A path
     * change has to be made in both.
     */
    @GET("contentapi/api/content/getCarouselList")
    Observable<ResponseBody> getCarouselListRaw(@QueryMap HashMap<String, String> map);

    /**
     * Typed root-path request; the body reached through the BaseUrlName header must convert into
     * NewsGuiYangStickyContentResult.
     */
    @GET("/")
    Observable<NewsGuiYangStickyContentResult> getGuiYangStickyContent(@Header("BaseUrlName") String pageNo);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageK0(@Header("BaseUrlName") String pageNo);

    /**
     * 推荐个性化信息
     */
    @FormUrlEncoded
    @POST("recommend/personalizedContentList")
    Call<ResponseBody> getPersonalizedContentList(@Header("BaseUrlName") String pageNo, @FieldMap HashMap<String, String> map);

    /**
     * The converter has to turn the root-path body into a flat String-to-String map. A body with
     * nested objects or non-string values cannot fill this type.
     */
    @GET("/")
    Observable<HashMap<String, String>> fetchBaseUrlPageL0(@Header("BaseUrlName") String pageNo);

    /**
     * Posts to the same path with the same field-map shape as searchContentV2Alt. The two methods
     * send identical requests.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> searchContentV2(@FieldMap HashMap<String, String> map);

    /**
     * 获取直播预告列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getNoLiveReportList")
    Call<LiveReportListResult> getNoLiveReportList(@FieldMap HashMap<String, String> map);

    /**
     * 获取直播报道列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveReportList")
    Call<LiveReportListResult> getLiveReportList(@FieldMap HashMap<String, String> map);

    /**
     * 获取稿件评论列表
     */
    @GET("contentapi/api/content/getCommentList")
    Call<CommentListResult> getContentCommentList(@QueryMap HashMap<String, String> map);

    /**
     * Returns the raw style-card content list for the caller to parse. This endpoint sits under
     * the styleCard service path rather than the content path.
     */
    @GET("contentapi/api/styleCard/getStyleCardContentList")
    Call<ResponseBody> getStyleCardContentList(@QueryMap HashMap<String, String> map);

    /**
     * Same endpoint and query as getContentList, returned through Observable instead of Call.
     */
    @GET("contentapi/api/content/getContentList")
    Observable<ResponseBody> getContentListRaw(@QueryMap HashMap<String, String> map);

    /**
     * Has no leading slash, so it resolves under the base URL's path. findLiveList, by contrast,
     * starts with "/liveapi" and resolves from the host root. The argument is serialized as the
     * request body.
     */
    @POST("liveapi/live/setBooking")
    Observable<DoAdvanceNewResult> setLiveBooking(@Body Object any);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageP0(@Header("BaseUrlName") String pageNo);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageQ(@Header("BaseUrlName") String pageNo);

    /**
     * Call counterpart of getContentListRaw and getNewsContentListRaw; all three request the same
     * path with a query map.
     */
    @GET("contentapi/api/content/getContentList")
    Call<ResponseBody> getContentList(@QueryMap HashMap<String, String> map);

    /**
     * 稿件点赞相关
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraise")
    Call<NewsPraiseBean> addPraise(@FieldMap HashMap<String, String> map);

    /**
     * Delivers the raw body for content looked up through the getContentByOriginal endpoint.
     * Parsing it is left to the caller.
     */
    @GET("contentapi/api/content/getContentByOriginal")
    Observable<ResponseBody> getContentByOriginal(@QueryMap HashMap<String, String> map);

    /**
     * 获取目录详情
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Observable<ResponseBody> getSiteChannelListByCodeRaw(@QueryMap HashMap<String, String> map);

    /**
     * 获取 投票详情
     */
    @GET("voteapi/api/vote/getVote")
    Call<VoteDetailResult> getVoteDetail(@Header("BaseUrlName") String pageNo, @QueryMap HashMap<String, String> map);

    /**
     * Query-parameter GET whose raw body the caller parses itself, unlike addPraise and
     * deletePraise, which return NewsPraiseBean.
     */
    @GET("contentapi/api/content/getPraiseList")
    Call<ResponseBody> getPraiseList(@QueryMap HashMap<String, String> map);

    /**
     * 直播详情
     */
    @GET("sceneapi/api/scene/live/getLiveDetail")
    Call<ResponseBody> getLiveDetail(@QueryMap HashMap<String, String> map);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageU(@Header("BaseUrlName") String pageNo);

    /**
     * Same endpoint and form fields as cancelAdvance, returned through Observable instead of Call.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Observable<DoAdvanceResult> cancelAdvanceRaw(@FieldMap HashMap<String, String> map);

    /**
     * 删除稿件评论点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Call<CommentPraiseBean> deleteCommentPraise(@FieldMap HashMap<String, String> map);

    /**
     * 获取民生列表
     */
    @GET("/")
    Observable<MinshengListResponse> getMinshengList(@Header("BaseUrlName") String pageNo);

    /**
     * Same endpoint and query as getShareCarouselList, returned through Observable instead of Call. Keep
     * the two paths in step.
     */
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Observable<ResponseBody> getShareCarouselListRaw(@QueryMap HashMap<String, String> map);

    /**
     * 获取热搜列表
     */
    @FormUrlEncoded
    @POST("recommend/getHotSearchList")
    Call<GetHotSearchListResponse> getHotSearchList(@Header("BaseUrlName") String pageNo, @FieldMap HashMap<String, String> map);

    /**
     * 热搜词 (HotSearchActivity)
     */
    @GET("contentapi/api/content/search/getHotSearchWords")
    Observable<List<String>> getHotSearchList();

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageX(@Header("BaseUrlName") String pageNo);

    /**
     * Raw GET for related content under the content service. A similar endpoint,
     * getRelateContentList, posts form fields to the recommend path instead.
     */
    @GET("contentapi/api/content/getRelatedContent")
    Call<ResponseBody> getRelatedContent(@QueryMap HashMap<String, String> map);

    /**
     * Live read counts are posted as form fields. Ordinary content read counts use
     * addReadCountByLog, which is a GET with query parameters whose body is discarded.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addLiveReadCountByLog")
    Call<ResponseBody> addLiveReadCountByLog(@FieldMap HashMap<String, String> map);

    /**
     * 获取用户积分添加情况
     */
    @Headers("filterSignature:true")
    @GET
    Observable<BaseResponse3<AddIntegralHZResponse>> addIntegralHz(@Url String params);

    /**
     * Asks the auxiliary live-scene service for an IM request address and converts the reply into
     * ALImAddrResponse.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddr")
    Call<ALImAddrResponse> getImRequestAddr(@FieldMap HashMap<String, String> map);

    @GET("contentapi/api/topic/getTopicAudioContents")
    Call<ResponseBody> getTopicAudioContents(@QueryMap HashMap<String, String> map);

    /**
     * Produces the same NewsContentResult2 model as findLiveList, getRecommendLiveList and
     * getUserBookingLive, so changing that model affects all four live-list requests.
     */
    @GET("liveapi/live/getLiveList")
    Observable<NewsContentResult2> getLiveList(@QueryMap HashMap<String, String> map);

    /**
     * Identical request to searchContentV2: same method, path and form-field map.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> searchContentV2Alt(@FieldMap HashMap<String, String> map);

    /**
     * Root-relative like recommendContents. The argument becomes the request body, and the reply
     * converts into ObjResponse.
     */
    @POST("/recommendapi/recommend/dislike")
    Observable<ObjResponse> dislikeRecommend(@Body Object any);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageLowerB(@Header("BaseUrlName") String pageNo);

    /**
     * Same endpoint and form fields as doAdvance, returned through Observable instead of Call.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Observable<DoAdvanceResult> doAdvanceRaw(@FieldMap HashMap<String, String> map);

    /**
     * Call counterpart of getShareStyleCardListRaw; both query the share-channel style-card list
     * path.
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Call<ResponseBody> getShareStyleCardList(@QueryMap HashMap<String, String> map);

    /**
     * 直播列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAllList")
    Call<NewsLiveListResult> getAllLiveList(@FieldMap HashMap<String, String> map);

    /**
     * 搜索直播列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/searchLiveByCode")
    Call<ResponseBody> searchLiveByCode(@FieldMap HashMap<String, String> map);

    /**
     * The leading slash resolves this from the host root, unlike getLiveList and
     * getRecommendLiveList under the same live service.
     */
    @GET("/liveapi/live/findLiveList")
    Observable<NewsContentResult2> findLiveList(@QueryMap HashMap<String, String> map);

    /**
     * Call<Void> makes Retrofit discard the response body. The relative path "addReadCountByLog"
     * carries no service prefix, so where it lands depends on the base URL and the BaseUrlName
     * header, not on the contentapi path that addReadCountByLog uses.
     */
    @GET("addReadCountByLog")
    Call<Void> addReadCountByBaseUrl(@Header("BaseUrlName") String pageNo, @QueryMap HashMap<String, String> map);

    /**
     * 获取热词
     */
    @GET("json/hotWords.json")
    Observable<List<String>> getHotWords();

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageD1(@Header("BaseUrlName") String pageNo);

    /**
     * 获取稿件阅读数
     */
    @GET("auxiliaryapi/api/read/getReadCount")
    Observable<NewsPropertiesBean> getReadCount(@QueryMap HashMap<String, String> map);

    /**
     * Typed root-path request; the reached body must convert into ActivityCountdownResult.
     */
    @GET("/")
    Observable<ActivityCountdownResult> getActivityCountdown(@Header("BaseUrlName") String pageNo);

    /**
     * Plain GET search with query parameters. The search/v2 methods post form fields to a separate
     * path instead.
     */
    @GET("contentapi/api/content/search")
    Call<ResponseBody> searchContent(@QueryMap HashMap<String, String> map);

    /**
     * Accepts any Map implementation rather than HashMap. The same null-key and null-value
     * rejection applies to its entries.
     */
    @FormUrlEncoded
    @POST("sceneapi/config/queryGiftReward")
    Call<LiveGiftRewardConfigResponse> queryGiftReward(@FieldMap Map<String, String> params);

    /**
     * 获取音频稿件列表
     */
    @GET("contentapi/api/content/getAudioListBySort")
    Call<ResponseBody> getAudioListBySort(@QueryMap HashMap<String, String> map);

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectListResult> getCollectList(@FieldMap HashMap<String, String> map);

    /**
     * （获取话题详情）
     */
    @GET("contentapi/api/styleCard/getTopicInfo")
    Call<ResponseBody> getTopicInfo(@QueryMap HashMap<String, String> map);

    /**
     * Typed root-path request whose body converts into CloudRctListResponse.
     */
    @GET("/")
    Observable<CloudRctListResponse> getCloudRctList(@Header("BaseUrlName") String pageNo);

    /**
     * 直播评论列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getCommentList")
    Call<LiveCommentListResult> getLiveCommentList(@FieldMap HashMap<String, String> map);

    /**
     * 增加稿件阅读量
     */
    @GET("contentapi/api/content/addReadCountByLog")
    Call<Void> addReadCountByLog(@QueryMap HashMap<String, String> map);

    /**
     * Wrapping the body in Response hands over the status code and headers. The RxJava adapter
     * then emits the Response for any HTTP status instead of signalling an error on non-2xx
     * replies.
     */
    @GET("/")
    Observable<Response<ResponseBody>> fetchBaseUrlPageH0(@Header("BaseUrlName") String pageNo);

    /**
     * Unlike fetchBaseUrlPageH0, a non-2xx reply reaches the subscriber as an HttpException error
     * rather than as a value.
     */
    @GET("/")
    Observable<ResponseBody> fetchBaseUrlPageH1(@Header("BaseUrlName") String pageNo);

    /**
     * Call counterpart of cancelAdvanceRaw. It and doAdvance both return DoAdvanceResult, so one
     * model serves booking and cancelling.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Call<DoAdvanceResult> cancelAdvance(@FieldMap HashMap<String, String> map);

    /**
     * 获取直播稿件阅读数
     */
    @GET("auxiliaryapi/api/read/getLiveReadCount")
    Observable<NewsPropertiesBean> getLiveReadCount(@QueryMap HashMap<String, String> map);

    @GET("/")
    Observable<ResponseBody> fetchBaseUrlPageI1(@Header("BaseUrlName") String pageNo);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageJ(@Header("BaseUrlName") String pageNo);

    /**
     * Same request as getNewsVersion: path "/" plus the BaseUrlName header, returned through Observable.
     */
    @GET("/")
    Observable<NewsVersionResponse> getNewsVersionRaw(@Header("BaseUrlName") String pageNo);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageJ1(@Header("BaseUrlName") String pageNo);

    /**
     * Call counterpart of doAdvanceRaw. It posts to the live-scene doAdvance path, whereas
     * setLiveBooking sends a body to the live service.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Call<DoAdvanceResult> doAdvance(@FieldMap HashMap<String, String> map);

    /**
     * 获取点赞和收藏计数
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/content/getPraisesAndCollect")
    Call<PraisedCollectedResponse> getPraisesAndCollect(@FieldMap HashMap<String, String> map);

    /**
     * Raw GET for the content service's recommended list. This is separate from the
     * recommend-service endpoints, which post form fields.
     */
    @GET("contentapi/api/content/getRecommendContentList")
    Call<ResponseBody> getRecommendContentList(@QueryMap HashMap<String, String> map);

    /**
     * 获取第一层的评论列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getFirstCommentList")
    Call<CommentListResult> getFirstCommentList(@FieldMap HashMap<String, String> map);

    /**
     * Absolute URL on the same fixed host as the entry and vote timestamp requests, under the
     * survey service. The base URL is ignored.
     */
    @GET("http://activity.portal.example/surveyapi/api/func/getTimestamp")
    Call<TimeStampResult> getSurveyTimestamp(@QueryMap HashMap<String, String> map);

    /***
     * 给直播赠送礼物
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/givePresent")
    Call<SendGiftResponse> givePresent(@FieldMap HashMap<String, String> map);

    /**
     * 获取稿件详情
     */
    @GET("contentapi/api/content/getContentDetail")
    Call<ResponseBody> getContentDetail(@QueryMap HashMap<String, String> map);

    /**
     * Root-path Call; as with the other fetchBaseUrlPage methods, only the BaseUrlName header
     * value varies between requests.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageM0(@Header("BaseUrlName") String pageNo);

    /**
     * 直播点赞
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/addPraise")
    Call<NewsPraiseBean> addLivePraise(@FieldMap HashMap<String, String> map);

    /**
     * 获取视频稿件列表
     */
    @GET("contentapi/api/content/getVideoList")
    Call<ResponseBody> getVideoList(@QueryMap HashMap<String, String> map);

    /**
     * Posts form fields to the entry service's third path with the BaseUrlName header.
     * getUserEntryList instead issues a GET under entryapi/api/entry and returns EntryListResult.
     */
    @FormUrlEncoded
    @POST("entryapi/third/getUserEntryList")
    Call<CloudEntryListResult> getThirdUserEntryList(@Header("BaseUrlName") String pageNo, @FieldMap HashMap<String, String> map);

    /**
     * Form POST whose reply converts into GetAdvanceCountResponse; it sits beside doAdvance and
     * cancelAdvance under the same live-scene path.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAdvanceCount")
    Call<GetAdvanceCountResponse> getAdvanceCount(@FieldMap HashMap<String, String> map);

    /**
     * Typed root-path Call whose body converts into RunTypeJsonResponse.
     */
    @GET("/")
    Call<RunTypeJsonResponse> getRunTypeJson(@Header("BaseUrlName") String pageNo);

    /**
     * Form POST to the content service; the reply converts into GetArticlesTxtInfoResponse.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getArticlesTxtInfo")
    Call<GetArticlesTxtInfoResponse> getArticlesTxtInfo(@FieldMap HashMap<String, String> map);

    /**
     * Uses the video service path, not content/getVideoList. It also returns a typed
     * NewsVideoListResult, whereas getVideoList leaves the raw body to the caller.
     */
    @GET("contentapi/api/video/getVideoList")
    Call<NewsVideoListResult> getVideoListFromVideoApi(@QueryMap HashMap<String, String> map);

    /**
     * Batch statistics are sent as form fields, yet produce the same NewsPropertiesResult model as
     * the query-based getReadCountBatch.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/read/getStatisticsCountBatch")
    Observable<NewsPropertiesResult> getStatisticsCountBatch(@FieldMap HashMap<String, String> map);

    /**
     * Posts an integral event as form fields; the reply converts into AddIntegralResponse.
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Call<AddIntegralResponse> addIntegralEvent(@FieldMap HashMap<String, String> map);

    /**
     * Same endpoint and query as getStyleCardListByChannelIdV2, returned through Observable instead of
     * Call.
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Observable<ResponseBody> getStyleCardListByChannelIdV2Raw(@QueryMap HashMap<String, String> map);

    /**
     * 获取 调研详情
     */
    @GET("surveyapi/api/survey/getSurvey")
    Call<SurveyDetailResult> getSurvey(@Header("BaseUrlName") String pageNo, @QueryMap HashMap<String, String> map);

    /**
     * Recommended live list from the live service, delivered as NewsContentResult2 like the other
     * live-list requests.
     */
    @GET("liveapi/live/getRecommendLiveList")
    Observable<NewsContentResult2> getRecommendLiveList(@QueryMap HashMap<String, String> map);

    /**
     * 获取公众号阅读数
     */
    @GET("auxiliaryapi/api/read/getMpReadCount")
    Observable<NewsPropertiesBean> getMpReadCount(@QueryMap HashMap<String, String> map);

    /**
     * 获取稿件详情
     */
    @GET("contentapi/api/content/getContentDetail")
    Observable<ArticleDetailResult> getContentDetailRaw(@QueryMap HashMap<String, String> map);

    /**
     * 获取第二层的评论
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChildCommentList")
    Call<CommentListResult> getChildCommentList(@FieldMap HashMap<String, String> map);

    /**
     * 获取直播预约列表
     */
    @POST("liveapi/live/getUserBookingLive")
    Observable<NewsContentResult2> getUserBookingLive(@Body LiveNewListParam liveNewListParam);

    /**
     * 收藏内容
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/collect")
    Call<NewsCollectBean> collectContent(@FieldMap HashMap<String, String> map);

    /**
     * Query GET to the auxiliary real-time preview endpoint; the reply converts into
     * SlowLiveResponse.
     */
    @GET("auxiliaryapi/api/realTimePreview/getRealTimePreview")
    Observable<SlowLiveResponse> getRealTimePreview(@QueryMap HashMap<String, String> map);

    /**
     * GET with both the BaseUrlName header and query parameters; the reply converts into
     * EntryListResult.
     */
    @GET("entryapi/api/entry/getUserEntryList")
    Call<EntryListResult> getUserEntryList(@Header("BaseUrlName") String pageNo, @QueryMap HashMap<String, String> map);

    /**
     * Form POST under the relative recommend path, carrying the BaseUrlName header; the reply
     * converts into GetLabelListResponse.
     */
    @FormUrlEncoded
    @POST("recommend/getLabelList")
    Call<GetLabelListResponse> getLabelList(@Header("BaseUrlName") String pageNo, @FieldMap HashMap<String, String> map);

    /**
     * 分享数
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addShareCount")
    Call<CommonResponse> addShareCount(@FieldMap HashMap<String, String> map);

    /**
     * Call counterpart of getShareCarouselListRaw on the same share-channel path.
     */
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Call<ResponseBody> getShareCarouselList(@QueryMap HashMap<String, String> map);

    /**
     * The argument is the whole request address. A relative string resolves against the base URL,
     * while an absolute one replaces it.
     */
    @GET
    Call<OtherSiteResult> getOtherSite(@Url String url);

    /**
     * Observable root-path variant; each subscription sends a new request carrying the given
     * BaseUrlName header.
     */
    @GET("/")
    Observable<ResponseBody> fetchBaseUrlPageU0(@Header("BaseUrlName") String pageNo);

    /**
     * Posts operation statistics as form fields and converts the reply into CommonResponse.
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/statistics/save")
    Call<CommonResponse> saveOperationStatistics(@FieldMap HashMap<String, String> map);

    /**
     * Form POST to the rft service; the reply converts into NewsLiveProgramResponse.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChannelLivingProgram")
    Call<NewsLiveProgramResponse> getChannelLivingProgram(@FieldMap HashMap<String, String> map);

    /**
     * 删除直播点赞
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/delPraise")
    Call<NewsPraiseBean> deleteLivePraise(@FieldMap HashMap<String, String> map);

    @GET("/")
    Observable<ResponseBody> fetchBaseUrlPageV1(@Header("BaseUrlName") String pageNo);

    /**
     * 根据标签获取文章列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/label/getLabelContentDetailList")
    Observable<ResponseBody> getLabelContentDetailList(@FieldMap HashMap<String, String> map);

    /**
     * Live list filtered through form fields; the raw body is returned for the caller to parse.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveListByState")
    Observable<ResponseBody> getLiveListByState(@FieldMap HashMap<String, String> map);

    /**
     * Form POST for a channel's content; the raw body goes back to the caller.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Call<ResponseBody> getChannelAllContents(@FieldMap HashMap<String, String> map);

    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<NewsCollectBean> deleteCollect(@FieldMap HashMap<String, String> map);

    /**
     * Posts to addPraiseCount, a different path from addPraise. It returns CommonResponse instead
     * of NewsPraiseBean.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseCount")
    Call<CommonResponse> addPraiseCount(@FieldMap HashMap<String, String> map);

    /**
     * Query-based batch read counts as an Observable. getReadCountBatchCall sends the same request
     * as a Call.
     */
    @GET("auxiliaryapi/api/read/getReadCountBatch")
    Observable<NewsPropertiesResult> getReadCountBatch(@QueryMap HashMap<String, String> map);

    /** Call form of getReadCountBatch (RequestNewsPropertiesLogic). */
    @GET("auxiliaryapi/api/read/getReadCountBatch")
    Call<NewsPropertiesResult> getReadCountBatchCall(@QueryMap HashMap<String, String> map);

    /**
     * 获取直播统计
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveStatistics")
    Call<LivePraiseCountResult> getLiveStatistics(@FieldMap HashMap<String, String> map);

    /**
     * Root-path Call distinguished only by the BaseUrlName header value it sends.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlPageY0(@Header("BaseUrlName") String pageNo);

    /**
     * The leading slash resolves this from the host root. Its reply uses the same
     * LiveCommentListResult model as getLiveCommentList.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getCommentList")
    Call<LiveCommentListResult> getTrainingCommentList(@FieldMap HashMap<String, String> map);

    /**
     * Raw GET for content ordered through the getContentListByPublishTime endpoint, parameterised
     * by the query map.
     */
    @GET("contentapi/api/content/getContentListByPublishTime")
    Call<ResponseBody> getContentListByPublishTime(@QueryMap HashMap<String, String> map);

    /**
     * 获取用户配置信息
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getUserConfig")
    Call<NewsLiveUserSigBean> getUserConfig(@FieldMap HashMap<String, String> map);

    /**
     * 取消稿件点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delPraise")
    Call<NewsPraiseBean> deletePraise(@FieldMap HashMap<String, String> map);



    /**
     * Static JSON published at a full address (channel lists, carousels, style cards, sticky news);
     * the body is parsed by the caller. A GET without query carries no signature.
     */
    @GET
    Observable<ResponseBody> fetchNewsListByUrl(@Url String url);

    /**
     * Builds the same request shape as fetchNewsListByUrl: the argument is the full address and
     * the undecoded body goes back to the caller.
     */
    @GET
    Observable<ResponseBody> getChannelListJson(@Url String url);

    /**
     * Same full-address GET as fetchNewsListByUrl, returning the raw body.
     */
    @GET
    Observable<ResponseBody> fetchCarouselJson(@Url String url);

    /**
     * Same full-address GET as fetchNewsListByUrl, returning the raw body.
     */
    @GET
    Observable<ResponseBody> fetchStyleCardJson(@Url String url);

    /**
     * Same full-address GET as fetchNewsListByUrl, returning the raw body.
     */
    @GET
    Observable<ResponseBody> fetchNewsListJson(@Url String url);

    /**
     * Same full-address GET as fetchNewsListByUrl; parsing the raw body is left to the caller.
     */
    @GET
    Observable<ResponseBody> fetchStickyNewsVersion(@Url String url);

    /**
     * Same full-address GET as fetchNewsListByUrl; parsing the raw body is left to the caller.
     */
    @GET
    Observable<ResponseBody> fetchStickyNewsContent(@Url String url);

    /**
     * Generic full-address GET: a relative argument resolves against the base URL, and an absolute
     * one replaces it.
     */
    @GET
    Observable<ResponseBody> requestJson(@Url String url);

    /**
     * Same endpoint and query as getContentListRaw (the name NewsFragmentPresenter uses).
     */
    @GET("contentapi/api/content/getContentList")
    Observable<ResponseBody> getNewsContentListRaw(@QueryMap HashMap<String, String> map);
}
