/*
 * Implements CatDAO over a RoomDatabase for the catagery_list table. The constructor builds one
 * reusable statement holder per write operation, and each write method runs its holder inside its
 * own transaction, so a failure rolls back. The three reads bind their arguments into a pooled
 * RoomSQLiteQuery and map every cursor row into a new Catagaries through its setters. getAllList
 * wraps its query in a ComputableLiveData that re-runs it on the database's query executor each
 * time the table is invalidated.
 */
package com.pelnevia.idcardwalletholder.InterfaceDAO;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnevia.idcardwalletholder.Model.Catagaries;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatDAO_Impl implements CatDAO {
  // Every statement and transaction in this class runs against this database, and all methods
  // share it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCatagaries;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCatagaries;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCatagaries;

  // Cached DELETE statement. acquire and release must be paired so later calls can reuse the
  // compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CatDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatagaries = new EntityInsertionAdapter<Catagaries>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL into C_id when the object's id is still 0, leaving the key to
        // the database. OR ABORT makes a constraint violation, such as a duplicate key, throw and
        // undo the statement.
        return "INSERT OR ABORT INTO `catagery_list`(`C_id`,`C_name`,`fullname`,`C_img`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Catagaries value) {
        // Parameters follow the INSERT column order: 1 C_id, 2 C_name, 3 fullname, 4 C_img. Null
        // strings go through bindNull because bindString does not accept null.
        stmt.bindLong(1, value.getC_id());
        if (value.getC_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getC_name());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullname());
        }
        if (value.getC_img() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getC_img());
        }
      }
    };
    this.__deletionAdapterOfCatagaries = new EntityDeletionOrUpdateAdapter<Catagaries>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by C_id alone, so only the key of the passed object matters. An id that
        // matches no row deletes nothing and raises no error.
        return "DELETE FROM `catagery_list` WHERE `C_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Catagaries value) {
        stmt.bindLong(1, value.getC_id());
      }
    };
    this.__updateAdapterOfCatagaries = new EntityDeletionOrUpdateAdapter<Catagaries>(__db) {
      @Override
      public String createQuery() {
        // C_id is bound both as the new value and in the WHERE clause, so an update never moves a
        // row to another key. An id that matches no row changes nothing.
        return "UPDATE OR ABORT `catagery_list` SET `C_id` = ?,`C_name` = ?,`fullname` = ?,`C_img` = ? WHERE `C_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Catagaries value) {
        stmt.bindLong(1, value.getC_id());
        if (value.getC_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getC_name());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullname());
        }
        if (value.getC_img() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getC_img());
        }
        // Parameter 5 is the WHERE key and repeats the same id as parameter 1.
        stmt.bindLong(5, value.getC_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM catagery_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(Catagaries name) {
    // endTransaction commits only if setTransactionSuccessful was reached. An exception from the
    // adapter therefore rolls the insert back and still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatagaries.insert(name);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delet(Catagaries names) {
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE. Its affected-row count is not passed on, since
      // this method is void.
      __deletionAdapterOfCatagaries.handle(names);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Catagaries names) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCatagaries.handle(names);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends. This returns it for reuse even when the DELETE throws.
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
  public LiveData<List<Catagaries>> getAllList() {
    final String _sql = "SELECT * from catagery_list ORDER BY C_name ASC";
    // This query object is acquired once and reused by every recomputation. It is released only in
    // finalize, when the ComputableLiveData is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Catagaries>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Catagaries> compute() {
        // The observer is registered on the first compute, which runs on the query executor. The
        // weak registration means the tracker does not keep this LiveData alive. Any change to
        // catagery_list calls invalidate, which schedules compute again, so observers receive a
        // fresh sorted list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("catagery_list") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent.
          final int _cursorIndexOfCId = _cursor.getColumnIndexOrThrow("C_id");
          final int _cursorIndexOfCName = _cursor.getColumnIndexOrThrow("C_name");
          final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
          final int _cursorIndexOfCImg = _cursor.getColumnIndexOrThrow("C_img");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<Catagaries> _result = new ArrayList<Catagaries>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Catagaries _item;
            _item = new Catagaries();
            final int _tmpC_id;
            _tmpC_id = _cursor.getInt(_cursorIndexOfCId);
            _item.setC_id(_tmpC_id);
            final String _tmpC_name;
            _tmpC_name = _cursor.getString(_cursorIndexOfCName);
            _item.setC_name(_tmpC_name);
            final String _tmpFullname;
            _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            _item.setFullname(_tmpFullname);
            final String _tmpC_img;
            _tmpC_img = _cursor.getString(_cursorIndexOfCImg);
            _item.setC_img(_tmpC_img);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Catagaries> getSaveData() {
    final String _sql = "SELECT * from catagery_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read runs on the calling thread. Both the cursor and the pooled query are released in
    // finally, even if mapping a row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCId = _cursor.getColumnIndexOrThrow("C_id");
      final int _cursorIndexOfCName = _cursor.getColumnIndexOrThrow("C_name");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfCImg = _cursor.getColumnIndexOrThrow("C_img");
      final List<Catagaries> _result = new ArrayList<Catagaries>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Catagaries _item;
        _item = new Catagaries();
        final int _tmpC_id;
        _tmpC_id = _cursor.getInt(_cursorIndexOfCId);
        _item.setC_id(_tmpC_id);
        final String _tmpC_name;
        _tmpC_name = _cursor.getString(_cursorIndexOfCName);
        _item.setC_name(_tmpC_name);
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        _item.setFullname(_tmpFullname);
        final String _tmpC_img;
        _tmpC_img = _cursor.getString(_cursorIndexOfCImg);
        _item.setC_img(_tmpC_img);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Catagaries> loadsingle(String C_name) {
    final String _sql = "Select*from catagery_list  WHERE C_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL. Because C_name = NULL is never true in SQL, that call always
    // returns an empty list.
    if (C_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, C_name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCId = _cursor.getColumnIndexOrThrow("C_id");
      final int _cursorIndexOfCName = _cursor.getColumnIndexOrThrow("C_name");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfCImg = _cursor.getColumnIndexOrThrow("C_img");
      // Every row with an exactly equal C_name is returned. For example, two rows with the same
      // name give a list of size 2.
      final List<Catagaries> _result = new ArrayList<Catagaries>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Catagaries _item;
        _item = new Catagaries();
        final int _tmpC_id;
        _tmpC_id = _cursor.getInt(_cursorIndexOfCId);
        _item.setC_id(_tmpC_id);
        final String _tmpC_name;
        _tmpC_name = _cursor.getString(_cursorIndexOfCName);
        _item.setC_name(_tmpC_name);
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        _item.setFullname(_tmpFullname);
        final String _tmpC_img;
        _tmpC_img = _cursor.getString(_cursorIndexOfCImg);
        _item.setC_img(_tmpC_img);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
