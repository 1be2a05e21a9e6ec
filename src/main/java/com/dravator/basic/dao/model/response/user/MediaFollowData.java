package com.dravator.basic.dao.model.response.user;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A media the user follows, kept locally (media_follow_table) so lists can show the followed look
 * without asking the server.
 */
@Entity(tableName = "media_follow_table")
public class MediaFollowData {

    @PrimaryKey
    @NonNull
    private String id = "";

    public MediaFollowData() {
    }

    public MediaFollowData(@NonNull String mediaId) {
        this.id = mediaId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
