/*
 * Plain mutable holder for a practice place: name, type code, address, introduction, owning base
 * name, comments, resource type and team name. Each field has a getter and a setter that copy the
 * value straight in and out, and no field is checked or derived. Ints default to 0 and references
 * to null when never set.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

/**
 * A practice place (queryPlaceInfoById, and the placeList rows of an institute).
 */
public class FieldBean extends BaseResponse {

    private String id;
    private String placeName;
    /**
     * Two separate int codes, placeType and resourceType, are kept; this class interprets no value
     * of either.
     */
    private int placeType;
    private String address;
    private String introduce;
    /**
     * Stores the base's name as text, not as a reference to a BaseListBean.
     */
    private String baseName;
    private String comments;
    private int resourceType;
    private String teamName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public int getPlaceType() {
        return placeType;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
