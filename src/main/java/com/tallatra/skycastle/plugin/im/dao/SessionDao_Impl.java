/*
 * Stores and reads ChatSession records in the SQLite table chat_session_table through Room,
 * exposing each operation as a suspend-style call that takes a Continuation and returns an Object.
 * The constructor builds three statement adapters once: insert-or-replace, delete by id and update
 * by id. The insert and update adapters bind the thirteen columns in the same order. Each write
 * method runs one adapter inside its own transaction on Room's coroutine executor. Each read
 * acquires a pooled query, binds the session id, maps the first matching row back into a
 * ChatSession column by column, and then frees the cursor and the query. SessionType is stored as
 * text through two private switch-based converters that the binders and the row mappers share.
 */
package com.tallatra.skycastle.plugin.im.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
  // Shared by every adapter and method. Each write begins a transaction on it and ends that
  // transaction in a finally block, so a thrown exception rolls the write back instead of leaving
  // the transaction open.
  private final RoomDatabase db;

  // Built once in the constructor and reused by the three insert methods, so the insert SQL is not
  // rebuilt on each call.
  private final EntityInsertionAdapter<ChatSession> __insertionAdapterOfChatSession;

  // Deletes by id alone and is used only by delete.
  private final EntityDeletionOrUpdateAdapter<ChatSession> __deletionAdapterOfChatSession;

  // Rewrites every column of the row whose id matches. It is used by both updateSession and
  // updateChatSession.
  private final EntityDeletionOrUpdateAdapter<ChatSession> __updateAdapterOfChatSession;

  public SessionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfChatSession = new EntityInsertionAdapter<ChatSession>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a conflicting existing row, such as one with the same id, is
        // deleted and the new values are inserted, so re-inserting a known session overwrites it
        // rather than failing. The column list order fixes the bind indices 1 to 13 used below.
        return "INSERT OR REPLACE INTO `chat_session_table` (`id`,`sessionId`,`userId`,`msgTime`,`lastMsgId`,`disturbing`,`title`,`sessionType`,`unreadCount`,`hideState`,`extra1`,`extra2`,`extra3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSession value) {
        // The id is bound as given; nullif turns an id of 0 (a new session) into NULL, so SQLite
        // picks a new row id. Two sessions carrying the same non-zero id compete for the same row.
        stmt.bindLong(1, value.getId());
        // Each nullable field maps a Java null to SQL NULL explicitly, because bindString and
        // bindLong take a value and bindNull is the only way to write NULL.
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getMsgTime() == null) {
          stmt.bindNull(4);
        } else {
          // msgTime is a Long, so it is unboxed only after the null check. Calling bindLong on a
          // null value would throw.
          stmt.bindLong(4, value.getMsgTime());
        }
        if (value.getLastMsgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastMsgId());
        }
        if (value.getDisturbing() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisturbing());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        final String _tmp;
        // The enum is stored as its constant's text, so SessionType.Group is written as "Group",
        // and a null session type becomes NULL at index 8.
        _tmp = __SessionType_stringToString(value.getSessionType());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getUnreadCount() == null) {
          stmt.bindNull(9);
        } else {
          // unreadCount is held as a String, so it is written to the table as text, not as a
          // number.
          stmt.bindString(9, value.getUnreadCount());
        }
        // hideState is a primitive int, so no null branch is needed and it is always bound as a
        // number.
        stmt.bindLong(10, value.getHideState());
        if (value.getExtra1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra3());
        }
      }
    };
    this.__deletionAdapterOfChatSession = new EntityDeletionOrUpdateAdapter<ChatSession>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so any ChatSession with the right id deletes the row, whatever its
        // other fields hold.
        return "DELETE FROM `chat_session_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSession value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfChatSession = new EntityDeletionOrUpdateAdapter<ChatSession>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw instead of replacing another row. The
        // id appears in both SET and WHERE, and both are bound from the same getId.
        return "UPDATE OR ABORT `chat_session_table` SET `id` = ?,`sessionId` = ?,`userId` = ?,`msgTime` = ?,`lastMsgId` = ?,`disturbing` = ?,`title` = ?,`sessionType` = ?,`unreadCount` = ?,`hideState` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSession value) {
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getMsgTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMsgTime());
        }
        if (value.getLastMsgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastMsgId());
        }
        if (value.getDisturbing() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisturbing());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        final String _tmp;
        _tmp = __SessionType_stringToString(value.getSessionType());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getUnreadCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnreadCount());
        }
        stmt.bindLong(10, value.getHideState());
        if (value.getExtra1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra3());
        }
        // The WHERE id is bound from the same value as the SET id at index 1, so an update never
        // moves a row to a new id. If no row has that id, nothing changes and handle returns 0.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public Object insertSession(final ChatSession chatSession, final Continuation<? super Long> continuation) {
    // The second argument true runs the callable on Room's transaction executor. The returned
    // Object is either the Long result or Kotlin's suspension marker while the coroutine waits.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Commit order matters here. setTransactionSuccessful must run before endTransaction for
        // the insert to persist. If the insert throws, that call is skipped and endTransaction
        // rolls back.
        db.beginTransaction();
        try {
          // insertAndReturnId yields the row id SQLite stored. For a session with id 0, nullif
          // lets SQLite choose the next row id, and that new id is what the caller receives.
          long _result = __insertionAdapterOfChatSession.insertAndReturnId(chatSession);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the same statement and transaction pattern as insertSession, so the two methods give
  // identical results for the same session.
  @Override
  public Object insertChatSession(final ChatSession session,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChatSession.insertAndReturnId(session);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertChatSession(final List<ChatSession> sessionList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes in one transaction. If any element fails to insert, the exception
          // skips setTransactionSuccessful and every row already inserted in this call is rolled
          // back. An empty list commits nothing and still returns Unit.
          __insertionAdapterOfChatSession.insert(sessionList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ChatSession session, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The total starts at 0 and gains the count of rows that handle removed. A session whose
        // id matches no row yields 0 rather than an exception.
        int _total = 0;
        db.beginTransaction();
        try {
          // handle executes the DELETE bound with this session's id and returns the number of rows
          // it affected.
          _total +=__deletionAdapterOfChatSession.handle(session);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSession(final ChatSession chatSession, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // The returned count tells callers whether a row with this id existed. A value of 0
          // means the update matched nothing.
          _total +=__updateAdapterOfChatSession.handle(chatSession);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateChatSession(final ChatSession chatSession,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Does the same update as updateSession but discards the affected-row count, so callers
          // cannot tell whether any row matched.
          __updateAdapterOfChatSession.handle(chatSession);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryBySessionId(final String sessionId,
      final Continuation<? super ChatSession> continuation) {
    // Matching uses SQL equality, and sessionId = NULL is never true. A null sessionId therefore
    // finds no row, and the method returns null.
    final String _sql = "SELECT * FROM chat_session_table WHERE sessionId =?";
    // The query is taken from Room's pool with one argument slot. It is returned to the pool by
    // release in the finally block at the end of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // false means the read runs outside a transaction. The cancellation signal lets Room abandon
    // the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ChatSession>() {
      @Override
      public ChatSession call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read. If the table lacks
          // a named column, getColumnIndexOrThrow throws IllegalArgumentException instead of
          // reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
          final int _cursorIndexOfDisturbing = CursorUtil.getColumnIndexOrThrow(_cursor, "disturbing");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfHideState = CursorUtil.getColumnIndexOrThrow(_cursor, "hideState");
          final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
          final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
          final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
          final ChatSession _result;
          // Only the first row is mapped. The query has no ORDER BY, so if several rows share a
          // sessionId, SQLite decides which one comes first.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read as a primitive long with no null check, matching the non-null id the
            // binders write.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Long _tmpMsgTime;
            if (_cursor.isNull(_cursorIndexOfMsgTime)) {
              _tmpMsgTime = null;
            } else {
              _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
            }
            final String _tmpLastMsgId;
            if (_cursor.isNull(_cursorIndexOfLastMsgId)) {
              _tmpLastMsgId = null;
            } else {
              _tmpLastMsgId = _cursor.getString(_cursorIndexOfLastMsgId);
            }
            final String _tmpDisturbing;
            if (_cursor.isNull(_cursorIndexOfDisturbing)) {
              _tmpDisturbing = null;
            } else {
              _tmpDisturbing = _cursor.getString(_cursorIndexOfDisturbing);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmp;
            // The stored text goes through the enum converter. Any text other than the five known
            // names makes the converter throw IllegalArgumentException, which propagates out of
            // this call.
            _tmp = _cursor.getString(_cursorIndexOfSessionType);
            final SessionType _tmpSessionType;
            _tmpSessionType = __SessionType_stringToEnum(_tmp);
            final String _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getString(_cursorIndexOfUnreadCount);
            }
            final int _tmpHideState;
            // hideState is read with getInt and no null check, mirroring the primitive int that
            // the binders always write.
            _tmpHideState = _cursor.getInt(_cursorIndexOfHideState);
            final String _tmpExtra1;
            if (_cursor.isNull(_cursorIndexOfExtra1)) {
              _tmpExtra1 = null;
            } else {
              _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
            }
            final String _tmpExtra2;
            if (_cursor.isNull(_cursorIndexOfExtra2)) {
              _tmpExtra2 = null;
            } else {
              _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
            }
            final String _tmpExtra3;
            if (_cursor.isNull(_cursorIndexOfExtra3)) {
              _tmpExtra3 = null;
            } else {
              _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
            }
            // The constructor arguments follow the same column order as the binders, from id
            // through extra3. Reordering the ChatSession constructor would require changing this
            // call to match.
            _result = new ChatSession(_tmpId,_tmpSessionId,_tmpUserId,_tmpMsgTime,_tmpLastMsgId,_tmpDisturbing,_tmpTitle,_tmpSessionType,_tmpUnreadCount,_tmpHideState,_tmpExtra1,_tmpExtra2,_tmpExtra3);
          } else {
            // When no row matches, the result is null, so callers of this suspend method must
            // handle a missing session.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released in finally, so a mapping
          // exception, such as an unknown session type, still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChatSessionBySessionId(final String sessionId,
      final Continuation<? super ChatSession> continuation) {
    // Runs the same SELECT, binding and row mapping as queryBySessionId. The two methods return
    // the same session for the same sessionId.
    final String _sql = "SELECT * FROM chat_session_table WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ChatSession>() {
      @Override
      public ChatSession call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
          final int _cursorIndexOfDisturbing = CursorUtil.getColumnIndexOrThrow(_cursor, "disturbing");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfHideState = CursorUtil.getColumnIndexOrThrow(_cursor, "hideState");
          final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
          final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
          final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
          final ChatSession _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Long _tmpMsgTime;
            if (_cursor.isNull(_cursorIndexOfMsgTime)) {
              _tmpMsgTime = null;
            } else {
              _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
            }
            final String _tmpLastMsgId;
            if (_cursor.isNull(_cursorIndexOfLastMsgId)) {
              _tmpLastMsgId = null;
            } else {
              _tmpLastMsgId = _cursor.getString(_cursorIndexOfLastMsgId);
            }
            final String _tmpDisturbing;
            if (_cursor.isNull(_cursorIndexOfDisturbing)) {
              _tmpDisturbing = null;
            } else {
              _tmpDisturbing = _cursor.getString(_cursorIndexOfDisturbing);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSessionType);
            final SessionType _tmpSessionType;
            _tmpSessionType = __SessionType_stringToEnum(_tmp);
            final String _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getString(_cursorIndexOfUnreadCount);
            }
            final int _tmpHideState;
            _tmpHideState = _cursor.getInt(_cursorIndexOfHideState);
            final String _tmpExtra1;
            if (_cursor.isNull(_cursorIndexOfExtra1)) {
              _tmpExtra1 = null;
            } else {
              _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
            }
            final String _tmpExtra2;
            if (_cursor.isNull(_cursorIndexOfExtra2)) {
              _tmpExtra2 = null;
            } else {
              _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
            }
            final String _tmpExtra3;
            if (_cursor.isNull(_cursorIndexOfExtra3)) {
              _tmpExtra3 = null;
            } else {
              _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
            }
            _result = new ChatSession(_tmpId,_tmpSessionId,_tmpUserId,_tmpMsgTime,_tmpLastMsgId,_tmpDisturbing,_tmpTitle,_tmpSessionType,_tmpUnreadCount,_tmpHideState,_tmpExtra1,_tmpExtra2,_tmpExtra3);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because no external type converter class is needed; SessionType is
  // handled by the two private converters below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Converts the enum to the exact text of its constant name for binding, so SessionType.ChatRoom
  // becomes "ChatRoom". A null value passes through as null.
  private String __SessionType_stringToString(final SessionType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case Private:
        return "Private";
        case Group:
        return "Group";
        case ChatRoom:
        return "ChatRoom";
        case Channel:
        return "Channel";
        case Things:
        return "Things";
        default:
        // Any constant not listed above throws here, so adding a SessionType value requires a
        // matching case in both converters.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // This is the inverse of the enum-to-string converter and is used when reading rows. Matching is
  // exact and case-sensitive, so "ChatRoom" maps to SessionType.ChatRoom but "chatroom" falls to
  // the default branch and throws.
  private SessionType __SessionType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "Private":
        return SessionType.Private;
        case "Group":
        return SessionType.Group;
        case "ChatRoom":
        return SessionType.ChatRoom;
        case "Channel":
        return SessionType.Channel;
        case "Things":
        return SessionType.Things;
        default:
        // Stored text that matches none of the five names stops the read with this exception
        // rather than returning a session with no type.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
