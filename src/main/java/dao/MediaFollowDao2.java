package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

/**
 * Keeps the followed media (media_follow_table) in step with follow / unfollow.
 */
@Dao
public interface MediaFollowDao2 {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MediaFollowData data);

    @Query("DELETE FROM media_follow_table WHERE id = :mediaId")
    void delete(String mediaId);
}
