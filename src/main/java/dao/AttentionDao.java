package dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.room.entity.AttentionEntity;

/**
 * Follow records (attention_table) by kind (1 = user) and id: a row means the user follows it.
 */
@Dao
public interface AttentionDao {

    @Query("SELECT * FROM attention_table WHERE type = :type AND id = :id LIMIT 1")
    AttentionEntity query(int type, String id);

    /** Callers' other name for query. */
    default AttentionEntity findAttention(int type, String id) {
        return query(type, id);
    }
}
