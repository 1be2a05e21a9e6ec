package dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.room.entity.PostPraiseEntity;

/**
 * Praise records of posts (type 3) and post comments (type 4) in post_praise_table: a row means the user praised it.
 */
@Dao
public interface LivePwdVerDao {

    @Query("SELECT * FROM post_praise_table WHERE type = :type AND id = :id LIMIT 1")
    PostPraiseEntity query(int type, String id);

    /** Callers' other names for query. */
    default PostPraiseEntity findPraise(int type, String id) {
        return query(type, id);
    }

    default PostPraiseEntity findRecord(int type, String id) {
        return query(type, id);
    }
}
