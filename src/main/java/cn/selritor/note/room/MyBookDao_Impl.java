/*
 * Carries out MyBookDao against a RoomDatabase: each write runs in its own transaction, and each
 * read turns every cursor row into a MyBook. The constructor builds the insert adapter and three
 * shared statements once, and they are reused. Every method but insert goes through one of two
 * helpers: execute binds arguments to a shared statement in order, and query maps and closes a
 * cursor. Every method first checks that it is not inside a suspending transaction.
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
public final class MyBookDao_Impl implements MyBookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyBook> __insertionAdapterOfMyBook;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSealed;

  public MyBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list and the ten binds below must stay in the same order; "OR REPLACE" removes a
    // row with the same sBookId before writing the new one.
    this.__insertionAdapterOfMyBook = new EntityInsertionAdapter<MyBook>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MyBook` (`sBookId`,`bookName`,`exerciseId`,`height`,`width`,`isSealed`,`printingId`,`type`,`ip`,`cover`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyBook value) {
        bindString(stmt, 1, value.sBookId);
        bindString(stmt, 2, value.bookName);
        bindString(stmt, 3, value.exerciseId);
        stmt.bindLong(4, value.height);
        stmt.bindLong(5, value.width);
        stmt.bindLong(6, value.isSealed);
        bindString(stmt, 7, value.printingId);
        stmt.bindLong(8, value.type);
        bindString(stmt, 9, value.ip);
        bindString(stmt, 10, value.cover);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mybook where sBookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mybook SET bookName = ? where sBookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSealed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mybook SET isSealed = 1 where sBookId = ?";
        return _query;
      }
    };
  }

  // Binds SQL NULL for a null string rather than passing null to bindString. A NULL bound into
  // "where x = ?" matches no row, so a null key finds, updates or deletes nothing.
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final MyBook book) {
    // Commits only if the adapter returns; if it throws, endTransaction runs without
    // setTransactionSuccessful and the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Arguments bind to the statement's ? marks by position, so callers pass them in the order the
  // SQL names them. The statement is released in finally, so the next caller can reuse it even
  // after a failure.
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
  public void delete(final String sBookId) {
    execute(__preparedStmtOfDelete, sBookId);
  }

  @Override
  public void updateBookName(final String sBookId, final String bookName) {
    // bookName comes first because the SQL sets bookName before it matches sBookId:
    // updateBookName("b1", "Notes") binds 1 = "Notes", 2 = "b1".
    execute(__preparedStmtOfUpdateBookName, bookName, sBookId);
  }

  @Override
  public void updateSealed(final String sBookId) {
    execute(__preparedStmtOfUpdateSealed, sBookId);
  }

  @Override
  public List<MyBook> getBooks() {
    final String _sql = "SELECT * FROM mybook";
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public MyBook getTargetBookWithSBookId(final String sBookId) {
    final String _sql = "SELECT * FROM mybook where sBookId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, sBookId);
    final List<MyBook> _result = query(_statement);
    // limit 1 leaves at most one row; an empty list means no book has this key, and null is
    // returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public MyBook getTargetBookWithExerciseId(final String exerciseId) {
    final String _sql = "SELECT * FROM mybook where exerciseId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, exerciseId);
    final List<MyBook> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<MyBook> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MyBook> _result = new ArrayList<MyBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_cnSelritorNoteRoomMyBook(_cursor));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a row fails to
      // convert.
      _cursor.close();
      _statement.release();
    }
  }

  // getColumnIndexOrThrow throws if a column is missing from the result, so the table must hold
  // all ten MyBook columns.
  private MyBook __entityCursorConverter_cnSelritorNoteRoomMyBook(Cursor cursor) {
    final MyBook _entity = new MyBook();
    _entity.sBookId = cursor.getString(cursor.getColumnIndexOrThrow("sBookId"));
    _entity.bookName = cursor.getString(cursor.getColumnIndexOrThrow("bookName"));
    _entity.exerciseId = cursor.getString(cursor.getColumnIndexOrThrow("exerciseId"));
    _entity.height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
    _entity.width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
    _entity.isSealed = cursor.getInt(cursor.getColumnIndexOrThrow("isSealed"));
    _entity.printingId = cursor.getString(cursor.getColumnIndexOrThrow("printingId"));
    _entity.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
    _entity.ip = cursor.getString(cursor.getColumnIndexOrThrow("ip"));
    _entity.cover = cursor.getString(cursor.getColumnIndexOrThrow("cover"));
    return _entity;
  }

  // Empty because every column is a string or an int, which needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
