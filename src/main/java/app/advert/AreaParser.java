/*
 * Turns a Retrofit HTTP response whose body is a JSON array into an AreaListBean. On success each
 * array element becomes an AreaBean through JsonUtils, and the list is stored after statusOK is
 * called. On an HTTP error the error body text, the status code and a false success flag are
 * stored instead. JSON or IO failures are only printed, and the bean built so far is still
 * returned.
 */
package app.advert;

import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.http2.JsonUtils;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 地区列表解析
 */
public class AreaParser {

    public static AreaListBean parseAreaResponse(Response<ResponseBody> response) {
        AreaListBean listBean = new AreaListBean();
        try {
            if (response.isSuccessful()) {
                String json = response.body().string();
                JSONArray arr = new JSONArray(json);
                List<AreaBean> areaList = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    // If an element fails to parse, the exception skips statusOK and setAreas
                    // below, so the returned bean carries no partial list.
                    JSONObject obj = arr.optJSONObject(i);
                    AreaBean areaBean = JsonUtils.fromJson(obj.toString(), AreaBean.class);
                    areaList.add(areaBean);
                }
                listBean.statusOK();
                listBean.setAreas(areaList);
            } else {
                listBean._response = response.errorBody().string();
                listBean._responseCode = response.code();
                listBean._success = false;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return listBean;
    }

}
