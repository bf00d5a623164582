/*
 * Implements the Room database for schema version 2 with two tables, PREDEFINED_PANS and
 * PINNED_CONVERSIONS. createOpenHelper wires a delegate that creates, drops and validates those
 * tables and relays lifecycle events to registered callbacks. The invalidation tracker watches
 * both tables so observers of queries are told when rows change. Each DAO is built on first
 * request and then reused, guarded by double-checked locking on the database object.
 */
package com.drabelio.app.convert.persistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import data.pinned.PanDao;
import data.pinned.PanDaoImpl;
import data.pinned.PinnedConversionDao;
import data.pinned.PinnedConversionDaoImpl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so a DAO published by one thread inside the lock is fully visible to threads that
  // read it on the unlocked fast path.
  private volatile PanDao _panDao;

  private volatile PinnedConversionDao _conversionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; when it differs from the version stored in the file,
    // RoomOpenHelper runs migrations and then validates the schema below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is a plain primary key with no AUTOINCREMENT, so callers supply it; the three
        // dimension columns may be NULL, for example a round pan with a diameter but no width or
        // length.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PREDEFINED_PANS` (`uid` INTEGER NOT NULL, `diameter` REAL, `width` REAL, `length` REAL, `unitSystemId` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // id is AUTOINCREMENT, so SQLite assigns increasing keys and does not reuse ids of deleted
        // rows; the resize and ingredient columns are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PINNED_CONVERSIONS` (`fromResize` TEXT, `toResize` TEXT, `fromItem` TEXT NOT NULL, `toItem` TEXT NOT NULL, `ingredientResId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps a single row, so re-running creation overwrites
        // it; the stored text must match the first string passed after the delegate or opening
        // fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77df0bfbd1fbae8cb396057c5a34a068')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops run before the callbacks so onDestructiveMigration sees an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `PREDEFINED_PANS`");
        _db.execSQL("DROP TABLE IF EXISTS `PINNED_CONVERSIONS`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so the invalidation tracker and user onOpen callbacks all
        // work against the just-opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file; the first mismatch returns false with an Expected/Found message, which
      // RoomOpenHelper reports as a failed migration by throwing.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPredefinedPans = new HashMap<String, TableInfo.Column>(5);
        // The fourth argument is the primary-key position: 1 marks the sole key column, 0 a column
        // outside the key; the third argument is NOT NULL.
        _columnsPredefinedPans.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredefinedPans.put("diameter", new TableInfo.Column("diameter", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredefinedPans.put("width", new TableInfo.Column("width", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredefinedPans.put("length", new TableInfo.Column("length", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredefinedPans.put("unitSystemId", new TableInfo.Column("unitSystemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPredefinedPans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPredefinedPans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPredefinedPans = new TableInfo("PREDEFINED_PANS", _columnsPredefinedPans, _foreignKeysPredefinedPans, _indicesPredefinedPans);
        final TableInfo _existingPredefinedPans = TableInfo.read(_db, "PREDEFINED_PANS");
        // Column names, types, nullability and key positions must all match; an extra or missing
        // column fails here.
        if (! _infoPredefinedPans.equals(_existingPredefinedPans)) {
          return new RoomOpenHelper.ValidationResult(false, "PREDEFINED_PANS(com.drabelio.app.convert.persistence.database.Pan).\n"
                  + " Expected:\n" + _infoPredefinedPans + "\n"
                  + " Found:\n" + _existingPredefinedPans);
        }
        final HashMap<String, TableInfo.Column> _columnsPinnedConversions = new HashMap<String, TableInfo.Column>(6);
        _columnsPinnedConversions.put("fromResize", new TableInfo.Column("fromResize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedConversions.put("toResize", new TableInfo.Column("toResize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedConversions.put("fromItem", new TableInfo.Column("fromItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedConversions.put("toItem", new TableInfo.Column("toItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedConversions.put("ingredientResId", new TableInfo.Column("ingredientResId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared NOT NULL with key position 1 to match the CREATE TABLE statement above.
        _columnsPinnedConversions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinnedConversions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinnedConversions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinnedConversions = new TableInfo("PINNED_CONVERSIONS", _columnsPinnedConversions, _foreignKeysPinnedConversions, _indicesPinnedConversions);
        final TableInfo _existingPinnedConversions = TableInfo.read(_db, "PINNED_CONVERSIONS");
        if (! _infoPinnedConversions.equals(_existingPinnedConversions)) {
          return new RoomOpenHelper.ValidationResult(false, "PINNED_CONVERSIONS(com.drabelio.app.convert.persistence.database.PinnedConversion).\n"
                  + " Expected:\n" + _infoPinnedConversions + "\n"
                  + " Found:\n" + _existingPinnedConversions);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "77df0bfbd1fbae8cb396057c5a34a068", "3ce97aaef9bbb7709af0407c3ee5fa1e");
    // The helper gets the configured database name and the RoomOpenHelper callback, which drives
    // creation, migration and validation when the file is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory chooses the underlying SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Both deletes share one transaction so other readers never see one table cleared and the
    // other still populated.
    runInTransaction(() -> {
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `PREDEFINED_PANS`");
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `PINNED_CONVERSIONS`");
    });
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table name must be listed here or queries on it would never be re-run after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PREDEFINED_PANS","PINNED_CONVERSIONS");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty list: version changes rely only on migrations added to the builder.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry maps a DAO interface to the type-converter classes it needs, which Room checks
    // against those supplied to the builder.
    _typeConvertersMap.put(PinnedConversionDao.class, PinnedConversionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PanDao.class, PanDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PanDao panDao() {
    // Fast path without locking once the DAO exists; the null check is repeated inside the lock so
    // two racing threads still create only one instance.
    if (_panDao != null) {
      return _panDao;
    } else {
      synchronized(this) {
        if(_panDao == null) {
          _panDao = new PanDaoImpl(this);
        }
        return _panDao;
      }
    }
  }

  @Override
  public PinnedConversionDao conversionDao() {
    // Same double-checked pattern as panDao, kept separate so each DAO is created only when first
    // used.
    if (_conversionDao != null) {
      return _conversionDao;
    } else {
      synchronized(this) {
        if(_conversionDao == null) {
          _conversionDao = new PinnedConversionDaoImpl(this);
        }
        return _conversionDao;
      }
    }
  }
}
