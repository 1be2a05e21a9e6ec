/*
 * Implements the praise lookup against post_praise_table. type and id are bound as positional
 * arguments, and the query runs on the calling thread. The first row becomes a PostPraiseEntity,
 * and an empty result gives null. The alias methods findPraise and findRecord reach this same
 * query.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.room.entity.PostPraiseEntity;

import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the style of Room's generated code (no annotation processor runs here).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LivePwdVerDaoImpl implements LivePwdVerDao {
  private final RoomDatabase __db;

  public LivePwdVerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PostPraiseEntity query(final int type, final String id) {
    final String _sql = "SELECT * FROM post_praise_table WHERE type = ? AND id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type goes in as a long at position 1; for example, type 3 with id "p1" looks for the row (3,
    // "p1").
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Fails fast when called while a suspending transaction is open, as Room requires for blocking
    // queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final PostPraiseEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new PostPraiseEntity(_cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfId));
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
