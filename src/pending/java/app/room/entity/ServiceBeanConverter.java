package app.room.entity;

import androidx.room.TypeConverter;

import com.dravator.basic.dao.model.response.user.ServiceBean;

/**
 * Lets Room store a ServiceBean column as JSON text, writing through toJson and reading back
 * through fromJson.
 */
public class ServiceBeanConverter {

    public w9.e_2 json = new w9.e_2();

    @TypeConverter
    public String toJson(ServiceBean bean) {
        return json.C(bean);
    }

    @TypeConverter
    public ServiceBean fromJson(String jsonStr) {
        return json.o(jsonStr, ServiceBean.class);
    }
}
