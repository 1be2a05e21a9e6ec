package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters: every value a caller sets is put into the request map under the server's
 * field name. The map is what the API call sends (query or form fields).
 */
public class BaseParam implements Parcelable {

    protected HashMap<String, String> map = new HashMap<>();

    public BaseParam() {
    }

    protected BaseParam(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            map.put(key, value);
        }
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    /** The request map without the entries whose value is null. */
    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> e : getMap().entrySet()) {
            if (e.getValue() != null) result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    /** Puts a value under the server field name; null removes the field. */
    protected void put(String key, Object value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, String.valueOf(value));
        }
    }

    /** Reads back a number or flag that a setter put into the map (0 / false when absent). */
    protected int intOf(String key) {
        String v = map.get(key);
        try {
            return v == null ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected long longOf(String key) {
        String v = map.get(key);
        try {
            return v == null ? 0L : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    protected double doubleOf(String key) {
        String v = map.get(key);
        try {
            return v == null ? 0d : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    protected boolean booleanOf(String key) {
        return Boolean.parseBoolean(map.get(key));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(map.size());
        for (Map.Entry<String, String> e : map.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseParam> CREATOR = new Creator<BaseParam>() {
        @Override
        public BaseParam createFromParcel(Parcel in) {
            return new BaseParam(in);
        }

        @Override
        public BaseParam[] newArray(int size) {
            return new BaseParam[size];
        }
    };
}
