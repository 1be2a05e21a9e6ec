/*
 * Holds a media account's profile as read-only data: contact and region strings, identity fields,
 * a group list and a service list. It is Parcelable by turning the whole object into one Gson JSON
 * string, so writeToParcel and CREATOR need no per-field order, and a field added to the class is
 * carried without further changes.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class MediaDetailBean implements android.os.Parcelable {

    private String city;
    private String code;
    private String county;
    private String description;
    private String email;
    private List<MediaInfoGroupsBean> groups;
    private String id;
    private String idNumber;
    private String identityFile1;
    private String logo;
    private String name;
    private String orgName;
    private String phone;
    private String province;
    private String realName;
    private List<com.dravator.basic.dao.model.response.user.MediaServiceBean> serviceList;
    private String telephone;

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCounty() {
        return county;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public List<MediaInfoGroupsBean> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdentityFile1() {
        return identityFile1;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public List<com.dravator.basic.dao.model.response.user.MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson reads every non-transient field by reflection, nested lists included, and the
        // result goes out as a single string.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * parcel.
     */
    public static final Creator<MediaDetailBean> CREATOR = new Creator<MediaDetailBean>() {
        @Override
        public MediaDetailBean createFromParcel(android.os.Parcel in) {
            // Must read the same single string that writeToParcel wrote; Gson builds a fresh
            // instance from it, nested lists included.
            return new com.google.gson.Gson().fromJson(in.readString(), MediaDetailBean.class);
        }

        @Override
        public MediaDetailBean[] newArray(int size) {
            return new MediaDetailBean[size];
        }
    };
}
