package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.room.entity.ServiceBeanConverter;

/**
 * One of the user's common services (common_service_table): the service id and the service
 * itself, stored as JSON.
 */
@Entity(tableName = "common_service_table")
@TypeConverters(ServiceBeanConverter.class)
public class ServiceData {

    @PrimaryKey
    @NonNull
    private String id = "";

    private ServiceBean serviceBean;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    /** The service id is the row key. */
    public void setServiceId(@NonNull String serviceId) {
        this.id = serviceId;
    }

    public String getServiceId() {
        return id;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }
}
