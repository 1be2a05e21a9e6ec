/*
 * A service group that nests: it holds child groups of its own type, its services, cover and
 * header images, code, name, a child flag and a collapse state. writeToParcel and the Parcel
 * constructor keep the same eight-field order. Child groups go through the generic
 * writeList/readArrayList pair with this class's loader, while services use the typed pair with
 * ServiceBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Parcelable: service pages pass their groups to child pages in argument bundles. */
public class ServiceGroupBean implements Parcelable {

    private List<ServiceGroupBean> childGroupList;
    private String coverImg;
    private String groupcode;
    private String groupname;
    private int isHaveChild;
    private List<ServiceBean> serviceList;
    /**
     * collapse and serviceList are the only fields with setters; collapse is also parcelled, so a
     * changed value travels with the object.
     */
    private boolean collapse;
    /** Header image of the group's service page. */
    private String topBackUrl;

    public List<ServiceGroupBean> getChildGroupList() {
        return childGroupList;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public String getGroupname() {
        return groupname;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public String getTopBackUrl() {
        return topBackUrl;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public ServiceGroupBean() {
    }

    protected ServiceGroupBean(Parcel in) {
        // readArrayList needs a ClassLoader that can find ServiceGroupBean to rebuild each child,
        // and each child is rebuilt through this same constructor, recursively down the tree.
        childGroupList = in.readArrayList(ServiceGroupBean.class.getClassLoader());
        coverImg = in.readString();
        groupcode = in.readString();
        groupname = in.readString();
        isHaveChild = in.readInt();
        serviceList = in.createTypedArrayList(ServiceBean.CREATOR);
        // collapse travels as an int: 1 for true, 0 for false, and any nonzero value reads back as
        // true.
        collapse = in.readInt() != 0;
        topBackUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(childGroupList);
        dest.writeString(coverImg);
        dest.writeString(groupcode);
        dest.writeString(groupname);
        dest.writeInt(isHaveChild);
        dest.writeTypedList(serviceList);
        dest.writeInt(collapse ? 1 : 0);
        dest.writeString(topBackUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceGroupBean> CREATOR = new Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel in) {
            return new ServiceGroupBean(in);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
