/*
 * Contract for a station list screen: requestStationList takes StationParams and searchStations
 * takes SearchParams. The view has two callbacks taking StationListResponse but the presenter has
 * only one list request, so the implementation decides which callback a result reaches. Search
 * results arrive through hanldeSearchResult.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface StationListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleStationList(StationListResponse stationListResponse);
        void handleStationsList(StationListResponse stationListResponse);
        void hanldeSearchResult(SearchResponse searchResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestStationList(StationParams params);
        void searchStations(SearchParams params);
    }
}
