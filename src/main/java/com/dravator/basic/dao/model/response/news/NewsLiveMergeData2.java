/*
 * Groups the live listing pages as NewsContentResult2 results: on air, playbacks, previews and
 * recommended. Each result's noMoreData stops paging on a null or empty list, or once pages is
 * above 0 and pageNum has reached it. The four results are set and read independently, so any of
 * them may be null.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsLiveMergeData2 {

    private NewsContentResult2 liveOnListResult;
    private NewsContentResult2 livePlaybackResult;
    private NewsContentResult2 livePreviewListResult;
    /**
     * The recommended result is the fourth page result here, beyond the on-air, playback and
     * preview pages.
     */
    private NewsContentResult2 liveRecommendResult;

    public NewsContentResult2 getLiveOnListResult() {
        return liveOnListResult;
    }

    public NewsContentResult2 getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public NewsContentResult2 getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public NewsContentResult2 getLiveRecommendResult() {
        return liveRecommendResult;
    }

    public void setLiveOnListResult(NewsContentResult2 liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public void setLivePlaybackResult(NewsContentResult2 livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public void setLivePreviewListResult(NewsContentResult2 livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }

    public void setLiveRecommendResult(NewsContentResult2 liveRecommendResult) {
        this.liveRecommendResult = liveRecommendResult;
    }
}
