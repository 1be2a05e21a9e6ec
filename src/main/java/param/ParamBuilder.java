package param;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request's field map: the common fields of a param plus the request's own fields.
 */
public final class ParamBuilder {

    private ParamBuilder() {
    }

    /** The param's map with each entry of {@code data} added as a string; null values are left out. */
    public static HashMap<String, String> build(BaseParam param, Map<String, ?> data) {
        HashMap<String, String> map = param.getMap();
        if (data != null) {
            for (Map.Entry<String, ?> e : data.entrySet()) {
                if (e.getValue() != null) {
                    map.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return map;
    }
}
