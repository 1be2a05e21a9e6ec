/*
 * Room entity for reward_gift_record_table, keyed by gift id plus user id, so each user has at
 * most one row per gift. It declares no constructor, so Room builds rows with the default one and
 * fills the public fields or setters; the long and int columns stay 0 until set.
 */
package app.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(primaryKeys = {"giftId", "userId"}, tableName = "reward_gift_record_table")
public class RewardGiftRecord {

    @NonNull
    public String giftId;

    @NonNull
    public String userId;

    public int recordNum;

    public long countDownValue;

    public long countDownTime;

    // This is the only String column without @NonNull, so it may hold null.
    public String saveTime;

    public long getCountDownTime() {
        return countDownTime;
    }

    public long getCountDownValue() {
        return countDownValue;
    }

    @NonNull
    public String getGiftId() {
        return giftId;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public String getSaveTime() {
        return saveTime;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCountDownValue(long countDownValue) {
        this.countDownValue = countDownValue;
    }

    public void setGiftId(@NonNull String giftId) {
        this.giftId = giftId;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    // The output is labelled RewardGiftRecordData, not the class name, and a null saveTime prints
    // as 'null' inside the quotes.
    @Override
    public String toString() {
        return "RewardGiftRecordData{" +
                "giftId='" + giftId + '\'' +
                ", userId='" + userId + '\'' +
                ", recordNum=" + recordNum +
                ", countDownValue=" + countDownValue +
                ", countDownTime=" + countDownTime +
                ", saveTime='" + saveTime + '\'' +
                '}';
    }
}
