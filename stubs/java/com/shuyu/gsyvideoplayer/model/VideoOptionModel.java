// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java 7.x/8.x, not served): plain stand-in with no playback.
package com.shuyu.gsyvideoplayer.model;

/** One player option (category, name, value) handed to the manager's option list. */
public class VideoOptionModel {
    public static final int VALUE_TYPE_INT = 0;
    public static final int VALUE_TYPE_STRING = 1;

    int category;
    int valueType;
    String name;
    String valueString;
    int valueInt;

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
        this.valueType = VALUE_TYPE_INT;
    }

    public VideoOptionModel(int category, String name, String valueString) {
        this.category = category;
        this.name = name;
        this.valueString = valueString;
        this.valueType = VALUE_TYPE_STRING;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValueType() {
        return valueType;
    }

    public int getValueInt() {
        return valueInt;
    }

    public String getValueString() {
        return valueString;
    }
}
