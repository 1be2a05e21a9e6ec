/*
 * Holds a practice base's name, type, image, attachments, address, area, texts, department,
 * contact, capacity and reservation flag, each with a plain getter and setter. Parcel writing and
 * reading are coded by hand, field by field. writeToParcel emits fourteen values in a fixed order,
 * and the protected constructor reads them back in exactly that order, because a Parcel carries no
 * field names. The public no-argument constructor builds an empty instance to be filled through
 * the setters.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A practice base of the reservation list; travels to the detail screen as a Parcelable.
 */
public class BaseListBean implements Parcelable {

    private String id;
    private String baseName;
    private int baseType;
    private String imgPath;
    private List<FilesBean> contentAttachList;
    private String address;
    private String area;
    private String content;
    private String department;
    private String introduce;
    private String userName;
    private String userPhone;
    private int maxNum;
    private int isHaveReservation;

    public BaseListBean() {
    }

    /**
     * Reached through CREATOR. Each read must use the same type as the matching write; reading a
     * String where an int was written shifts every later field.
     */
    protected BaseListBean(Parcel in) {
        id = in.readString();
        baseName = in.readString();
        baseType = in.readInt();
        imgPath = in.readString();
        // Pairs with writeTypedList: a null list written there comes back as null, and each
        // element is rebuilt by FilesBean's own parcel code.
        contentAttachList = in.createTypedArrayList(FilesBean.CREATOR);
        address = in.readString();
        area = in.readString();
        content = in.readString();
        department = in.readString();
        introduce = in.readString();
        userName = in.readString();
        userPhone = in.readString();
        maxNum = in.readInt();
        isHaveReservation = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a field, write it here and read it at the same position in the constructor;
        // changing only one side corrupts all later values.
        dest.writeString(id);
        dest.writeString(baseName);
        dest.writeInt(baseType);
        dest.writeString(imgPath);
        // Elements go through FilesBean.writeToParcel, so FilesBean's write order must also match
        // its own constructor.
        dest.writeTypedList(contentAttachList);
        dest.writeString(address);
        dest.writeString(area);
        dest.writeString(content);
        dest.writeString(department);
        dest.writeString(introduce);
        dest.writeString(userName);
        dest.writeString(userPhone);
        // Ints are never null, so an unset capacity or reservation flag travels as 0.
        dest.writeInt(maxNum);
        dest.writeInt(isHaveReservation);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<BaseListBean> CREATOR = new Creator<BaseListBean>() {
        @Override
        public BaseListBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which rebuilds every field from the parcel.
            return new BaseListBean(in);
        }

        @Override
        public BaseListBean[] newArray(int size) {
            return new BaseListBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public int getBaseType() {
        return baseType;
    }

    public void setBaseType(int baseType) {
        this.baseType = baseType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public List<FilesBean> getContentAttachList() {
        return contentAttachList;
    }

    public void setContentAttachList(List<FilesBean> contentAttachList) {
        this.contentAttachList = contentAttachList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getIsHaveReservation() {
        return isHaveReservation;
    }

    public void setIsHaveReservation(int isHaveReservation) {
        this.isHaveReservation = isHaveReservation;
    }
}
