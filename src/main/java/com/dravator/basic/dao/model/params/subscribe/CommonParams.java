package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of the calls that take a field map of objects (community, auto-login): values set
 * by subclasses go into the request map under the server field names; getMap() hands out a
 * fresh copy, so subclasses may add (and sign) their own fields on it.
 */
public class CommonParams implements Parcelable {

    protected final HashMap<String, String> fields = new HashMap<>();

    public CommonParams() {
    }

    protected CommonParams(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            fields.put(key, value);
        }
    }

    /** Puts a value under the server field name; null removes the field. */
    protected void put(String key, Object value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, String.valueOf(value));
        }
    }

    /** Reads back a number or flag that a setter put into the map (0 / false when absent). */
    protected int intOf(String key) {
        String v = fields.get(key);
        try {
            return v == null ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected long longOf(String key) {
        String v = fields.get(key);
        try {
            return v == null ? 0L : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    protected double doubleOf(String key) {
        String v = fields.get(key);
        try {
            return v == null ? 0d : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    protected boolean booleanOf(String key) {
        return Boolean.parseBoolean(fields.get(key));
    }

    public HashMap<String, String> getMap() {
        return new HashMap<>(fields);
    }

    /** The request map without null values, as the field map the community calls send. */
    public Map<String, Object> getMapNotNull() {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, String> e : getMap().entrySet()) {
            if (e.getValue() != null) result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fields.size());
        for (Map.Entry<String, String> e : fields.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommonParams> CREATOR = new Creator<CommonParams>() {
        @Override
        public CommonParams createFromParcel(Parcel in) {
            return new CommonParams(in);
        }

        @Override
        public CommonParams[] newArray(int size) {
            return new CommonParams[size];
        }
    };
}
