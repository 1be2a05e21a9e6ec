/*
 * Defines the app's Room database over seven entity tables, created lazily as one shared instance
 * per process and reached through abstract DAO getters that Room generates. Queries are allowed on
 * the main thread. A version change with no migration drops and recreates the tables.
 */
package com.dravator.basic.dao.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravator.basic.dao.db.entities.EventFollowData;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.MediaFollowData;

import dao.AttentionDao;
import dao.EventFollowDao;
import dao.MediaFollowDao;
import dao.MediaFollowDao2;
import dao.LivePwdVerDao;
import dao.PostPraiseDao;
import dao.RewardGiftRecordDao;

import app.room.entity.AttentionEntity;
import app.room.entity.LivePwdVerEntity;
import app.room.entity.PostPraiseEntity;
import app.room.entity.RewardGiftRecord;

@Database(entities = {RewardGiftRecord.class, PostPraiseEntity.class,
        AttentionEntity.class, EventFollowData.class, LivePwdVerEntity.class, MediaFollowData.class, ServiceData.class}, version = AppDataBase.databaseVersion)
public abstract class AppDataBase extends RoomDatabase {

    // Filled with the package name in getInstance, so "com.example.app" gives the file name
    // "com.example.app_database".
    public static final String databaseNameFormat = "%s_database";
    // Raising this value without a migration makes the destructive fallback wipe every table's
    // rows on the next open.
    public static final int databaseVersion = 7;

    //表名
    public static final String rewardGiftRecordTable = "reward_gift_record_table";
    public static final String postPraiseTable = "post_praise_table";
    public static final String attentionTable = "attention_table";
    public static final String eventFollowTable = "event_follow_table";
    public static final String mediaFollowTable = "media_follow_table";
    public static final String livePwdVerTable = "live_pwd_ver_table";
    public static final String commonServiceTable = "common_service_table";

    public static final int kindOne = 1;
    public static final int kindTwo = 2;
    public static final int kindThree = 3;
    public static final int kindFour = 4;


    // Volatile so the double-checked locking in getInstance never publishes a partly built
    // database to another thread.
    public static volatile AppDataBase instance;

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock keeps two racing threads from building two
            // databases.
            synchronized (AppDataBase.class){
                if (instance == null) {
                    // Uses the application context so the singleton never holds on to an Activity
                    // passed in by a caller.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDataBase.class,
                            String.format(databaseNameFormat, context.getPackageName()))
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract RewardGiftRecordDao rewardGiftRecordDao();

    public abstract PostPraiseDao postPraiseDao();

    public abstract AttentionDao attentionDao();

    public abstract EventFollowDao eventFollowDao();

    public abstract MediaFollowDao mediaFollowDao();

    public abstract LivePwdVerDao livePwdVerDao();

    public abstract MediaFollowDao2 serviceDao();

}
