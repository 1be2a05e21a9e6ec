/*
 * Room type converter that writes a ServiceBean column as a JSON string through Gson and parses it
 * back on read, with one Gson instance serving both directions.
 */
package app.room.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import com.dravator.basic.dao.model.response.user.ServiceBean;

public class ServiceBeanConverter {

    public Gson json = new Gson();

    @TypeConverter
    public String toJson(ServiceBean bean) {
        return json.toJson(bean);
    }

    @TypeConverter
    public ServiceBean fromJson(String jsonStr) {
        return json.fromJson(jsonStr, ServiceBean.class);
    }
}
