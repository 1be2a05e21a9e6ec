/*
 * Carries a string id and an int level. Both are written to the inherited map by their setters and
 * restored from it in the Parcel constructor once super(in) has rebuilt the map.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MCommentPraiseParams extends BaseParam {

    private String id;
    private int level;

    public MCommentPraiseParams() {
    }

    protected MCommentPraiseParams(Parcel in) {
        super(in);
        id = map.get("id");
        // level is an int, so it is read back through intOf instead of being assigned straight
        // from map.get as id is.
        level = intOf("level");
    }

    public static final Creator<MCommentPraiseParams> CREATOR = new Creator<MCommentPraiseParams>() {
        @Override
        public MCommentPraiseParams createFromParcel(Parcel in) {
            return new MCommentPraiseParams(in);
        }

        @Override
        public MCommentPraiseParams[] newArray(int size) {
            return new MCommentPraiseParams[size];
        }
    };

    public void setId(String id) {
        this.id = id;
        put("id", id);
    }

    public void setLevel(int level) {
        this.level = level;
        // The int is passed to put unchanged, and the base class turns it into a map entry that
        // intOf can later read.
        put("level", level);
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }
}
