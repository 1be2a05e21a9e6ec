/*
 * Writes the followed-media table. insert adds or replaces a row keyed by media id, and delete
 * removes the row with a given id. Each runs in its own transaction on the caller's thread.
 * MediaFollowDaoImpl reads the same table.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the style of Room's generated code (no annotation processor runs here).
 * AppDataBase.serviceDao() hands out this implementation of MediaFollowDao2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceDaoImpl implements MediaFollowDao2 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaFollowData> __insertionAdapterOfMediaFollowData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ServiceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes following idempotent: following an id that is already stored
    // rewrites the same row instead of failing.
    this.__insertionAdapterOfMediaFollowData = new EntityInsertionAdapter<MediaFollowData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `media_follow_table` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaFollowData value) {
        // Only the id column is written, and it must be non-null.
        stmt.bindString(1, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM media_follow_table WHERE id = ?";
      }
    };
  }

  @Override
  public void insert(final MediaFollowData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaFollowData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String mediaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null media id binds NULL, so nothing is deleted. Unfollowing a media that is not stored is
    // likewise a no-op.
    if (mediaId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released back for reuse.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
