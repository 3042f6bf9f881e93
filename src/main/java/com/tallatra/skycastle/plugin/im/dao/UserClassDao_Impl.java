/*
 * Stores and reads UserClass rows in user_class_table through the RoomDatabase given to the
 * constructor. The constructor builds one insertion adapter whose SQL and binder map each
 * UserClass field to a positional parameter. insertUserClass runs that adapter inside an explicit
 * transaction and yields the new row id. The two queries bind their arguments first, run through
 * CoroutinesRoom.execute with a cancellation signal, and turn cursor rows back into UserClass
 * objects by column name. Each method returns Object and delivers its real result through the
 * Continuation argument, as suspend functions do.
 */
package com.tallatra.skycastle.plugin.im.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserClassDao_Impl implements UserClassDao {
  // Shared database handle: the adapter, the transaction calls and every query go through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it prepares the statement from
  // createQuery and fills it with bind.
  private final EntityInsertionAdapter<UserClass> __insertionAdapterOfUserClass;

  public UserClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserClass = new EntityInsertionAdapter<UserClass>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so 0 means "no id"; any other id is written as
        // given. With OR REPLACE, an insert that clashes with an existing row replaces that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `user_class_table` (`id`,`fromUid`,`toUid`,`reason`,`status`,`updateDt`,`fromReadStatus`,`toReadStatus`,`classState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserClass value) {
        // Parameter positions must follow the column order in createQuery: 1 is id, 2 to 4 are the
        // uid and reason strings, 5 is status, 6 is updateDt, 7 and 8 are the read flags, and 9 is
        // classState.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL on its own branch, so a missing value is
        // stored as NULL.
        if (value.getFromUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromUid());
        }
        if (value.getToUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToUid());
        }
        if (value.getReason() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReason());
        }
        stmt.bindLong(5, value.getStatus());
        if (value.getUpdateDt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateDt());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; both queries read them back as true for any nonzero
        // value.
        _tmp = value.getFromReadStatus() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getToReadStatus() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getClassState());
      }
    };
  }

  @Override
  public Object insertUserClass(final UserClass latestApply,
      final Continuation<? super Long> continuation) {
    // The true flag asks for a transaction context; the callable still opens and closes its own
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the rowid of the written row, including when OR REPLACE overwrote an existing
          // one.
          long _result = __insertionAdapterOfUserClass.insertAndReturnId(latestApply);
          // Without this mark, endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Sits in finally so the transaction is always ended; if the insert threw, the unmarked
          // transaction rolls back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryLastByFromUid(final String fromUid,
      final Continuation<? super UserClass> continuation) {
    // Yields the row with the greatest updateDt for this sender. updateDt is text, so the order is
    // by string comparison: "2024" sorts after "2023", but "9" also sorts after "10". Rows whose
    // updateDt is NULL come last.
    final String _sql = "Select * from user_class_table where fromUid =? ORDER  BY updateDt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fromUid binds NULL, and "fromUid = NULL" matches no row, so the result is then null.
    if (fromUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromUid);
    }
    // Lets cancelling the calling coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserClass>() {
      @Override
      public UserClass call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column indexes are looked up by name once per call; a missing column throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
          final int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "toUid");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDt");
          final int _cursorIndexOfFromReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fromReadStatus");
          final int _cursorIndexOfToReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "toReadStatus");
          final int _cursorIndexOfClassState = CursorUtil.getColumnIndexOrThrow(_cursor, "classState");
          final UserClass _result;
          // Only the first row is read, and LIMIT 1 means there is at most one; an empty result
          // yields null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFromUid;
            if (_cursor.isNull(_cursorIndexOfFromUid)) {
              _tmpFromUid = null;
            } else {
              _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
            }
            final String _tmpToUid;
            if (_cursor.isNull(_cursorIndexOfToUid)) {
              _tmpToUid = null;
            } else {
              _tmpToUid = _cursor.getString(_cursorIndexOfToUid);
            }
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUpdateDt;
            if (_cursor.isNull(_cursorIndexOfUpdateDt)) {
              _tmpUpdateDt = null;
            } else {
              _tmpUpdateDt = _cursor.getString(_cursorIndexOfUpdateDt);
            }
            final boolean _tmpFromReadStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromReadStatus);
            _tmpFromReadStatus = _tmp != 0;
            final boolean _tmpToReadStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfToReadStatus);
            _tmpToReadStatus = _tmp_1 != 0;
            final int _tmpClassState;
            _tmpClassState = _cursor.getInt(_cursorIndexOfClassState);
            _result = new UserClass(_tmpId,_tmpFromUid,_tmpToUid,_tmpReason,_tmpStatus,_tmpUpdateDt,_tmpFromReadStatus,_tmpToReadStatus,_tmpClassState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen in finally, even on failure.
          // release hands the statement back to RoomSQLiteQuery's pool, so it must not be used
          // afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryNewUserClasses(final Continuation<? super List<UserClass>> continuation) {
    // Selects every row whose classState is 0; with no ORDER BY, the order of rows is not fixed.
    final String _sql = "Select * from user_class_table  where classState == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserClass>>() {
      @Override
      public List<UserClass> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
          final int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "toUid");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDt");
          final int _cursorIndexOfFromReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fromReadStatus");
          final int _cursorIndexOfToReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "toReadStatus");
          final int _cursorIndexOfClassState = CursorUtil.getColumnIndexOrThrow(_cursor, "classState");
          // The list is sized from the row count; no matching rows gives an empty list, never
          // null.
          final List<UserClass> _result = new ArrayList<UserClass>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final UserClass _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFromUid;
            if (_cursor.isNull(_cursorIndexOfFromUid)) {
              _tmpFromUid = null;
            } else {
              _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
            }
            final String _tmpToUid;
            if (_cursor.isNull(_cursorIndexOfToUid)) {
              _tmpToUid = null;
            } else {
              _tmpToUid = _cursor.getString(_cursorIndexOfToUid);
            }
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUpdateDt;
            if (_cursor.isNull(_cursorIndexOfUpdateDt)) {
              _tmpUpdateDt = null;
            } else {
              _tmpUpdateDt = _cursor.getString(_cursorIndexOfUpdateDt);
            }
            final boolean _tmpFromReadStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromReadStatus);
            _tmpFromReadStatus = _tmp != 0;
            final boolean _tmpToReadStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfToReadStatus);
            _tmpToReadStatus = _tmp_1 != 0;
            final int _tmpClassState;
            _tmpClassState = _cursor.getInt(_cursorIndexOfClassState);
            _item = new UserClass(_tmpId,_tmpFromUid,_tmpToUid,_tmpReason,_tmpStatus,_tmpUpdateDt,_tmpFromReadStatus,_tmpToReadStatus,_tmpClassState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because every column maps to a long, int, String or a boolean stored as an
  // int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
