/*
 * Declares the Room operations on the common service table. saveAll combines a full delete and a
 * bulk insert into one replace of the stored list.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;

import java.util.List;

/**
 * The user's common services (common_service_table), served by AppDataBase.postPraiseDao().
 */
@Dao
public abstract class PostPraiseDao {

    @Query("SELECT * FROM " + AppDataBase.commonServiceTable)
    public abstract List<ServiceData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<ServiceData> list);

    @Query("DELETE FROM " + AppDataBase.commonServiceTable)
    public abstract void deleteAll();

    @Query("DELETE FROM " + AppDataBase.commonServiceTable + " WHERE id = :id")
    public abstract void deleteById(String id);

    /** Replaces the whole stored list by this one. */
    @Transaction
    public void saveAll(List<ServiceData> list) {
        // The delete comes first so that ids missing from the new list disappear; for example,
        // stored a,b then saveAll(b,c) leaves b,c. Inside the transaction, a failed insert rolls
        // the delete back too.
        deleteAll();
        insertAll(list);
    }
}
