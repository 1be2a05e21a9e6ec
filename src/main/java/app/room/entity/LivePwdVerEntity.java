/*
 * Room entity for live_pwd_ver_table that holds one password version string for each live id and
 * user id pair, which together form the primary key.
 */
package app.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(primaryKeys = {"liveId", "userId"}, tableName = "live_pwd_ver_table")
public class LivePwdVerEntity {

    @NonNull
    public String liveId;

    @NonNull
    public String userId;

    @NonNull
    public String pwdVersion;

    // The parameters come as userId, liveId, pwdVersion, which is not the field order; new
    // LivePwdVerEntity("u", "l", "v") stores liveId l and userId u, so swapped arguments silently
    // store the wrong key.
    public LivePwdVerEntity(@NonNull String userId, @NonNull String liveId, @NonNull String pwdVersion) {
        this.liveId = liveId;
        this.userId = userId;
        this.pwdVersion = pwdVersion;
    }

    @NonNull
    public String getLiveId() {
        return liveId;
    }

    @NonNull
    public String getPwdVersion() {
        return pwdVersion;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setLiveId(@NonNull String liveId) {
        this.liveId = liveId;
    }

    public void setPwdVersion(@NonNull String pwdVersion) {
        this.pwdVersion = pwdVersion;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
