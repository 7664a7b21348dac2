/*
 * Carries out MyBookPageInfoDao on a RoomDatabase. Inserts go through an adapter whose nullif(?,
 * 0) lets SQLite assign the id when the entity's id is 0. The three deletes share execute, which
 * binds string arguments by position into a reused statement and runs it in its own transaction.
 * The one read maps cursor rows to MyBookPageInfo inline.
 */
package cn.selritor.note.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyBookPageInfoDao_Impl implements MyBookPageInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyBookPageInfo> __insertionAdapterOfMyBookPageInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithSBookId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithSBookIdAndPageId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithCodeId;

  public MyBookPageInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyBookPageInfo = new EntityInsertionAdapter<MyBookPageInfo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0, the default of a new MyBookPageInfo, becomes NULL and gets the next rowid;
        // any other id is written as is and aborts the insert if already present.
        return "INSERT OR ABORT INTO `MyBookPageInfo` (`id`,`sBookId`,`pageId`,`codeId`,`text`,`countSize`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyBookPageInfo value) {
        stmt.bindLong(1, value.id);
        bindString(stmt, 2, value.sBookId);
        bindString(stmt, 3, value.pageId);
        bindString(stmt, 4, value.codeId);
        bindString(stmt, 5, value.text);
        stmt.bindLong(6, value.countSize);
      }
    };
    this.__preparedStmtOfDeleteWithSBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mybookpageinfo where sBookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithSBookIdAndPageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mybookpageinfo where sBookId = ? AND pageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithCodeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mybookpageinfo where sBookId = ? AND pageId = ? AND codeId = ?";
        return _query;
      }
    };
  }

  // Null strings bind as SQL NULL, which matches no row in an equality test, so a null sBookId,
  // pageId or codeId deletes or finds nothing.
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final MyBookPageInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rolled back if the adapter throws, because setTransactionSuccessful is then skipped.
      __insertionAdapterOfMyBookPageInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // args fill the ? marks left to right: deleteWithCodeId("b1", "p2", "c3") binds 1 = "b1", 2 =
  // "p2", 3 = "c3", matching the WHERE order. The statement goes back to its owner in finally,
  // even on failure.
  private void execute(SharedSQLiteStatement statement, String... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int _argIndex = 1; _argIndex <= args.length; _argIndex++) {
      bindString(_stmt, _argIndex, args[_argIndex - 1]);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public void deleteWithSBookId(final String sBookId) {
    execute(__preparedStmtOfDeleteWithSBookId, sBookId);
  }

  @Override
  public void deleteWithSBookIdAndPageId(final String sBookId, final String pageId) {
    execute(__preparedStmtOfDeleteWithSBookIdAndPageId, sBookId, pageId);
  }

  @Override
  public void deleteWithCodeId(final String sBookId, final String pageId, final String codeId) {
    execute(__preparedStmtOfDeleteWithCodeId, sBookId, pageId, codeId);
  }

  @Override
  public List<MyBookPageInfo> getBookPageInfoWithSBookIdAndPageId(final String sBookId, final String pageId) {
    // No ORDER BY, so rows come back in whatever order SQLite yields; callers must not rely on it.
    final String _sql = "SELECT * FROM mybookpageinfo where sBookId = ? AND pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, sBookId);
    bindString(_statement, 2, pageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty list, never null, when the page has nothing stored.
      final List<MyBookPageInfo> _result = new ArrayList<MyBookPageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyBookPageInfo _item = new MyBookPageInfo();
        _item.id = _cursor.getInt(_cursor.getColumnIndexOrThrow("id"));
        _item.sBookId = _cursor.getString(_cursor.getColumnIndexOrThrow("sBookId"));
        _item.pageId = _cursor.getString(_cursor.getColumnIndexOrThrow("pageId"));
        _item.codeId = _cursor.getString(_cursor.getColumnIndexOrThrow("codeId"));
        _item.text = _cursor.getString(_cursor.getColumnIndexOrThrow("text"));
        _item.countSize = _cursor.getInt(_cursor.getColumnIndexOrThrow("countSize"));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed in finally, also when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty since the entity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
