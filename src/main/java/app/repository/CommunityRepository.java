/*
 * Wraps the community, neighborhood and street endpoints of the typed CommunityApi, so a
 * repository must be constructed before any request method runs. Request maps come from each
 * params object's getMapNotNull. The exceptions are publishNeighborPost, which sends a multipart
 * body built from getMap plus a file map, and getStreetGroupList, which makes its own
 * CommonParams. Only praiseNeighborDetailed changes the parsed result before returning it.
 */
package app.repository;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.CommentParams;
import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.params.community.CommunityListParams;
import com.dravator.basic.dao.model.params.community.CommunitySearchParams;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.params.community.RequestSpecifyStreetParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import app.api.CommunityApi;
import app.api.NetworkCalls;
import app.http.HttpClient;
import app.http.MultipartBuilder;
import progress.ProgressRequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method here turns its params into a map and hands the matching CommunityApi call to
 * NetworkCalls.executeCall. It returns the parsed bean directly, so callers get the response object or
 * null with no callback.
 */
public class CommunityRepository extends BaseManager<CommunityApi> {

    public CommunityRepository(Context context) {
        // Passes CommunityApi.class up to BaseManager; the generic parameter types the inherited
        // api field that every request method below calls.
        super(context, CommunityApi.class);
    }

    /**
     * 我的小区跟帖点赞
     */
    public NeighborDetailedBean praiseNeighborDetailed(CommentPraiseParams params) {
        // The map returned by getMapNotNull becomes the request parameters unchanged; nothing is
        // added or checked here.
        Map<String, Object> mapNotNull = params.getMapNotNull();

        NeighborDetailedBean netResponse = NetworkCalls.executeCall(NeighborDetailedBean.class, api.praiseNeighborDetailed(mapNotNull));

        // A null result skips the adjustment below and is handed back to the caller as null.
        if (null != netResponse) {
            // 点赞数至少为 1
            int praiseCount = netResponse.getPraiseCount();
            // Clamps the praise count to at least 1 right after a praise action: a server value of
            // 0 or -3 becomes 1, while 5 stays 5.
            netResponse.setPraiseCount(praiseCount > 0 ? praiseCount : 1);
        }

        return netResponse;
    }

    /**
     * 关注社区
     */
    public CommonResponse followCommunity(FollowCommunityParams params) {

        Map<String, Object> mapNotNull = params.getMapNotNull();

        return NetworkCalls.executeCall(CommonResponse.class, api.followCommunity(mapNotNull));
    }

    /**
     * 取消关注社区
     */
    public CommonResponse cancelFollowCommunity(CancelFollowCommunityParams params) {

        Map<String, Object> mapNotNull = params.getMapNotNull();

        return NetworkCalls.executeCall(CommonResponse.class, api.cancelFollowCommunity(mapNotNull));
    }

    /**
     * 跟帖点赞
     */
    public NeighborDetailedBean praiseComment(CommentPraiseParams params) {

        Map<String, Object> mapNotNull = params.getMapNotNull();

        // Uses the same params and bean types as praiseNeighborDetailed, but the praise count is
        // returned as parsed, with no minimum of 1 applied.
        return NetworkCalls.executeCall(NeighborDetailedBean.class, api.praiseComment(mapNotNull));
    }


    /**
     * 跟帖评论
     */
    public CommonResponse postComment(CommentParams params) {
        Map<String, Object> mapNotNull = params.getMapNotNull();

        return NetworkCalls.executeCall(CommonResponse.class, api.postComment(mapNotNull));
    }

    /**
     * 我的小区跟帖评论
     */
    public NeighborDetailedBean commentNeighborDetailed(NeighborDetailedCommentParams params) {
        Map<String, Object> mapNotNull = params.getMapNotNull();

        return NetworkCalls.executeCall(NeighborDetailedBean.class, api.commentNeighborDetailed(mapNotNull));
    }

    /**
     * 获取我的小区列表详情
     */
    public CommunityDetailResponse getCommunityDetail(NeighborDetailedParams params) {

        Map<String, Object> mapNotNull = params.getMapNotNull();

        return NetworkCalls.executeCall(CommunityDetailResponse.class, api.getCommunityDetail(mapNotNull));
    }

