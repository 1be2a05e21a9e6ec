package dao;

import androidx.room.Dao;

/**
 * Reward gift records (reward_gift_record_table). No caller queries it yet.
 */
@Dao
public interface RewardGiftRecordDao {
}
