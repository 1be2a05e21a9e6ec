package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Neighbourhood (小区) community API of CommunityRepository; each map is sent as form fields, the
 * calls run synchronously through NetworkCalls.
 */
public interface CommunityApi {

    /** 我的小区跟帖点赞 */
    @FormUrlEncoded
    @POST("communityapi/api/neighbor/detailed/praise")
    Call<NeighborDetailedBean> praiseNeighborDetailed(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/community/follow")
    Call<CommonResponse> followCommunity(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/community/cancelFollow")
    Call<CommonResponse> cancelFollowCommunity(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/comment/praise")
    Call<NeighborDetailedBean> praiseComment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/comment/add")
    Call<CommonResponse> postComment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/neighbor/detailed/comment")
    Call<NeighborDetailedBean> commentNeighborDetailed(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/community/detail")
    Call<CommunityDetailResponse> getCommunityDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/community/channel")
    Call<CommunityChannelBean> getCommunityChannel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/community/channel/list")
    Call<CommunityChannelBean> getCommunityChannelList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/community/list")
    Call<CommunityListBean> getCommunityList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/street/group/streetList")
    Call<StreetListResponse> getGroupStreetList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/street/my")
    Call<StreetListResponse> getMyStreetList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/community/search")
    Call<CommunityListBean> searchCommunity(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/street/specify")
    Call<SpecifyStreetResponse> getSpecifyStreet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("communityapi/api/street/group/list")
    Call<StreetGroupListResponse> getStreetGroupList(@FieldMap Map<String, Object> map);

    /** Multipart post of a neighbourhood post with its files (body built by MultipartBuilder). */
    @POST("communityapi/api/neighbor/publish")
    Call<CommonResponse> publishNeighborPost(@Body RequestBody body);
}
