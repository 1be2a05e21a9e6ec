/*
 * Groups four related lists under one BaseResponse; each getter returns the stored reference
 * rather than a copy, so changes made through it show up here.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * What belongs to an institute: its practice stations, places, activity resources and volunteer teams.
 */
public class StationInfoResponse extends BaseResponse {

    private List<FieldBean> placeList;
    /**
     * Declared as ArrayList, not List, so it can go straight to Android calls such as
     * Bundle.putParcelableArrayList, which require an ArrayList of Parcelables; its setter demands
     * an ArrayList as well.
     */
    private ArrayList<StationBean> practiceInstituteList;
    private List<ActResBean> proActResList;
    private List<TeamBean> volunteerTeamList;

    public List<FieldBean> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<FieldBean> placeList) {
        this.placeList = placeList;
    }

    public ArrayList<StationBean> getPracticeInstituteList() {
        return practiceInstituteList;
    }

    public void setPracticeInstituteList(ArrayList<StationBean> practiceInstituteList) {
        this.practiceInstituteList = practiceInstituteList;
    }

    public List<ActResBean> getProActResList() {
        return proActResList;
    }

    public void setProActResList(List<ActResBean> proActResList) {
        this.proActResList = proActResList;
    }

    public List<TeamBean> getVolunteerTeamList() {
        return volunteerTeamList;
    }

    public void setVolunteerTeamList(List<TeamBean> volunteerTeamList) {
        this.volunteerTeamList = volunteerTeamList;
    }
}
