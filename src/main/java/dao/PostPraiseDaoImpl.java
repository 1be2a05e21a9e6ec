/*
 * Stores each row as an id plus the ServiceBean serialized to JSON through ServiceBeanConverter,
 * and reads convert the JSON back. Every write runs in its own transaction. saveAll opens an outer
 * transaction around deleteAll and insertAll, whose own transactions nest inside it, so the
 * replace either commits fully or leaves the old rows.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravator.basic.dao.db.entities.ServiceData;

import app.room.entity.ServiceBeanConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the style of Room's generated code (no annotation processor runs here).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostPraiseDaoImpl extends PostPraiseDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for each ServiceData; a row with an existing
  // id overwrites the stored one.
  private final EntityInsertionAdapter<ServiceData> __insertionAdapterOfServiceData;

  private final ServiceBeanConverter __serviceBeanConverter = new ServiceBeanConverter();

  // Compiled once and reused; every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PostPraiseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceData = new EntityInsertionAdapter<ServiceData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `common_service_table` (`id`,`serviceBean`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceData value) {
        // The id is bound without a null check, so each ServiceData must carry an id.
        stmt.bindString(1, value.getId());
        // A null bean is stored as SQL NULL instead of being converted.
        final String _tmp = value.getServiceBean() == null ? null : __serviceBeanConverter.toJson(value.getServiceBean());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM common_service_table";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM common_service_table WHERE id = ?";
      }
    };
  }

  @Override
  public void insertAll(final List<ServiceData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure partway leaves none of it.
      __insertionAdapterOfServiceData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<ServiceData> list) {
    // No assertNotSuspendingTransaction here; the nested deleteAll and insertAll each run it.
    __db.beginTransaction();
    try {
      super.saveAll(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the pooled statement is returned
    // even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<ServiceData> getAll() {
    final String _sql = "SELECT * FROM common_service_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceBean = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceBean");
      // The list is pre-sized from the row count; an empty table gives an empty list, never null.
      final List<ServiceData> _result = new ArrayList<ServiceData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceData _item = new ServiceData();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        // A NULL column value becomes a null bean without calling the converter.
        final String _tmp = _cursor.isNull(_cursorIndexOfServiceBean) ? null : _cursor.getString(_cursorIndexOfServiceBean);
        _item.setServiceBean(_tmp == null ? null : __serviceBeanConverter.fromJson(_tmp));
        _result.add(_item);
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
