package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class MediaDetailBean {

    private String city;
    private String code;
    private String county;
    private String description;
    private String email;
    private String groups;
    private String id;
    private String idNumber;
    private String identityFile1;
    private String logo;
    private String name;
    private String orgName;
    private String phone;
    private String province;
    private String realName;
    private List serviceList;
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

    public String getGroups() {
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

    public List getServiceList() {
        return serviceList;
    }

    public String getTelephone() {
        return telephone;
    }
}
