/*
 * Implements LogDAO over a RoomDatabase for login_table. The insert runs a reusable insertion
 * adapter inside a transaction. The lookup binds email and password into a pooled query, maps only
 * the first matching row into a LoginTable, and returns null when nothing matches.
 */
package com.pelnevia.idcardwalletholder.InterfaceDAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnevia.idcardwalletholder.Model.LoginTable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDAO_Impl implements LogDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLoginTable;

  public LogDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginTable = new EntityInsertionAdapter<LoginTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a logId of 0, leaving the key to the database. OR
        // ABORT makes a constraint violation throw.
        return "INSERT OR ABORT INTO `login_table`(`logId`,`logname`,`logemail`,`logpassword`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginTable value) {
        // Parameters 1 to 4 follow the INSERT column order, and null strings are bound with
        // bindNull.
        stmt.bindLong(1, value.getLogId());
        if (value.getLogname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogname());
        }
        if (value.getLogemail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogemail());
        }
        if (value.getLogpassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogpassword());
        }
      }
    };
  }

  @Override
  public void InsertSignupData(LoginTable loginData) {
    // The transaction commits only if insert returns normally. If it throws, endTransaction rolls
    // it back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginTable.insert(loginData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LoginTable logindata(String email, String password) {
    final String _sql = "Select*from login_table  WHERE logemail =(?) AND logpassword=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments are bound as NULL, and an equality test against NULL never matches. A null
    // email or password therefore always yields null.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    _argIndex = 2;
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLogId = _cursor.getColumnIndexOrThrow("logId");
      final int _cursorIndexOfLogname = _cursor.getColumnIndexOrThrow("logname");
      final int _cursorIndexOfLogemail = _cursor.getColumnIndexOrThrow("logemail");
      final int _cursorIndexOfLogpassword = _cursor.getColumnIndexOrThrow("logpassword");
      final LoginTable _result;
      // Only the first row is read. If several rows share the email and password, the rest are
      // ignored, and the query does not fix which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new LoginTable();
        final int _tmpLogId;
        _tmpLogId = _cursor.getInt(_cursorIndexOfLogId);
        _result.setLogId(_tmpLogId);
        final String _tmpLogname;
        _tmpLogname = _cursor.getString(_cursorIndexOfLogname);
        _result.setLogname(_tmpLogname);
        final String _tmpLogemail;
        _tmpLogemail = _cursor.getString(_cursorIndexOfLogemail);
        _result.setLogemail(_tmpLogemail);
        final String _tmpLogpassword;
        _tmpLogpassword = _cursor.getString(_cursorIndexOfLogpassword);
        _result.setLogpassword(_tmpLogpassword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
