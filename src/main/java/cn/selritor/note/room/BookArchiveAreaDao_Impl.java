/*
 * Implements BookArchiveAreaDao on Room. The constructor builds one cached insert adapter, update
 * adapter or shared statement per write operation against the given database. Writes bind entity
 * fields by position, using NULL for null strings, and commit only after setTransactionSuccessful.
 * The lookup maps a result row back into a BookArchiveArea. insertWrap runs the interface's
 * default body, so its delete and inserts go through these same methods.
 */
package cn.selritor.note.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.selritor.note.bean.NoteFormMetaPageBean;

import java.util.Collections;
import java.util.List;

/**
 * Room access layer for BookArchiveArea. Every single call runs in its own transaction, and
 * insertWrap runs its calls in one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookArchiveAreaDao_Impl implements BookArchiveAreaDao {
  private final RoomDatabase __db;

  // The column order in createQuery must match the bind indexes used below.
  private final EntityInsertionAdapter<BookArchiveArea> __insertionAdapterOfBookArchiveArea;

  private final EntityDeletionOrUpdateAdapter<BookArchiveArea> __updateAdapterOfBookArchiveArea;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookArchiveAreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookArchiveArea = new EntityInsertionAdapter<BookArchiveArea>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. A nonzero id
        // is inserted as given, and if it clashes with an existing id, OR ABORT makes the insert
        // throw.
        return "INSERT OR ABORT INTO `BookArchiveArea` (`id`,`sBookId`,`pageId`,`pageIdStart`,`pageIdEnd`,`value`,`frame`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookArchiveArea value) {
        stmt.bindLong(1, value.id);
        if (value.sBookId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sBookId);
        }
        if (value.pageId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pageId);
        }
        // The int fields are bound directly; only the String fields need the null branch.
        stmt.bindLong(4, value.pageIdStart);
        stmt.bindLong(5, value.pageIdEnd);
        if (value.value == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.value);
        }
        if (value.frame == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.frame);
        }
        stmt.bindLong(8, value.type);
      }
    };
    this.__updateAdapterOfBookArchiveArea = new EntityDeletionOrUpdateAdapter<BookArchiveArea>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten on the row whose id matches the entity's key. If the id
        // matches no row, nothing changes and no error is raised.
        return "UPDATE OR ABORT `BookArchiveArea` SET `id` = ?,`sBookId` = ?,`pageId` = ?,`pageIdStart` = ?,`pageIdEnd` = ?,`value` = ?,`frame` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookArchiveArea value) {
        stmt.bindLong(1, value.id);
        if (value.sBookId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sBookId);
        }
        if (value.pageId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pageId);
        }
        stmt.bindLong(4, value.pageIdStart);
        stmt.bindLong(5, value.pageIdEnd);
        if (value.value == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.value);
        }
        if (value.frame == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.frame);
        }
        stmt.bindLong(8, value.type);
        // Index 9 fills the WHERE clause, so id is bound twice: once for SET and once to find the
        // row.
        stmt.bindLong(9, value.id);
      }
    };
    // A shared statement is compiled once and handed out by acquire. Each use must be followed by
    // release so the next caller can take it again.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookarchivearea where sBookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookarchivearea";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BookArchiveArea info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the insert back.
      __insertionAdapterOfBookArchiveArea.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BookArchiveArea info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookArchiveArea.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String sBookId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins. A null sBookId binds NULL, and because
    // sBookId = NULL is never true in SQL, such a call deletes no rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (sBookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sBookId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction even when the delete fails, so it is never
      // held past this call.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public void insertWrap(final String sBookId, final List<NoteFormMetaPageBean> list) {
    // The delete and the inserts of insertWrap commit together or not at all.
    __db.beginTransaction();
    try {
      // The inner delete and insert calls each open a transaction nested inside this one. If any
      // of them ends without success, the outer transaction is rolled back as well, so a failure
      // part way through the list leaves the book's old rows in place.
      BookArchiveAreaDao.super.insertWrap(sBookId, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BookArchiveArea getTargetBookArea(final String sBookId, final int pageID) {
    final String _sql = "SELECT * FROM bookarchivearea where sBookId = ?  AND pageIdStart <= ? AND pageIdEnd >= ? limit 1";
    // A pooled query object sized for three arguments, returned to the pool by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sBookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sBookId);
    }
    _argIndex = 2;
    // pageID fills both the lower-bound and the upper-bound placeholder. For example, pageID 15
    // matches a row with start 12 and end 20.
    _statement.bindLong(_argIndex, pageID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so SELECT * column order does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "sBookId");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
      final int _cursorIndexOfPageIdStart = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIdStart");
      final int _cursorIndexOfPageIdEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIdEnd");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "frame");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final BookArchiveArea _result;
      // Only the first row is read. With no matching row the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpSBookId;
        if (_cursor.isNull(_cursorIndexOfSBookId)) {
          _tmpSBookId = null;
        } else {
          _tmpSBookId = _cursor.getString(_cursorIndexOfSBookId);
        }
        final String _tmpPageId;
        if (_cursor.isNull(_cursorIndexOfPageId)) {
          _tmpPageId = null;
        } else {
          _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        }
        final int _tmpPageIdStart;
        _tmpPageIdStart = _cursor.getInt(_cursorIndexOfPageIdStart);
        final int _tmpPageIdEnd;
        _tmpPageIdEnd = _cursor.getInt(_cursorIndexOfPageIdEnd);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpFrame;
        if (_cursor.isNull(_cursorIndexOfFrame)) {
          _tmpFrame = null;
        } else {
          _tmpFrame = _cursor.getString(_cursorIndexOfFrame);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result = new BookArchiveArea(_tmpSBookId,_tmpPageId,_tmpPageIdStart,_tmpPageIdEnd,_tmpValue,_tmpFrame,_tmpType);
        // The constructor takes no id, so the primary key is assigned after construction.
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