    /**
     * 获取我的小区-推荐
     */
    public CommunityChannelBean getCommunityChannel(CommunityChannelParams params) {

        Map<String, Object> mapNotNull = params.getMapNotNull();

        // Shares its params and response type with getCommunityChannelList; only the api endpoint
        // differs, so callers must pick the method by endpoint, not by type.
        return NetworkCalls.executeCall(CommunityChannelBean.class, api.getCommunityChannel(mapNotNull));
    }



    /**
     * 获取我的小区-频道
     */
    public CommunityChannelBean getCommunityChannelList(CommunityChannelParams params) {

        Map<String, Object> mapNotNull = params.getMapNotNull();

        return NetworkCalls.executeCall(CommunityChannelBean.class, api.getCommunityChannelList(mapNotNull));
    }


    /**
     * 获取我的小区列表
     *
     * @param params 请求所需的参数
     */
    public CommunityListBean getCommunityList(CommunityListParams params) {
        Map<String, Object> mapNotNull = params.getMapNotNull();
        // searchCommunity parses into this same CommunityListBean type.
        return NetworkCalls.executeCall(CommunityListBean.class, api.getCommunityList(mapNotNull));
    }

    public StreetListResponse getGroupStreetList(RequestGroupStreetListParams requestGroupStreetListParams) {

        Map<String, Object> mapNotNull = requestGroupStreetListParams.getMapNotNull();

        // getMyStreetList parses into the same StreetListResponse; the two differ only in params
        // type and endpoint.
        return NetworkCalls.executeCall(StreetListResponse.class, api.getGroupStreetList(mapNotNull));

    }


    public StreetListResponse getMyStreetList(RequestMyStreetParams requestMyStreetParams) {

        Map<String, Object> mapNotNull = requestMyStreetParams.getMapNotNull();

        return NetworkCalls.executeCall(StreetListResponse.class, api.getMyStreetList(mapNotNull));
    }

    /**
     * 查询小区列表
     */
    public CommunityListBean searchCommunity(CommunitySearchParams communitySearchParams) {

        Map<String, Object> mapNotNull = communitySearchParams.getMapNotNull();

        return NetworkCalls.executeCall(CommunityListBean.class, api.searchCommunity(mapNotNull));
    }


    /**
     * 获取指定街道详情
     */
    public SpecifyStreetResponse getSpecifyStreet(RequestSpecifyStreetParams requestSpecifyStreetParams) {

        Map<String, Object> mapNotNull = requestSpecifyStreetParams.getMapNotNull();

        return NetworkCalls.executeCall(SpecifyStreetResponse.class, api.getSpecifyStreet(mapNotNull));
    }

    /**
     * 获取街道组列表
     */
    public StreetGroupListResponse getStreetGroupList() {

        // Takes no caller input: the parameters are whatever a freshly constructed CommonParams
        // supplies.
        CommonParams commonParams = new CommonParams();

        Map<String, Object> mapNotNull = commonParams.getMapNotNull();

        return NetworkCalls.executeCall(StreetGroupListResponse.class, api.getStreetGroupList(mapNotNull));

    }


    public CommonResponse publishNeighborPost(NeighborPublicParams params, HttpClient.UploadProgressListener listener) {

        // The files go in a separate Object map under the "files" key, apart from the text fields,
        // and both maps are handed to MultipartBuilder.
        HashMap<String, Object> map = new HashMap<>();
        map.put("files", params.getFiles());

        // Uses getMap rather than getMapNotNull, so this String map is built differently from the
        // other requests' parameters.
        HashMap<String, String> mapNotNull = params.getMap();

        // The listener is attached to the progress request body built here, which is the only
        // place in this class where upload progress is wired in.
        ProgressRequestBody progressRequestBody = MultipartBuilder.createProgressRequest(mapNotNull, map, listener);

        // The endpoint receives the multipart body directly instead of a parameter map.
        return NetworkCalls.executeCall(CommonResponse.class, api.publishNeighborPost(progressRequestBody));
    }

}
