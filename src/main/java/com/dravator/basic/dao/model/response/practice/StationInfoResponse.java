package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class StationInfoResponse extends BaseResponse {

    private List placeList;
    private ArrayList<StationBean> practiceInstituteList;
    private List proActResList;
    private List volunteerTeamList;

    public List getPlaceList() {
        return placeList;
    }

    public ArrayList<StationBean> getPracticeInstituteList() {
        return practiceInstituteList;
    }

    public List getProActResList() {
        return proActResList;
    }

    public List getVolunteerTeamList() {
        return volunteerTeamList;
    }
}
