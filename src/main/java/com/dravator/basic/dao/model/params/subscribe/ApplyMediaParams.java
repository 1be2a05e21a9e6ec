/*
 * Collects a long request of string fields (organization, proposer, operator and media details),
 * with mediaType as the only int and files as a list of strings. Every setter writes its field and
 * puts the value into the inherited map under the field's own name, so the map is the request
 * while the fields serve the getters. The Parcel constructor lets super(in) run, then refills each
 * field from that map. It reads mediaType with intOf and rebuilds files by splitting the
 * comma-joined entry.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ApplyMediaParams extends BaseParam {

    private String mediaPhone;
    private String city;
    private String country;
    private String groupId;
    private String idcard;
    private String inputCode;
    private String introduction;
    private String mediaIconUrl;
    private String mediaId;
    private String mediaName;
    private int mediaType;
    private String missiveId;
    private String operatorPhone;
    private String organizationEmail;
    private String organizationName;
    private String organizationPhone;
    private String proposerId;
    private String proposerName;
    private String proposerPhone;
    private String province;
    private String realName;
    private String serviceAuthority;
    private String mediaCode;
    private String organizationCode;
    /**
     * This is the only field not stored in the map as is: setFiles joins it with commas and the
     * Parcel constructor splits it again, so the list should only be set through setFiles to keep
     * the "files" entry in step.
     */
    private java.util.List<String> files;

    public ApplyMediaParams() {
    }

    /**
     * Java runs super(in) first, so the map is already filled when these reads run. Each key here
     * must match the one its setter puts, or the field comes back without its value.
     */
    protected ApplyMediaParams(Parcel in) {
        super(in);
        mediaPhone = map.get("mediaPhone");
        city = map.get("city");
        country = map.get("country");
        groupId = map.get("groupId");
        idcard = map.get("idcard");
        inputCode = map.get("inputCode");
        introduction = map.get("introduction");
        mediaIconUrl = map.get("mediaIconUrl");
        mediaId = map.get("mediaId");
        mediaName = map.get("mediaName");
        // mediaType is the only int field, so it is read back with intOf; all the others are
        // strings from map.get.
        mediaType = intOf("mediaType");
        missiveId = map.get("missiveId");
        operatorPhone = map.get("operatorPhone");
        organizationEmail = map.get("organizationEmail");
        organizationName = map.get("organizationName");
        organizationPhone = map.get("organizationPhone");
        proposerId = map.get("proposerId");
        proposerName = map.get("proposerName");
        proposerPhone = map.get("proposerPhone");
        province = map.get("province");
        realName = map.get("realName");
        serviceAuthority = map.get("serviceAuthority");
        mediaCode = map.get("mediaCode");
        organizationCode = map.get("organizationCode");
        // Map values come back as strings, so the list that setFiles flattened into one
        // comma-joined value has to be split again here.
        String filesValue = map.get("files");
        // Round trip: setFiles(["a.jpg", "b.jpg"]) puts "a.jpg,b.jpg", and split gives back
        // ["a.jpg", "b.jpg"]. The result is wrapped in a new ArrayList, so it can grow, unlike the
        // fixed-size list from Arrays.asList. A missing or empty entry gives null rather than an
        // empty list.
        files = android.text.TextUtils.isEmpty(filesValue) ? null : new java.util.ArrayList<>(java.util.Arrays.asList(filesValue.split(",")));
    }

    public static final Creator<ApplyMediaParams> CREATOR = new Creator<ApplyMediaParams>() {
        @Override
        public ApplyMediaParams createFromParcel(Parcel in) {
            return new ApplyMediaParams(in);
        }

        @Override
        public ApplyMediaParams[] newArray(int size) {
            return new ApplyMediaParams[size];
        }
    };

    /**
     * This getter sits apart from its setter; it returns the field, which the Parcel constructor
     * fills from "mediaPhone".
     */
    public String getMediaPhone() {
        return mediaPhone;
    }

    public void setCity(String city) {
        this.city = city;
        put("city", city);
    }

    public void setCountry(String country) {
        this.country = country;
        put("country", country);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
        put("groupId", groupId);
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
        put("idcard", idcard);
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
        put("inputCode", inputCode);
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        put("introduction", introduction);
    }

    public void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
        put("mediaIconUrl", mediaIconUrl);
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        put("mediaId", mediaId);
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
        put("mediaName", mediaName);
    }

    public void setMediaPhone(String mediaPhone) {
        this.mediaPhone = mediaPhone;
        put("mediaPhone", mediaPhone);
    }

    /**
     * mediaType is put as an int, and intOf turns the map entry back into a number when
     * unparceling.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
        put("mediaType", mediaType);
    }

    public void setMissiveId(String missiveId) {
        this.missiveId = missiveId;
        put("missiveId", missiveId);
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
        put("operatorPhone", operatorPhone);
    }

    public void setOrganizationEmail(String organizationEmail) {
        this.organizationEmail = organizationEmail;
        put("organizationEmail", organizationEmail);
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
        put("organizationName", organizationName);
    }

    public void setOrganizationPhone(String organizationPhone) {
        this.organizationPhone = organizationPhone;
        put("organizationPhone", organizationPhone);
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
        put("proposerId", proposerId);
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
        put("proposerName", proposerName);
    }

    public void setProposerPhone(String proposerPhone) {
        this.proposerPhone = proposerPhone;
        put("proposerPhone", proposerPhone);
    }

    public void setProvince(String province) {
        this.province = province;
        put("province", province);
    }

    public void setRealName(String realName) {
        this.realName = realName;
        put("realName", realName);
    }

    public void setServiceAuthority(String serviceAuthority) {
        this.serviceAuthority = serviceAuthority;
        put("serviceAuthority", serviceAuthority);
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getInputCode() {
        return inputCode;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMissiveId() {
        return missiveId;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public String getOrganizationEmail() {
        return organizationEmail;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getOrganizationPhone() {
        return organizationPhone;
    }

    public String getProposerId() {
        return proposerId;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getProposerPhone() {
        return proposerPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getServiceAuthority() {
        return serviceAuthority;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
        put("mediaCode", mediaCode);
    }

    public String getMediaCode() {
        return mediaCode;
    }

    /** Local paths of the files to upload with the application, kept as a comma-joined field. */
    public void setFiles(java.util.List<String> files) {
        // This keeps the caller's list itself, not a copy. Later changes to that list show in
        // getFiles but not in the map entry, which is fixed to the joined string at this call.
        this.files = files;
        // A null list passes null to put. An empty list joins to the empty string, which the
        // Parcel constructor turns back into null.
        put("files", files == null ? null : android.text.TextUtils.join(",", files));
    }

    /**
     * Before parceling, this returns the list given to setFiles; after it, a new ArrayList split
     * from the map entry, or null when that entry is empty.
     */
    public java.util.List<String> getFiles() {
        return files;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
        put("organizationCode", organizationCode);
    }

    public String getOrganizationCode() {
        return organizationCode;
    }
}
