package dao;

import androidx.room.Dao;

/**
 * Followed politics events (event_follow_table). No caller queries it yet.
 */
@Dao
public interface EventFollowDao {
}
