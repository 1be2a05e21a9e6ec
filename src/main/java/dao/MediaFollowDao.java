package dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

/**
 * Reads the locally kept followed media (media_follow_table).
 */
@Dao
public interface MediaFollowDao {

    @Query("SELECT * FROM media_follow_table WHERE id = :mediaId LIMIT 1")
    MediaFollowData findByMediaId(String mediaId);
}
