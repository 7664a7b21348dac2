/*
 * Carries out MyBookInfoDao on a RoomDatabase, with an insert adapter and three shared statements
 * built once in the constructor. Each delete or update method checks that it is not inside a
 * suspending transaction, then acquires its statement and binds its arguments. It hands the
 * statement to execute, which runs it in a transaction and releases it. Reads go through query,
 * which turns each cursor row into a MyBookInfo and always closes the cursor.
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
public final class MyBookInfoDao_Impl implements MyBookInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyBookInfo> __insertionAdapterOfMyBookInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithSBookId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithSBookIdAndPageId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookMark;

  public MyBookInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyBookInfo = new EntityInsertionAdapter<MyBookInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the next rowid: a new MyBookInfo
        // keeps its default id 0 and gets a fresh id. A nonzero id is stored as given, and "OR
        // ABORT" fails the insert if that id already exists.
        return "INSERT OR ABORT INTO `MyBookInfo` (`id`,`sBookId`,`pageId`,`isBookmark`,`isCorrecting`,`isCollection`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyBookInfo value) {
        stmt.bindLong(1, value.id);
        bindString(stmt, 2, value.sBookId);
        bindString(stmt, 3, value.pageId);
        stmt.bindLong(4, value.isBookmark);
        stmt.bindLong(5, value.isCorrecting);
        stmt.bindLong(6, value.isCollection);
      }
    };
    this.__preparedStmtOfDeleteWithSBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mybookinfo where sBookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithSBookIdAndPageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mybookinfo where sBookId = ? AND pageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookMark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mybookinfo SET isBookmark = ? where sBookId = ? AND pageId = ?";
        return _query;
      }
    };
  }

  // Binds SQL NULL for a null string; a NULL in "sBookId = ?" equals nothing, so a null key
  // matches no row.
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final MyBookInfo info) {
    __db.assertNotSuspendingTransaction();
    // Rolled back if the insert throws, since setTransactionSuccessful is then skipped.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyBookInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Expects _stmt already acquired from statement and bound. It goes back to that statement in
  // finally whether or not the update succeeds, and the change is rolled back if
  // executeUpdateDelete throws.
  private void execute(SupportSQLiteStatement _stmt, SharedSQLiteStatement statement) {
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
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithSBookId.acquire();
    bindString(_stmt, 1, sBookId);
    execute(_stmt, __preparedStmtOfDeleteWithSBookId);
  }

  @Override
  public void deleteWithSBookIdAndPageId(final String sBookId, final String pageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithSBookIdAndPageId.acquire();
    bindString(_stmt, 1, sBookId);
    bindString(_stmt, 2, pageId);
    execute(_stmt, __preparedStmtOfDeleteWithSBookIdAndPageId);
  }

  @Override
  public void updateBookMark(final String sBookId, final String pageId, final int isBookmark) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookMark.acquire();
    _stmt.bindLong(1, isBookmark);
    bindString(_stmt, 2, sBookId);
    bindString(_stmt, 3, pageId);
    execute(_stmt, __preparedStmtOfUpdateBookMark);
  }

  @Override
  public List<MyBookInfo> getAllBookInfoWithSBookId(final String sBookId) {
    final String _sql = "SELECT * FROM mybookinfo where sBookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, sBookId);
    return query(_statement);
  }

  @Override
  public MyBookInfo getBookInfoWithSBookIdAndPageId(final String sBookId, final String pageId) {
    final String _sql = "SELECT * FROM mybookinfo where sBookId = ? AND pageId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, sBookId);
    bindString(_statement, 2, pageId);
    final List<MyBookInfo> _result = query(_statement);
    // Null when the page was never stored.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<MyBookInfo> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MyBookInfo> _result = new ArrayList<MyBookInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_cnSelritorNoteRoomMyBookInfo(_cursor));
      }
      return _result;
    } finally {
      // Closed and released in finally, so a failed row conversion leaves neither open.
      _cursor.close();
      _statement.release();
    }
  }

  // Each column is looked up by name, so the order of the table's columns does not matter, but a
  // missing one throws.
  private MyBookInfo __entityCursorConverter_cnSelritorNoteRoomMyBookInfo(Cursor cursor) {
    final MyBookInfo _entity = new MyBookInfo();
    _entity.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
    _entity.sBookId = cursor.getString(cursor.getColumnIndexOrThrow("sBookId"));
    _entity.pageId = cursor.getString(cursor.getColumnIndexOrThrow("pageId"));
    _entity.isBookmark = cursor.getInt(cursor.getColumnIndexOrThrow("isBookmark"));
    _entity.isCorrecting = cursor.getInt(cursor.getColumnIndexOrThrow("isCorrecting"));
    _entity.isCollection = cursor.getInt(cursor.getColumnIndexOrThrow("isCollection"));
    return _entity;
  }

  // Empty since the entity holds only ints and strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
