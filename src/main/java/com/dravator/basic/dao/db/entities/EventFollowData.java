/*
 * Room row that holds only the id of a followed event, which is also its primary key.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A politics event the user follows (event_follow_table).
 */
@Entity(tableName = "event_follow_table")
public class EventFollowData {

    /**
     * Starts empty so a row made with the no-argument constructor never has a null key.
     */
    @PrimaryKey
    @NonNull
    private String id = "";

    public EventFollowData() {
    }

    public EventFollowData(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
