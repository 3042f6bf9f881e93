/*
 * Keeps user login records in the login_user SQLite table through Room, turning each LoginUser
 * into 31 columns and back again. The constructor builds two statement adapters on the shared
 * database handle: one inserts or replaces a full row, and one deletes rows by userCode.
 * insertUser and deleteUser run these adapters as suspending calls, each inside a transaction. The
 * reads come in two forms. The Flow-returning queries bind their argument once and run again each
 * time Room reports a change to login_user, while getLatestLoginUser runs once and can be
 * cancelled. All four reads decode a row the same way: SQL NULL becomes Java null, and 0/1
 * integers become Booleans.
 */
package com.tallatra.skycastle.data.user;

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

import com.tallatra.skycastle.data.LoginUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every statement and cursor below goes through the one RoomDatabase passed in. Reads therefore
 * see the writes made here, and Room's invalidation tracking for login_user can wake the Flow
 * queries after insertUser or deleteUser.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginUserDao_Impl implements LoginUserDao {
  // The database handle is shared by the adapters, the transactions in the suspending writes and
  // all four read queries. It is also the source the Flows watch for table changes.
  private final RoomDatabase __db;

  // Room's insertion adapter compiles the INSERT OR REPLACE once and reuses it. On each insert it
  // binds a new entity through bind below and then runs the statement.
  private final EntityInsertionAdapter<LoginUser> __insertionAdapterOfLoginUser;

  // The deletion adapter's handle() binds one entity into the DELETE, runs it and returns how many
  // rows were removed. deleteUser ignores that count.
  private final EntityDeletionOrUpdateAdapter<LoginUser> __deletionAdapterOfLoginUser;

  // Building the DAO does no database work. The adapters only capture __db, and their SQL is
  // supplied through createQuery when a statement is first needed.
  public LoginUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginUser = new EntityInsertionAdapter<LoginUser>(__db) {
      // The SQL names 31 columns and has 31 placeholders. bind must fill index i with the value of
      // the i-th column listed here: nick is ?1, userCode ?7, id ?14 and loginTime ?31. OR REPLACE
      // means that if the new row clashes with an existing one on a primary key or unique
      // constraint, SQLite removes the old row and inserts the new one. Calling insertUser again
      // for the same user therefore overwrites that user instead of failing.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `login_user` (`nick`,`accountId`,`account`,`headUrl`,`token`,`gender`,`userCode`,`openId`,`email`,`isBindMobile`,`isBindEmail`,`tourist`,`forumId`,`id`,`province`,`city`,`birth`,`deviceId`,`introduction`,`cover`,`score`,`scoreTotal`,`nickDress`,`headUrlDress`,`imAppClientId`,`imToken`,`imUserId`,`coverFlag`,`isNew`,`registerDays`,`loginTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable property is written as SQL NULL when it is null, and otherwise with the
      // binder for its type: text uses bindString, the Integer id and registerDays use bindLong,
      // and the Double scores use bindDouble. Positions are 1-based and fixed by the column order
      // in createQuery. Reordering one side without the other would store values in the wrong
      // columns without any error.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoginUser value) {
        // nick goes to ?1. As with every String column here, a null nick stays NULL in the row and
        // does not become an empty string.
        if (value.getNick() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNick());
        }
        // accountId ?2 and account ?3 are separate text columns and are bound independently, so
        // either one can be NULL while the other is set.
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccount());
        }
        if (value.getHeadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeadUrl());
        }
        // token ?5 is stored as plain text like the other String fields, with NULL kept when the
        // property is null.
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        // userCode ?7 is the column that deleteUser and getLoginUserWithCode match on. A row
        // inserted with a null userCode can't be found or deleted by either of them, because SQL
        // equality with NULL is never true.
        if (value.getUserCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserCode());
        }
        if (value.getOpenId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpenId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        // SQLite has no boolean storage type, so each nullable Boolean has three states: true
        // becomes 1, false becomes 0 and null stays NULL. For example, isBindMobile = FALSE binds
        // 0 at ?10, while a null isBindMobile binds NULL and reads back later as null, not false.
        final Integer _tmp;
        if (value.isBindMobile() == null) {
          _tmp = null;
        } else {
          // The ternary unboxes isBindMobile(), which is safe to do only because the null case was
          // handled just above.
          _tmp = value.isBindMobile() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // isBindEmail at ?11 follows the same 0/1/NULL scheme, so a stored 1 reads back as TRUE.
        final Integer _tmp_1;
        if (value.isBindEmail() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isBindEmail() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // tourist at ?12 also keeps three states, so "unknown" (NULL) is stored separately from
        // "not a tourist" (0).
        final Integer _tmp_2;
        if (value.getTourist() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getTourist() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // forumId ?13 is text, and it is bound as a string even though other identifiers such as
        // id are numeric.
        if (value.getForumId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getForumId());
        }
        // id at ?14 is widened from Integer to long for bindLong and may be NULL. Deletion uses
        // userCode, not this id, to find a row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCity());
        }
        // birth ?17 is kept as text exactly as given; no date parsing or formatting happens here.
        if (value.getBirth() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBirth());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeviceId());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIntroduction());
        }
        if (value.getCover() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCover());
        }
        // score ?21 and scoreTotal ?22 are stored as REAL. A null stays NULL, so "no score" stays
        // different from 0.0.
        if (value.getScore() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getScore());
        }
        if (value.getScoreTotal() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getScoreTotal());
        }
        if (value.getNickDress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNickDress());
        }
        if (value.getHeadUrlDress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHeadUrlDress());
        }
        // The three text columns imAppClientId ?25, imToken ?26 and imUserId ?27 are bound
        // independently, each with its own null check.
        if (value.getImAppClientId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImAppClientId());
        }
        if (value.getImToken() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImToken());
        }
        if (value.getImUserId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getImUserId());
        }
        // coverFlag ?28 uses the same true→1, false→0, null→NULL conversion as the earlier
        // Booleans.
        final Integer _tmp_3;
        if (value.getCoverFlag() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getCoverFlag() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_3);
        }
        // isNew ?29 is converted the same way. Reading it back turns any nonzero value into TRUE.
        final Integer _tmp_4;
        if (value.isNew() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isNew() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_4);
        }
        // registerDays ?30 is an Integer that bindLong widens to long. A null stays NULL and does
        // not become 0.
        if (value.getRegisterDays() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getRegisterDays());
        }
        // loginTime is a primitive long, so it has no null branch and is always written.
        // getLatestLoginUser and getLoginUsers sort on this column, so the value set here decides
        // which user counts as the most recent login.
        stmt.bindLong(31, value.getLoginTime());
      }
    };
    // The deletion adapter's SQL matches rows on userCode only. Every other field of the LoginUser
    // passed to deleteUser has no effect on which rows are removed.
    this.__deletionAdapterOfLoginUser = new EntityDeletionOrUpdateAdapter<LoginUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `login_user` WHERE `userCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginUser value) {
        // With a null userCode the statement becomes WHERE userCode = NULL. SQL never evaluates
        // that as true, so nothing is deleted and no error is raised.
        if (value.getUserCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserCode());
        }
      }
    };
  }

  // This is a suspending insert, so it returns Object in the Kotlin style: either the Unit result
  // or the suspension marker. Passing true to CoroutinesRoom.execute makes Room run the Callable
  // on its transaction dispatcher, so the write stays off the caller's thread and the caller
  // resumes only after the row is stored.
  @Override
  public Object insertUser(final LoginUser loginUser, final Continuation<? super Unit> $completion)
      {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order is begin, insert, mark successful, end. Only a transaction marked successful
        // before endTransaction is committed. If insert throws, the finally block still ends the
        // transaction, the insert rolls back and the exception reaches the caller through the
        // continuation.
        __db.beginTransaction();
        try {
          // The adapter binds all 31 values through bind above and executes the INSERT OR REPLACE,
          // so any row it conflicts with is replaced inside this same transaction.
          __insertionAdapterOfLoginUser.insert(loginUser);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is Kotlin's "no value" result, and the suspending call completes with
          // it.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The delete uses the same transaction pattern as insertUser. The caller gets Unit whether zero
  // rows or several were removed, because the count from handle is dropped.
  @Override
  public Object deleteUser(final LoginUser user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only userCode and runs the DELETE. Every row with that userCode is
          // removed, not just one.
          __deletionAdapterOfLoginUser.handle(user);
          // If handle throws, this line is skipped, endTransaction rolls back, and the exception
          // propagates to the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // userCode is bound once, at call time, and the method returns a cold Flow. Each time the Flow
  // is collected, and again whenever login_user changes through this database, the Callable runs
  // the same bound statement again. The argument can't change during the Flow's life; looking up a
  // different code means calling this method again.
  @Override
  public Flow<LoginUser> getLoginUserWithCode(final String userCode) {
    final String _sql = "SELECT * FROM login_user WHERE userCode = ?";
    // RoomSQLiteQuery.acquire takes a query holder from Room's shared pool with room for one
    // argument. The holder must go back through release. For this Flow that happens only in
    // finalize below, because every emission runs the statement again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userCode binds NULL, and "userCode = NULL" matches no row. The Flow then emits null
    // instead of finding a row whose userCode is NULL.
    if (userCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCode);
    }
    // The table array tells Room's invalidation tracker which table to watch, so a write to any
    // other table does not trigger a re-run. The false flag means each run is a plain read, not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"login_user"}, new Callable<LoginUser>() {
      @Override
      public LoginUser call() throws Exception {
        // maybeCopy is false, so the live cursor is read directly. No cancellation signal is
        // passed, which means this read is not cut short by coroutine cancellation the way
        // getLatestLoginUser's is.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run instead of being assumed from the
          // SELECT * order, so the decoding does not depend on the table's physical column order.
          // If a named column is missing, getColumnIndexOrThrow throws and the Flow fails with
          // that exception.
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
          final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsBindMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isBindMobile");
          final int _cursorIndexOfIsBindEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "isBindEmail");
          final int _cursorIndexOfTourist = CursorUtil.getColumnIndexOrThrow(_cursor, "tourist");
          final int _cursorIndexOfForumId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfScoreTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTotal");
          final int _cursorIndexOfNickDress = CursorUtil.getColumnIndexOrThrow(_cursor, "nickDress");
          final int _cursorIndexOfHeadUrlDress = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrlDress");
          final int _cursorIndexOfImAppClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "imAppClientId");
          final int _cursorIndexOfImToken = CursorUtil.getColumnIndexOrThrow(_cursor, "imToken");
          final int _cursorIndexOfImUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "imUserId");
          final int _cursorIndexOfCoverFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "coverFlag");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfRegisterDays = CursorUtil.getColumnIndexOrThrow(_cursor, "registerDays");
          final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
          final LoginUser _result;
          // Only the first row is decoded, and any further matches are ignored. The query has no
          // ORDER BY, so if several rows share a userCode, which one comes first is up to SQLite.
          // With no matching row at all, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpNick;
            // Checking isNull before reading keeps a NULL column as Java null. Reading it directly
            // through a typed getter would not reliably tell NULL apart from a value.
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            final String _tmpHeadUrl;
            if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
              _tmpHeadUrl = null;
            } else {
              _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpUserCode;
            if (_cursor.isNull(_cursorIndexOfUserCode)) {
              _tmpUserCode = null;
            } else {
              _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
            }
            final String _tmpOpenId;
            if (_cursor.isNull(_cursorIndexOfOpenId)) {
              _tmpOpenId = null;
            } else {
              _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            // The Boolean is rebuilt from an integer in two steps: read a nullable Integer, then
            // map it. A NULL column gives null, 0 gives FALSE, and any other value gives TRUE, so
            // a stored 1 or a stored 2 both read as TRUE.
            final Boolean _tmpIsBindMobile;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBindMobile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBindMobile);
            }
            _tmpIsBindMobile = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBindEmail;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBindEmail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBindEmail);
            }
            _tmpIsBindEmail = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpTourist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTourist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTourist);
            }
            _tmpTourist = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpForumId;
            if (_cursor.isNull(_cursorIndexOfForumId)) {
              _tmpForumId = null;
            } else {
              _tmpForumId = _cursor.getString(_cursorIndexOfForumId);
            }
            // id is read back with getInt into an Integer, matching the Integer it was bound from,
            // and it stays null when the column is NULL.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpBirth;
            if (_cursor.isNull(_cursorIndexOfBirth)) {
              _tmpBirth = null;
            } else {
              _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            // score and scoreTotal are read with getDouble. A NULL stays null here, so callers can
            // tell a missing score from 0.0.
            final Double _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            }
            final Double _tmpScoreTotal;
            if (_cursor.isNull(_cursorIndexOfScoreTotal)) {
              _tmpScoreTotal = null;
            } else {
              _tmpScoreTotal = _cursor.getDouble(_cursorIndexOfScoreTotal);
            }
            final String _tmpNickDress;
            if (_cursor.isNull(_cursorIndexOfNickDress)) {
              _tmpNickDress = null;
            } else {
              _tmpNickDress = _cursor.getString(_cursorIndexOfNickDress);
            }
            final String _tmpHeadUrlDress;
            if (_cursor.isNull(_cursorIndexOfHeadUrlDress)) {
              _tmpHeadUrlDress = null;
            } else {
              _tmpHeadUrlDress = _cursor.getString(_cursorIndexOfHeadUrlDress);
            }
            final String _tmpImAppClientId;
            if (_cursor.isNull(_cursorIndexOfImAppClientId)) {
              _tmpImAppClientId = null;
            } else {
              _tmpImAppClientId = _cursor.getString(_cursorIndexOfImAppClientId);
            }
            final String _tmpImToken;
            if (_cursor.isNull(_cursorIndexOfImToken)) {
              _tmpImToken = null;
            } else {
              _tmpImToken = _cursor.getString(_cursorIndexOfImToken);
            }
            final String _tmpImUserId;
            if (_cursor.isNull(_cursorIndexOfImUserId)) {
              _tmpImUserId = null;
            } else {
              _tmpImUserId = _cursor.getString(_cursorIndexOfImUserId);
            }
            final Boolean _tmpCoverFlag;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCoverFlag)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCoverFlag);
            }
            _tmpCoverFlag = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsNew;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
            }
            _tmpIsNew = _tmp_4 == null ? null : _tmp_4 != 0;
            // registerDays keeps null when the column is NULL, matching how bind writes a null
            // registerDays.
            final Integer _tmpRegisterDays;
            if (_cursor.isNull(_cursorIndexOfRegisterDays)) {
              _tmpRegisterDays = null;
            } else {
              _tmpRegisterDays = _cursor.getInt(_cursorIndexOfRegisterDays);
            }
            // loginTime has no isNull check because its target is a primitive long with nowhere to
            // hold null. bind always writes this column, so rows stored through this class always
            // have a value here.
            final long _tmpLoginTime;
            _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
            // All 31 values are passed by position in the same column order used by the insert
            // SQL. Adding or reordering a column means changing createQuery, bind, the index
            // lookups and this call together.
            _result = new LoginUser(_tmpNick,_tmpAccountId,_tmpAccount,_tmpHeadUrl,_tmpToken,_tmpGender,_tmpUserCode,_tmpOpenId,_tmpEmail,_tmpIsBindMobile,_tmpIsBindEmail,_tmpTourist,_tmpForumId,_tmpId,_tmpProvince,_tmpCity,_tmpBirth,_tmpDeviceId,_tmpIntroduction,_tmpCover,_tmpScore,_tmpScoreTotal,_tmpNickDress,_tmpHeadUrlDress,_tmpImAppClientId,_tmpImToken,_tmpImUserId,_tmpCoverFlag,_tmpIsNew,_tmpRegisterDays,_tmpLoginTime);
          } else {
            // With no matching row, the Flow emits null, so collectors have to handle a missing
            // user as a normal value rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even if decoding throws. The pooled statement is
          // not released here, because the Flow may run it again after the next table change.
          _cursor.close();
        }
      }

      // This releases the pooled query only when the Callable is garbage collected, which happens
      // after the Flow and everything holding it are gone. Until then the RoomSQLiteQuery stays
      // out of Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This read works the same way as getLoginUserWithCode but matches on nick. Nothing in this
  // query stops several rows from sharing a nick, and only the first one the cursor returns is
  // emitted.
  @Override
  public Flow<LoginUser> getLoginUserWithNick(final String nick) {
    final String _sql = "SELECT * FROM login_user WHERE nick = ?";
    // The single placeholder in the nick query is filled right away. Every later emission of this
    // Flow uses the nick given in this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null nick binds NULL, so the query matches nothing and the Flow emits null, even if some
    // stored rows have a NULL nick.
    if (nick == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nick);
    }
    // Like the userCode query, this Flow watches only login_user and re-runs after any insert or
    // delete there, even when the change doesn't affect the matched nick.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"login_user"}, new Callable<LoginUser>() {
      @Override
      public LoginUser call() throws Exception {
        // The read runs without a cancellation signal, the same as the other Flow queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name on every emission, so any rename of a login_user column
          // must also change these lookup strings.
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
          final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsBindMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isBindMobile");
          final int _cursorIndexOfIsBindEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "isBindEmail");
          final int _cursorIndexOfTourist = CursorUtil.getColumnIndexOrThrow(_cursor, "tourist");
          final int _cursorIndexOfForumId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfScoreTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTotal");
          final int _cursorIndexOfNickDress = CursorUtil.getColumnIndexOrThrow(_cursor, "nickDress");
          final int _cursorIndexOfHeadUrlDress = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrlDress");
          final int _cursorIndexOfImAppClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "imAppClientId");
          final int _cursorIndexOfImToken = CursorUtil.getColumnIndexOrThrow(_cursor, "imToken");
          final int _cursorIndexOfImUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "imUserId");
          final int _cursorIndexOfCoverFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "coverFlag");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfRegisterDays = CursorUtil.getColumnIndexOrThrow(_cursor, "registerDays");
          final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
          final LoginUser _result;
          // Without ORDER BY, which of several same-nick rows comes first depends on SQLite's
          // chosen scan order, and that order can change as rows are replaced. An empty result
          // gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            final String _tmpHeadUrl;
            if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
              _tmpHeadUrl = null;
            } else {
              _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpUserCode;
            if (_cursor.isNull(_cursorIndexOfUserCode)) {
              _tmpUserCode = null;
            } else {
              _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
            }
            final String _tmpOpenId;
            if (_cursor.isNull(_cursorIndexOfOpenId)) {
              _tmpOpenId = null;
            } else {
              _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            // isBindMobile is decoded with the same NULL/0/nonzero rule used elsewhere, so a value
            // stored as FALSE reads back as FALSE and not as null.
            final Boolean _tmpIsBindMobile;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBindMobile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBindMobile);
            }
            _tmpIsBindMobile = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBindEmail;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBindEmail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBindEmail);
            }
            _tmpIsBindEmail = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpTourist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTourist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTourist);
            }
            _tmpTourist = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpForumId;
            if (_cursor.isNull(_cursorIndexOfForumId)) {
              _tmpForumId = null;
            } else {
              _tmpForumId = _cursor.getString(_cursorIndexOfForumId);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpBirth;
            if (_cursor.isNull(_cursorIndexOfBirth)) {
              _tmpBirth = null;
            } else {
              _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final Double _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            }
            final Double _tmpScoreTotal;
            if (_cursor.isNull(_cursorIndexOfScoreTotal)) {
              _tmpScoreTotal = null;
            } else {
              _tmpScoreTotal = _cursor.getDouble(_cursorIndexOfScoreTotal);
            }
            final String _tmpNickDress;
            if (_cursor.isNull(_cursorIndexOfNickDress)) {
              _tmpNickDress = null;
            } else {
              _tmpNickDress = _cursor.getString(_cursorIndexOfNickDress);
            }
            final String _tmpHeadUrlDress;
            if (_cursor.isNull(_cursorIndexOfHeadUrlDress)) {
              _tmpHeadUrlDress = null;
            } else {
              _tmpHeadUrlDress = _cursor.getString(_cursorIndexOfHeadUrlDress);
            }
            final String _tmpImAppClientId;
            if (_cursor.isNull(_cursorIndexOfImAppClientId)) {
              _tmpImAppClientId = null;
            } else {
              _tmpImAppClientId = _cursor.getString(_cursorIndexOfImAppClientId);
            }
            final String _tmpImToken;
            if (_cursor.isNull(_cursorIndexOfImToken)) {
              _tmpImToken = null;
            } else {
              _tmpImToken = _cursor.getString(_cursorIndexOfImToken);
            }
            final String _tmpImUserId;
            if (_cursor.isNull(_cursorIndexOfImUserId)) {
              _tmpImUserId = null;
            } else {
              _tmpImUserId = _cursor.getString(_cursorIndexOfImUserId);
            }
            final Boolean _tmpCoverFlag;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCoverFlag)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCoverFlag);
            }
            _tmpCoverFlag = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsNew;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
            }
            _tmpIsNew = _tmp_4 == null ? null : _tmp_4 != 0;
            final Integer _tmpRegisterDays;
            if (_cursor.isNull(_cursorIndexOfRegisterDays)) {
              _tmpRegisterDays = null;
            } else {
              _tmpRegisterDays = _cursor.getInt(_cursorIndexOfRegisterDays);
            }
            final long _tmpLoginTime;
            _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
            // The user is built from the decoded values in column order. Any NULL text or numeric
            // column reaches LoginUser as null.
            _result = new LoginUser(_tmpNick,_tmpAccountId,_tmpAccount,_tmpHeadUrl,_tmpToken,_tmpGender,_tmpUserCode,_tmpOpenId,_tmpEmail,_tmpIsBindMobile,_tmpIsBindEmail,_tmpTourist,_tmpForumId,_tmpId,_tmpProvince,_tmpCity,_tmpBirth,_tmpDeviceId,_tmpIntroduction,_tmpCover,_tmpScore,_tmpScoreTotal,_tmpNickDress,_tmpHeadUrlDress,_tmpImAppClientId,_tmpImToken,_tmpImUserId,_tmpCoverFlag,_tmpIsNew,_tmpRegisterDays,_tmpLoginTime);
          } else {
            // null means no row with that nick exists right now. Once a matching row is inserted,
            // the next emission carries it.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every emission, while the statement stays held until
          // finalize below.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is collected by the garbage
      // collector, for the same reason as in getLoginUserWithCode.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This is a one-shot suspending read of the row with the largest loginTime. For rows with
  // loginTime 100, 250 and 180, it returns the row with 250. When two rows tie on the largest
  // value, which one comes back is up to SQLite. An empty table returns null.
  @Override
  public Object getLatestLoginUser(final Continuation<? super LoginUser> $completion) {
    final String _sql = "SELECT * FROM login_user ORDER BY loginTime DESC LIMIT 1";
    // The query has no placeholders, so the holder is acquired with zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal links the query to the calling coroutine. If the coroutine is
    // cancelled while the query runs, CoroutinesRoom triggers the signal and SQLite stops the
    // read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction. Unlike the Flow methods, it runs once and
    // finishes; it does not watch the table.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoginUser>() {
      @Override
      public LoginUser call() throws Exception {
        // Here the signal is passed into the query, so a cancelled caller aborts the cursor
        // instead of waiting for the read to finish.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
          final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsBindMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isBindMobile");
          final int _cursorIndexOfIsBindEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "isBindEmail");
          final int _cursorIndexOfTourist = CursorUtil.getColumnIndexOrThrow(_cursor, "tourist");
          final int _cursorIndexOfForumId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfScoreTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTotal");
          final int _cursorIndexOfNickDress = CursorUtil.getColumnIndexOrThrow(_cursor, "nickDress");
          final int _cursorIndexOfHeadUrlDress = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrlDress");
          final int _cursorIndexOfImAppClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "imAppClientId");
          final int _cursorIndexOfImToken = CursorUtil.getColumnIndexOrThrow(_cursor, "imToken");
          final int _cursorIndexOfImUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "imUserId");
          final int _cursorIndexOfCoverFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "coverFlag");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfRegisterDays = CursorUtil.getColumnIndexOrThrow(_cursor, "registerDays");
          final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
          final LoginUser _result;
          // LIMIT 1 means the cursor holds at most one row, so moveToFirst alone decides whether a
          // user exists.
          if(_cursor.moveToFirst()) {
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            final String _tmpHeadUrl;
            if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
              _tmpHeadUrl = null;
            } else {
              _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpUserCode;
            if (_cursor.isNull(_cursorIndexOfUserCode)) {
              _tmpUserCode = null;
            } else {
              _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
            }
            final String _tmpOpenId;
            if (_cursor.isNull(_cursorIndexOfOpenId)) {
              _tmpOpenId = null;
            } else {
              _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Boolean _tmpIsBindMobile;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBindMobile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBindMobile);
            }
            _tmpIsBindMobile = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBindEmail;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBindEmail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBindEmail);
            }
            _tmpIsBindEmail = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpTourist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTourist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTourist);
            }
            _tmpTourist = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpForumId;
            if (_cursor.isNull(_cursorIndexOfForumId)) {
              _tmpForumId = null;
            } else {
              _tmpForumId = _cursor.getString(_cursorIndexOfForumId);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpBirth;
            if (_cursor.isNull(_cursorIndexOfBirth)) {
              _tmpBirth = null;
            } else {
              _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final Double _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            }
            final Double _tmpScoreTotal;
            if (_cursor.isNull(_cursorIndexOfScoreTotal)) {
              _tmpScoreTotal = null;
            } else {
              _tmpScoreTotal = _cursor.getDouble(_cursorIndexOfScoreTotal);
            }
            final String _tmpNickDress;
            if (_cursor.isNull(_cursorIndexOfNickDress)) {
              _tmpNickDress = null;
            } else {
              _tmpNickDress = _cursor.getString(_cursorIndexOfNickDress);
            }
            final String _tmpHeadUrlDress;
            if (_cursor.isNull(_cursorIndexOfHeadUrlDress)) {
              _tmpHeadUrlDress = null;
            } else {
              _tmpHeadUrlDress = _cursor.getString(_cursorIndexOfHeadUrlDress);
            }
            final String _tmpImAppClientId;
            if (_cursor.isNull(_cursorIndexOfImAppClientId)) {
              _tmpImAppClientId = null;
            } else {
              _tmpImAppClientId = _cursor.getString(_cursorIndexOfImAppClientId);
            }
            final String _tmpImToken;
            if (_cursor.isNull(_cursorIndexOfImToken)) {
              _tmpImToken = null;
            } else {
              _tmpImToken = _cursor.getString(_cursorIndexOfImToken);
            }
            final String _tmpImUserId;
            if (_cursor.isNull(_cursorIndexOfImUserId)) {
              _tmpImUserId = null;
            } else {
              _tmpImUserId = _cursor.getString(_cursorIndexOfImUserId);
            }
            final Boolean _tmpCoverFlag;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCoverFlag)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCoverFlag);
            }
            _tmpCoverFlag = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsNew;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
            }
            _tmpIsNew = _tmp_4 == null ? null : _tmp_4 != 0;
            final Integer _tmpRegisterDays;
            if (_cursor.isNull(_cursorIndexOfRegisterDays)) {
              _tmpRegisterDays = null;
            } else {
              _tmpRegisterDays = _cursor.getInt(_cursorIndexOfRegisterDays);
            }
            // This is the sort key of the query, read as a primitive long with no null branch.
            final long _tmpLoginTime;
            _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
            _result = new LoginUser(_tmpNick,_tmpAccountId,_tmpAccount,_tmpHeadUrl,_tmpToken,_tmpGender,_tmpUserCode,_tmpOpenId,_tmpEmail,_tmpIsBindMobile,_tmpIsBindEmail,_tmpTourist,_tmpForumId,_tmpId,_tmpProvince,_tmpCity,_tmpBirth,_tmpDeviceId,_tmpIntroduction,_tmpCover,_tmpScore,_tmpScoreTotal,_tmpNickDress,_tmpHeadUrlDress,_tmpImAppClientId,_tmpImToken,_tmpImUserId,_tmpCoverFlag,_tmpIsNew,_tmpRegisterDays,_tmpLoginTime);
          } else {
            // null means the table was empty when the query ran.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both steps happen even when
          // decoding throws.
          _cursor.close();
          // Unlike the Flow queries, this statement is returned to the pool right after its single
          // use, because it is never run again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of the up to five most recent users, newest first by loginTime, and emits a new
  // list after each change to login_user. With seven stored rows, the list holds the five with the
  // highest loginTime. An empty table gives an empty list, never null.
  @Override
  public Flow<List<LoginUser>> getLoginUsers() {
    final String _sql = "SELECT * FROM login_user ORDER BY loginTime DESC LIMIT 5";
    // The query has no placeholders, so one pooled holder without arguments serves every emission
    // of this Flow until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name again limits re-runs to changes in login_user. Each emission is a new list
    // decoded from a new cursor.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"login_user"}, new Callable<List<LoginUser>>() {
      @Override
      public List<LoginUser> call() throws Exception {
        // The query runs without a cancellation signal, as in the other Flow methods, so a running
        // read is not aborted when the collector is cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
          final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsBindMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isBindMobile");
          final int _cursorIndexOfIsBindEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "isBindEmail");
          final int _cursorIndexOfTourist = CursorUtil.getColumnIndexOrThrow(_cursor, "tourist");
          final int _cursorIndexOfForumId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfScoreTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTotal");
          final int _cursorIndexOfNickDress = CursorUtil.getColumnIndexOrThrow(_cursor, "nickDress");
          final int _cursorIndexOfHeadUrlDress = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrlDress");
          final int _cursorIndexOfImAppClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "imAppClientId");
          final int _cursorIndexOfImToken = CursorUtil.getColumnIndexOrThrow(_cursor, "imToken");
          final int _cursorIndexOfImUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "imUserId");
          final int _cursorIndexOfCoverFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "coverFlag");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfRegisterDays = CursorUtil.getColumnIndexOrThrow(_cursor, "registerDays");
          final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
          // The list is sized from the cursor's row count, which LIMIT 5 caps at five, so adding
          // items never makes it grow.
          final List<LoginUser> _result = new ArrayList<LoginUser>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits every row in the ORDER
          // BY order. An empty cursor makes the loop run zero times, and the list stays empty.
          while(_cursor.moveToNext()) {
            // Each pass decodes one row with the same per-column rules as the single-user reads
            // and builds a new LoginUser for it.
            final LoginUser _item;
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            final String _tmpHeadUrl;
            if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
              _tmpHeadUrl = null;
            } else {
              _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpUserCode;
            if (_cursor.isNull(_cursorIndexOfUserCode)) {
              _tmpUserCode = null;
            } else {
              _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
            }
            final String _tmpOpenId;
            if (_cursor.isNull(_cursorIndexOfOpenId)) {
              _tmpOpenId = null;
            } else {
              _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            // Each row's Booleans are decoded on their own, so one user's NULL isBindMobile stays
            // null even when the next user has 0 or 1.
            final Boolean _tmpIsBindMobile;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBindMobile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBindMobile);
            }
            _tmpIsBindMobile = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBindEmail;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBindEmail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBindEmail);
            }
            _tmpIsBindEmail = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpTourist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTourist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTourist);
            }
            _tmpTourist = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpForumId;
            if (_cursor.isNull(_cursorIndexOfForumId)) {
              _tmpForumId = null;
            } else {
              _tmpForumId = _cursor.getString(_cursorIndexOfForumId);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpBirth;
            if (_cursor.isNull(_cursorIndexOfBirth)) {
              _tmpBirth = null;
            } else {
              _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final Double _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            }
            final Double _tmpScoreTotal;
            if (_cursor.isNull(_cursorIndexOfScoreTotal)) {
              _tmpScoreTotal = null;
            } else {
              _tmpScoreTotal = _cursor.getDouble(_cursorIndexOfScoreTotal);
            }
            final String _tmpNickDress;
            if (_cursor.isNull(_cursorIndexOfNickDress)) {
              _tmpNickDress = null;
            } else {
              _tmpNickDress = _cursor.getString(_cursorIndexOfNickDress);
            }
            final String _tmpHeadUrlDress;
            if (_cursor.isNull(_cursorIndexOfHeadUrlDress)) {
              _tmpHeadUrlDress = null;
            } else {
              _tmpHeadUrlDress = _cursor.getString(_cursorIndexOfHeadUrlDress);
            }
            final String _tmpImAppClientId;
            if (_cursor.isNull(_cursorIndexOfImAppClientId)) {
              _tmpImAppClientId = null;
            } else {
              _tmpImAppClientId = _cursor.getString(_cursorIndexOfImAppClientId);
            }
            final String _tmpImToken;
            if (_cursor.isNull(_cursorIndexOfImToken)) {
              _tmpImToken = null;
            } else {
              _tmpImToken = _cursor.getString(_cursorIndexOfImToken);
            }
            final String _tmpImUserId;
            if (_cursor.isNull(_cursorIndexOfImUserId)) {
              _tmpImUserId = null;
            } else {
              _tmpImUserId = _cursor.getString(_cursorIndexOfImUserId);
            }
            final Boolean _tmpCoverFlag;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCoverFlag)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCoverFlag);
            }
            _tmpCoverFlag = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsNew;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
            }
            _tmpIsNew = _tmp_4 == null ? null : _tmp_4 != 0;
            final Integer _tmpRegisterDays;
            if (_cursor.isNull(_cursorIndexOfRegisterDays)) {
              _tmpRegisterDays = null;
            } else {
              _tmpRegisterDays = _cursor.getInt(_cursorIndexOfRegisterDays);
            }
            // loginTime decides the list order. It is read without a null check because it is a
            // primitive field that bind always writes.
            final long _tmpLoginTime;
            _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
            _item = new LoginUser(_tmpNick,_tmpAccountId,_tmpAccount,_tmpHeadUrl,_tmpToken,_tmpGender,_tmpUserCode,_tmpOpenId,_tmpEmail,_tmpIsBindMobile,_tmpIsBindEmail,_tmpTourist,_tmpForumId,_tmpId,_tmpProvince,_tmpCity,_tmpBirth,_tmpDeviceId,_tmpIntroduction,_tmpCover,_tmpScore,_tmpScoreTotal,_tmpNickDress,_tmpHeadUrlDress,_tmpImAppClientId,_tmpImToken,_tmpImUserId,_tmpCoverFlag,_tmpIsNew,_tmpRegisterDays,_tmpLoginTime);
            // Items are appended in cursor order, so index 0 holds the user with the highest
            // loginTime and the last index the lowest of the five.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every emission. The statement is kept so the Flow can run
          // it again.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room's pool only when this Callable is garbage
      // collected, after the Flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO uses no type converter classes. Every property maps to a built-in SQLite
  // type, with the Boolean-to-0/1 conversion written out inline above, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
