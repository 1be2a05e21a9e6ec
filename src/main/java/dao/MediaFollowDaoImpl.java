/*
 * Answers whether a media id is followed by reading media_follow_table. It binds one argument and
 * reads at most one row, mapped to a MediaFollowData that holds only its id. The result is null
 * when the media is not followed.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the style of Room's generated code (no annotation processor runs here).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaFollowDaoImpl implements MediaFollowDao {
  private final RoomDatabase __db;

  public MediaFollowDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public MediaFollowData findByMediaId(final String mediaId) {
    final String _sql = "SELECT * FROM media_follow_table WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null media id binds SQL NULL, which matches no row, so the result is null rather than an
    // error.
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final MediaFollowData _result;
      if(_cursor.moveToFirst()) {
        // Only the id column is read; any other columns in the row are ignored.
        _result = new MediaFollowData(_cursor.getString(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
