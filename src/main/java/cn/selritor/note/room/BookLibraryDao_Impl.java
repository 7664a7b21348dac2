/*
 * Implements BookLibraryDao with Room by pairing each DAO method with a prepared SQL statement
 * over the BookLibrary table. The constructor builds one insert adapter, two update adapters and a
 * shared delete statement, all tied to the same RoomDatabase. Each write method runs its statement
 * inside a transaction that commits only if no exception escapes. Read methods build BookLibrary
 * objects from a cursor, passing every constructor argument first and setting the ip field
 * afterwards. Nullable string fields are bound as SQL NULL, while int fields are bound as longs
 * with no null check.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookLibraryDao_Impl implements BookLibraryDao {
  // Database that owns every statement here; all writes begin and end their transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookLibrary> __insertionAdapterOfBookLibrary;

  // Full-row update matched on sBookId, used by update(BookLibrary).
  private final EntityDeletionOrUpdateAdapter<BookLibrary> __updateAdapterOfBookLibrary;

  // Partial update that writes only sBookId and ip, used by update(BookLibraryPart), so the other
  // columns keep their stored values.
  private final EntityDeletionOrUpdateAdapter<BookLibrary.BookLibraryPart> __updateAdapterOfBookLibraryPart;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookLibraryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a constraint violation, such as a duplicate key, throw from insert instead of
    // replacing the existing row; bind below fills the seven placeholders in this column order.
    this.__insertionAdapterOfBookLibrary = new EntityInsertionAdapter<BookLibrary>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `BookLibrary` (`sBookId`,`printingId`,`countSize`,`qrCode`,`ip`,`height`,`width`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookLibrary value) {
        // Each String is checked first because bindString rejects null, so a null field is stored
        // as SQL NULL instead.
        if (value.sBookId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.sBookId);
        }
        if (value.printingId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.printingId);
        }
        stmt.bindLong(3, value.countSize);
        if (value.qrCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.qrCode);
        }
        if (value.ip == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ip);
        }
        stmt.bindLong(6, value.height);
        stmt.bindLong(7, value.width);
      }
    };
    // The key is both set and matched, so placeholder 8 repeats sBookId. An object whose sBookId
    // matches no row changes nothing and raises no error; a BookLibrary with sBookId "b1" rewrites
    // all seven columns of row b1.
    this.__updateAdapterOfBookLibrary = new EntityDeletionOrUpdateAdapter<BookLibrary>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BookLibrary` SET `sBookId` = ?,`printingId` = ?,`countSize` = ?,`qrCode` = ?,`ip` = ?,`height` = ?,`width` = ? WHERE `sBookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookLibrary value) {
        if (value.sBookId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.sBookId);
        }
        if (value.printingId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.printingId);
        }
        stmt.bindLong(3, value.countSize);
        if (value.qrCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.qrCode);
        }
        if (value.ip == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ip);
        }
        stmt.bindLong(6, value.height);
        stmt.bindLong(7, value.width);
        // Binds the WHERE key. With a null sBookId the clause becomes sBookId = NULL, which SQL
        // never treats as true, so no row is updated.
        if (value.sBookId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sBookId);
        }
      }
    };
    this.__updateAdapterOfBookLibraryPart = new EntityDeletionOrUpdateAdapter<BookLibrary.BookLibraryPart>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BookLibrary` SET `sBookId` = ?,`ip` = ? WHERE `sBookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookLibrary.BookLibraryPart value) {
        if (value.sBookId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.sBookId);
        }
        if (value.ip == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ip);
        }
        // The third placeholder is the WHERE key; printingId, countSize, qrCode, height and width
        // are not touched by this statement.
        if (value.sBookId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sBookId);
        }
      }
    };
    // Deletes every row with no WHERE clause; the statement is compiled once and shared through
    // acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booklibrary";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BookLibrary book) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookLibrary.insert(book);
      // The commit happens only when success is marked before endTransaction; if the adapter
      // throws, endTransaction rolls the insert back and the exception reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BookLibrary book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is discarded here, so callers
      // cannot tell whether a row with this sBookId existed.
      __updateAdapterOfBookLibrary.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BookLibrary.BookLibraryPart book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the three-placeholder partial statement; as with the full update, zero matched rows
      // is not reported.
      __updateAdapterOfBookLibraryPart.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
  public List<BookLibrary> getAllBookLibrary() {
    // Columns are listed explicitly so cursor positions 0 to 6 follow this order. The loop below
    // reads those fixed positions, so changing the select list means changing every index.
    final String _sql = "SELECT `booklibrary`.`sBookId` AS `sBookId`, `booklibrary`.`printingId` AS `printingId`, `booklibrary`.`countSize` AS `countSize`, `booklibrary`.`qrCode` AS `qrCode`, `booklibrary`.`ip` AS `ip`, `booklibrary`.`height` AS `height`, `booklibrary`.`width` AS `width` FROM booklibrary";
    // Pooled query with zero arguments; it is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<BookLibrary> _result = new ArrayList<BookLibrary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookLibrary _item;
        final String _tmpSBookId;
        if (_cursor.isNull(0)) {
          _tmpSBookId = null;
        } else {
          _tmpSBookId = _cursor.getString(0);
        }
        final String _tmpPrintingId;
        if (_cursor.isNull(1)) {
          _tmpPrintingId = null;
        } else {
          _tmpPrintingId = _cursor.getString(1);
        }
        final int _tmpCountSize;
        _tmpCountSize = _cursor.getInt(2);
        final String _tmpQrCode;
        if (_cursor.isNull(3)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(3);
        }
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(5);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(6);
        // The constructor takes countSize before printingId and has no ip parameter, so ip at
        // cursor index 4 is read afterwards and assigned to the field.
        _item = new BookLibrary(_tmpSBookId,_tmpCountSize,_tmpPrintingId,_tmpQrCode,_tmpHeight,_tmpWidth);
        final String _tmpIp;
        if (_cursor.isNull(4)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(4);
        }
        _item.ip = _tmpIp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookLibrary getById(final String sBookId) {
    // Uses SELECT *, so column positions are looked up by name below; LIMIT 1 stops after the
    // first match.
    final String _sql = "SELECT * FROM booklibrary where sBookId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (sBookId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sBookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if any of these names is missing from the result, before any
      // row is read.
      final int _cursorIndexOfSBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "sBookId");
      final int _cursorIndexOfPrintingId = CursorUtil.getColumnIndexOrThrow(_cursor, "printingId");
      final int _cursorIndexOfCountSize = CursorUtil.getColumnIndexOrThrow(_cursor, "countSize");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final BookLibrary _result;
      // moveToFirst is false when nothing matches, including a null sBookId, because sBookId =
      // NULL matches no row; the method then returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpSBookId;
        if (_cursor.isNull(_cursorIndexOfSBookId)) {
          _tmpSBookId = null;
        } else {
          _tmpSBookId = _cursor.getString(_cursorIndexOfSBookId);
        }
        final String _tmpPrintingId;
        if (_cursor.isNull(_cursorIndexOfPrintingId)) {
          _tmpPrintingId = null;
        } else {
          _tmpPrintingId = _cursor.getString(_cursorIndexOfPrintingId);
        }
        final int _tmpCountSize;
        _tmpCountSize = _cursor.getInt(_cursorIndexOfCountSize);
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result = new BookLibrary(_tmpSBookId,_tmpCountSize,_tmpPrintingId,_tmpQrCode,_tmpHeight,_tmpWidth);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result.ip = _tmpIp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is a String or int bound and read directly, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
