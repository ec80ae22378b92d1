/*
 * Maps DataUserClas objects to and from rows of the userdata table through one RoomDatabase. Each
 * write (insert, delete by object or by id, delete all, and the name/image update) runs in its own
 * transaction. It binds values into either an entity adapter or a reusable shared statement, and
 * releases that statement in a finally block. Reads bind one argument into a pooled
 * RoomSQLiteQuery, then walk the cursor and build one DataUserClas per row with all six columns
 * copied over. getAlList instead returns LiveData that reruns its query whenever the userdata
 * table is reported as changed.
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

import com.pelnevia.idcardwalletholder.Model.DataUserClas;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every method works through the single database passed to the constructor. The adapters and
 * shared statements are created once there and reused on every call, so one instance can serve
 * repeated calls.
 */
@SuppressWarnings("unchecked")

public final class UserDAO_Impl implements UserDAO {
  /**
   * Database that every statement runs against; its transaction calls wrap each write, and its
   * query executor runs the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Binds a DataUserClas into the INSERT built in the constructor; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDataUserClas;

  /**
   * Deletes by primary key alone, so only the id of the passed object decides which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDataUserClas;

  /**
   * Reusable statement for removing every row; deletelist acquires it and releases it around one
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletelist;

  /**
   * Reusable statement for removing one row by id, acquired and released inside deleteByItemId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByItemId;

  /**
   * Reusable statement that rewrites three text columns of one row, acquired and released inside
   * updateDate.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDate;

  /**
   * Builds the adapters and shared statements without running any SQL; each createQuery text is
   * handed over only when its statement is first acquired.
   */
  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataUserClas = new EntityInsertionAdapter<DataUserClas>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an object whose id is still 0 lets SQLite
        // pick the key when id is the integer primary key, while id 7 is stored as 7. OR ABORT
        // makes a clash on an existing key throw instead of replacing the row.
        return "INSERT OR ABORT INTO `userdata`(`id`,`C_ID`,`UserName`,`CatagyName`,`Frontimage`,`Backimage`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataUserClas value) {
        // Positions 1 to 6 follow the column order of the INSERT above; changing one side without
        // the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getC_ID());
        // String fields are bound as SQL NULL when null, because bindString rejects a null value.
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getCatagyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatagyName());
        }
        if (value.getFrontimage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFrontimage());
        }
        if (value.getBackimage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackimage());
        }
      }
    };
    this.__deletionAdapterOfDataUserClas = new EntityDeletionOrUpdateAdapter<DataUserClas>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `userdata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataUserClas value) {
        // Only the id is bound: an object with id 5 deletes the row with id 5 whatever its other
        // fields hold, and an id that matches no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeletelist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of userdata is removed.
        final String _query = "Delete from userdata";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from userdata   WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters are the name, front image, back image, then the id, in that order; C_ID and
        // CatagyName keep their stored values.
        final String _query = "update userdata  set UserName=?,Frontimage=?,Backimage=?  where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(DataUserClas user) {
    // endTransaction commits only if setTransactionSuccessful was reached, so an exception thrown
    // by the insert rolls the transaction back.
    __db.beginTransaction();
    try {
      // A key conflict under OR ABORT throws here, which skips setTransactionSuccessful and leaves
      // nothing written.
      __insertionAdapterOfDataUserClas.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DataUserClas user) {
    __db.beginTransaction();
    try {
      // handle reports how many rows it removed, but that count is discarded here, so callers
      // cannot tell whether a row matched.
      __deletionAdapterOfDataUserClas.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletelist() {
    // The statement is acquired before the transaction opens and released only after it ends. This
    // way it goes back for reuse even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletelist.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletelist.release(_stmt);
    }
  }

  @Override
  public void deleteByItemId(int itemid) {
    // Same acquire, transaction and release order as deletelist, with one bound argument added.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByItemId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binds the single placeholder of the WHERE clause; an id with no matching row changes
      // nothing and raises no error.
      _stmt.bindLong(_argIndex, itemid);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByItemId.release(_stmt);
    }
  }

  @Override
  public void updateDate(String UserName, String Frontimage, String Backimage, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Each text value is bound as NULL when absent, so passing null clears that column rather
      // than leaving it as it was.
      if (UserName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, UserName);
      }
      _argIndex = 2;
      if (Frontimage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Frontimage);
      }
      _argIndex = 3;
      if (Backimage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Backimage);
      }
      _argIndex = 4;
      // The id goes last at position 4 to match the where clause; if no row has this id, zero rows
      // change and no error is raised.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDate.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DataUserClas>> getAlList(String catagaryname) {
    // One placeholder for the category, bound below.
    final String _sql = "SELECT * from userdata  Where CatagyName=? ";
    // Takes a pooled query object sized for one argument; it is returned to the pool in finalize,
    // not after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category is bound as NULL, and CatagyName = NULL is never true in SQL, so the list
    // then stays empty.
    if (catagaryname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catagaryname);
    }
    // compute runs on the database query executor while the LiveData is active and again after
    // each invalidate call. Every run delivers a fresh list.
    return new ComputableLiveData<List<DataUserClas>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DataUserClas> compute() {
        // The observer is registered lazily on the first compute and only once, because later runs
        // find _observer already set.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("userdata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change reported for userdata marks the data stale, so the query reruns and
              // observers get the new list.
              invalidate();
            }
          };
          // The tracker holds this observer only weakly; the _observer field keeps it reachable
          // for as long as this LiveData object exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Reruns the same bound statement on each compute, so a change to the category needs a new
        // call to getAlList.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once before the loop; a missing column throws
          // IllegalArgumentException, which the finally still follows by closing the cursor.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCID = _cursor.getColumnIndexOrThrow("C_ID");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("UserName");
          final int _cursorIndexOfCatagyName = _cursor.getColumnIndexOrThrow("CatagyName");
          final int _cursorIndexOfFrontimage = _cursor.getColumnIndexOrThrow("Frontimage");
          final int _cursorIndexOfBackimage = _cursor.getColumnIndexOrThrow("Backimage");
          // Sizing the list to the row count avoids regrowth; with zero rows the loop never runs
          // and an empty list is returned.
          final List<DataUserClas> _result = new ArrayList<DataUserClas>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataUserClas _item;
            _item = new DataUserClas();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpC_ID;
            _tmpC_ID = _cursor.getInt(_cursorIndexOfCID);
            _item.setC_ID(_tmpC_ID);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpCatagyName;
            _tmpCatagyName = _cursor.getString(_cursorIndexOfCatagyName);
            _item.setCatagyName(_tmpCatagyName);
            final String _tmpFrontimage;
            _tmpFrontimage = _cursor.getString(_cursorIndexOfFrontimage);
            _item.setFrontimage(_tmpFrontimage);
            final String _tmpBackimage;
            _tmpBackimage = _cursor.getString(_cursorIndexOfBackimage);
            _item.setBackimage(_tmpBackimage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays held for the next
          // compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this object is finalized, because every recompute
        // reuses the same binding.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<DataUserClas> getlist(String catagaryname) {
    // Runs once on the calling thread and returns a plain list that does not update when the table
    // changes.
    final String _sql = "SELECT * from userdata Where CatagyName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catagaryname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catagaryname);
    }
    // Both the cursor and the pooled statement are released in the finally below, in that order,
    // whether mapping succeeds or throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCID = _cursor.getColumnIndexOrThrow("C_ID");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("UserName");
      final int _cursorIndexOfCatagyName = _cursor.getColumnIndexOrThrow("CatagyName");
      final int _cursorIndexOfFrontimage = _cursor.getColumnIndexOrThrow("Frontimage");
      final int _cursorIndexOfBackimage = _cursor.getColumnIndexOrThrow("Backimage");
      final List<DataUserClas> _result = new ArrayList<DataUserClas>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataUserClas _item;
        _item = new DataUserClas();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpC_ID;
        _tmpC_ID = _cursor.getInt(_cursorIndexOfCID);
        _item.setC_ID(_tmpC_ID);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpCatagyName;
        _tmpCatagyName = _cursor.getString(_cursorIndexOfCatagyName);
        _item.setCatagyName(_tmpCatagyName);
        final String _tmpFrontimage;
        _tmpFrontimage = _cursor.getString(_cursorIndexOfFrontimage);
        _item.setFrontimage(_tmpFrontimage);
        final String _tmpBackimage;
        _tmpBackimage = _cursor.getString(_cursorIndexOfBackimage);
        _item.setBackimage(_tmpBackimage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataUserClas> getlistid(int id) {
    // The list holds the rows whose id equals the argument and is empty when none match.
    final String _sql = "SELECT * from userdata where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for bindLong, so every int value binds unchanged.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCID = _cursor.getColumnIndexOrThrow("C_ID");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("UserName");
      final int _cursorIndexOfCatagyName = _cursor.getColumnIndexOrThrow("CatagyName");
      final int _cursorIndexOfFrontimage = _cursor.getColumnIndexOrThrow("Frontimage");
      final int _cursorIndexOfBackimage = _cursor.getColumnIndexOrThrow("Backimage");
      final List<DataUserClas> _result = new ArrayList<DataUserClas>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataUserClas _item;
        _item = new DataUserClas();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpC_ID;
        _tmpC_ID = _cursor.getInt(_cursorIndexOfCID);
        _item.setC_ID(_tmpC_ID);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpCatagyName;
        _tmpCatagyName = _cursor.getString(_cursorIndexOfCatagyName);
        _item.setCatagyName(_tmpCatagyName);
        final String _tmpFrontimage;
        _tmpFrontimage = _cursor.getString(_cursorIndexOfFrontimage);
        _item.setFrontimage(_tmpFrontimage);
        final String _tmpBackimage;
        _tmpBackimage = _cursor.getString(_cursorIndexOfBackimage);
        _item.setBackimage(_tmpBackimage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataUserClas> deleteall(String itemid) {
    // Returns the rows whose CatagyName equals the argument, mapped exactly as in getlist; a null
    // argument yields an empty list.
    final String _sql = "Select*from userdata   WHERE CatagyName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCID = _cursor.getColumnIndexOrThrow("C_ID");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("UserName");
      final int _cursorIndexOfCatagyName = _cursor.getColumnIndexOrThrow("CatagyName");
      final int _cursorIndexOfFrontimage = _cursor.getColumnIndexOrThrow("Frontimage");
      final int _cursorIndexOfBackimage = _cursor.getColumnIndexOrThrow("Backimage");
      final List<DataUserClas> _result = new ArrayList<DataUserClas>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataUserClas _item;
        _item = new DataUserClas();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpC_ID;
        _tmpC_ID = _cursor.getInt(_cursorIndexOfCID);
        _item.setC_ID(_tmpC_ID);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpCatagyName;
        _tmpCatagyName = _cursor.getString(_cursorIndexOfCatagyName);
        _item.setCatagyName(_tmpCatagyName);
        final String _tmpFrontimage;
        _tmpFrontimage = _cursor.getString(_cursorIndexOfFrontimage);
        _item.setFrontimage(_tmpFrontimage);
        final String _tmpBackimage;
        _tmpBackimage = _cursor.getString(_cursorIndexOfBackimage);
        _item.setBackimage(_tmpBackimage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataUserClas> loadsingle(String category) {
    // Returns every row whose CatagyName matches, so the list may hold any number of rows,
    // including none.
    final String _sql = "Select*from userdata  WHERE CatagyName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCID = _cursor.getColumnIndexOrThrow("C_ID");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("UserName");
      final int _cursorIndexOfCatagyName = _cursor.getColumnIndexOrThrow("CatagyName");
      final int _cursorIndexOfFrontimage = _cursor.getColumnIndexOrThrow("Frontimage");
      final int _cursorIndexOfBackimage = _cursor.getColumnIndexOrThrow("Backimage");
      final List<DataUserClas> _result = new ArrayList<DataUserClas>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataUserClas _item;
        _item = new DataUserClas();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpC_ID;
        _tmpC_ID = _cursor.getInt(_cursorIndexOfCID);
        _item.setC_ID(_tmpC_ID);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpCatagyName;
        _tmpCatagyName = _cursor.getString(_cursorIndexOfCatagyName);
        _item.setCatagyName(_tmpCatagyName);
        final String _tmpFrontimage;
        _tmpFrontimage = _cursor.getString(_cursorIndexOfFrontimage);
        _item.setFrontimage(_tmpFrontimage);
        final String _tmpBackimage;
        _tmpBackimage = _cursor.getString(_cursorIndexOfBackimage);
        _item.setBackimage(_tmpBackimage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after the cursor closes returns the pooled query for later calls.
      _statement.release();
    }
  }
}
