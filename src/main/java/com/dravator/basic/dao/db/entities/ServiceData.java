package com.dravator.basic.dao.db.entities;

import com.dravator.basic.dao.model.response.user.ServiceBean;

public class ServiceData {

    private String serviceBean;
    private String id;
    private String serviceId;

    public String getServiceBean() {
        return serviceBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceBean(ServiceBean serviceBean) {
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }
}
