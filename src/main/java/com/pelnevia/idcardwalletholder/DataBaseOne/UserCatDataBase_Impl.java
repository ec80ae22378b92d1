/*
 * Builds and checks the SQLite database behind UserCatDataBase, which has three tables:
 * catagery_list, userdata and login_table. createOpenHelper gives Room a RoomOpenHelper whose
 * delegate creates or drops the tables and runs any registered callbacks. After a migration, the
 * delegate also compares each table's live columns with the expected ones. The invalidation
 * tracker watches the same three tables so that observed queries refresh when they change. Each
 * DAO getter builds its implementation on first use and returns that same object afterwards.
 */
package com.pelnevia.idcardwalletholder.DataBaseOne;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelnevia.idcardwalletholder.InterfaceDAO.CatDAO;
import com.pelnevia.idcardwalletholder.InterfaceDAO.CatDAO_Impl;
import com.pelnevia.idcardwalletholder.InterfaceDAO.LogDAO;
import com.pelnevia.idcardwalletholder.InterfaceDAO.LogDAO_Impl;
import com.pelnevia.idcardwalletholder.InterfaceDAO.UserDAO;
import com.pelnevia.idcardwalletholder.InterfaceDAO.UserDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class UserCatDataBase_Impl extends UserCatDataBase {
  /**
   * volatile so the unlocked first check in the getters sees a DAO that another thread has fully
   * built.
   */
  private volatile CatDAO _catDAO;

  private volatile UserDAO _userDAO;

  private volatile LogDAO _logDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version; RoomOpenHelper compares it with the
    // file's stored version to decide whether migrations must run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT on each key means SQLite does not reuse the ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catagery_list` (`C_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `C_name` TEXT, `fullname` TEXT, `C_img` TEXT)");
        // C_ID is NOT NULL with no default, so every insert into userdata must supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userdata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `C_ID` INTEGER NOT NULL, `UserName` TEXT, `CatagyName` TEXT, `Frontimage` TEXT, `Backimage` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login_table` (`logId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logname` TEXT, `logemail` TEXT, `logpassword` TEXT)");
        // room_master_table holds the schema's identity hash, which RoomOpenHelper checks on open
        // to tell whether the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The value written here must equal the first string passed to RoomOpenHelper at the end
        // of this method; INSERT OR REPLACE on the same id keeps a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"90199be565bb5e490df36aa5528c3f93\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three app tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `catagery_list`");
        _db.execSQL("DROP TABLE IF EXISTS `userdata`");
        _db.execSQL("DROP TABLE IF EXISTS `login_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added to the database builder, hence the check
        // before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection and starts change tracking on it before user callbacks run,
        // so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations. For each table it builds the expected columns (name, type,
        // not-null flag, primary key position) and reads the actual ones from the file. Any
        // difference throws IllegalStateException showing both, so a wrong migration fails at open
        // rather than on a later query.
        final HashMap<String, TableInfo.Column> _columnsCatageryList = new HashMap<String, TableInfo.Column>(4);
        // Primary key position 1 marks C_id as the first and only key column; 0 marks a column
        // outside the key.
        _columnsCatageryList.put("C_id", new TableInfo.Column("C_id", "INTEGER", true, 1));
        _columnsCatageryList.put("C_name", new TableInfo.Column("C_name", "TEXT", false, 0));
        _columnsCatageryList.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsCatageryList.put("C_img", new TableInfo.Column("C_img", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatageryList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatageryList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatageryList = new TableInfo("catagery_list", _columnsCatageryList, _foreignKeysCatageryList, _indicesCatageryList);
        final TableInfo _existingCatageryList = TableInfo.read(_db, "catagery_list");
        // TableInfo equality covers the table name, columns, foreign keys and indices; the last
        // two are empty sets for every table here.
        if (! _infoCatageryList.equals(_existingCatageryList)) {
          throw new IllegalStateException("Migration didn't properly handle catagery_list(com.pelnevia.idcardwalletholder.Model.Catagaries).\n"
                  + " Expected:\n" + _infoCatageryList + "\n"
                  + " Found:\n" + _existingCatageryList);
        }
        final HashMap<String, TableInfo.Column> _columnsUserdata = new HashMap<String, TableInfo.Column>(6);
        _columnsUserdata.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserdata.put("C_ID", new TableInfo.Column("C_ID", "INTEGER", true, 0));
        _columnsUserdata.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0));
        _columnsUserdata.put("CatagyName", new TableInfo.Column("CatagyName", "TEXT", false, 0));
        _columnsUserdata.put("Frontimage", new TableInfo.Column("Frontimage", "TEXT", false, 0));
        _columnsUserdata.put("Backimage", new TableInfo.Column("Backimage", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserdata = new TableInfo("userdata", _columnsUserdata, _foreignKeysUserdata, _indicesUserdata);
        final TableInfo _existingUserdata = TableInfo.read(_db, "userdata");
        if (! _infoUserdata.equals(_existingUserdata)) {
          throw new IllegalStateException("Migration didn't properly handle userdata(com.pelnevia.idcardwalletholder.Model.DataUserClas).\n"
                  + " Expected:\n" + _infoUserdata + "\n"
                  + " Found:\n" + _existingUserdata);
        }
        final HashMap<String, TableInfo.Column> _columnsLoginTable = new HashMap<String, TableInfo.Column>(4);
        _columnsLoginTable.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1));
        _columnsLoginTable.put("logname", new TableInfo.Column("logname", "TEXT", false, 0));
        _columnsLoginTable.put("logemail", new TableInfo.Column("logemail", "TEXT", false, 0));
        _columnsLoginTable.put("logpassword", new TableInfo.Column("logpassword", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginTable = new TableInfo("login_table", _columnsLoginTable, _foreignKeysLoginTable, _indicesLoginTable);
        final TableInfo _existingLoginTable = TableInfo.read(_db, "login_table");
        if (! _infoLoginTable.equals(_existingLoginTable)) {
          throw new IllegalStateException("Migration didn't properly handle login_table(com.pelnevia.idcardwalletholder.Model.LoginTable).\n"
                  + " Expected:\n" + _infoLoginTable + "\n"
                  + " Found:\n" + _existingLoginTable);
        }
      }
    }, "90199be565bb5e490df36aa5528c3f93", "cc74b8ecd2d6dfab2745df58d57404ed");
    // The helper opens the file named in the configuration, and the factory chosen when the
    // database was built supplies the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to the tables listed here notify observers, so a table left out of this list
    // would never refresh its LiveData.
    return new InvalidationTracker(this, "catagery_list","userdata","login_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so they commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `catagery_list`");
      _db.execSQL("DELETE FROM `userdata`");
      _db.execSQL("DELETE FROM `login_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends. VACUUM is skipped while an outer
      // transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CatDAO userCatDAO() {
    // Double-checked locking: the unlocked read is the fast path, and the second check inside the
    // lock stops two threads from both creating a DAO.
    if (_catDAO != null) {
      return _catDAO;
    } else {
      synchronized(this) {
        if(_catDAO == null) {
          _catDAO = new CatDAO_Impl(this);
        }
        return _catDAO;
      }
    }
  }

  @Override
  public UserDAO dataUserDAO() {
    // Same create-once pattern as userCatDAO, for the userdata DAO.
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  @Override
  public LogDAO logDAO() {
    // Same create-once pattern as userCatDAO, for the login DAO.
    if (_logDAO != null) {
      return _logDAO;
    } else {
      synchronized(this) {
        if(_logDAO == null) {
          _logDAO = new LogDAO_Impl(this);
        }
        return _logDAO;
      }
    }
  }
}
