/*
 * Implements the abstract AppDatabase on Room for two tables, DownloadDetail and Course. When Room
 * opens the database it calls createOpenDelegate: createAllTables builds a fresh file,
 * onValidateSchema checks an existing file against the expected layout, and onOpen starts
 * invalidation tracking so observers see changes to both tables. The two DAO accessors hand out
 * one shared instance each, built on first use. The table names appear in the SQL, the validator,
 * the tracker and clearAllTables, so a new table has to be added in every one of those places.
 */
package ir.pririvik.learn.data.local;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DownloadDetailDao;
import unnamed.DownloadDetailDaoImpl;
import unnamed.FileEntryDao;
import unnamed.FileEntryDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, created on first request; volatile so the unsynchronized first read in
  // each accessor sees an instance that another thread has fully published.
  private volatile FileEntryDao _courseDao;

  private volatile DownloadDetailDao _downloadDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // 12 is the schema version. The first hash is the same string that createAllTables stores in
    // room_master_table, and Room compares the stored value with these hashes on open to detect a
    // changed schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(12, "0a7c55f2951d74c893ff25480023ac3b", "ba2f510b4aec1f4874570fff27603321") {
      @Override
      public void createAllTables(@NonNull SQLiteConnection connection) {
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows. Every column except id and
        // download_id accepts NULL, which matches the not-null flags in onValidateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DownloadDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_id` INTEGER NOT NULL, `course_id` TEXT, `lesson_id` TEXT, `content_id` TEXT, `course_title` TEXT, `lesson_title` TEXT, `download_url` TEXT, `content_last_modified_date` INTEGER, `storage_type` TEXT, `checksum` TEXT)");
        // onValidateSchema expects this index by name, uniqueness and column, so renaming it here
        // alone makes validation fail on the next open.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `downloadDetail_table_id_index` ON `DownloadDetail` (`id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Course` (`id` TEXT NOT NULL, `storage_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `course_table_id_index` ON `Course` (`id`)");
        // room_master_table keeps a single row with id 42; INSERT OR REPLACE overwrites it, so the
        // stored hash always equals the one passed to the delegate.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a7c55f2951d74c893ff25480023ac3b')");
      }

      @Override
      public void dropAllTables(@NonNull SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table stays, and its row is
        // rewritten when createAllTables runs again.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DownloadDetail`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Course`");
      }

      @Override
      public void onCreate(@NonNull SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull SQLiteConnection connection) {
        // Runs on every open so the tracker built by createInvalidationTracker is set up on this
        // connection before any query is observed.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull SQLiteConnection connection) {
        // Removes Room's FTS sync triggers before migrations run, so that migrations do not run
        // into them.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
        // Each Column carries the name, SQL type, not-null flag and primary-key position (1 for
        // id, 0 for the rest); these must mirror the CREATE TABLE text above or validation fails.
        final Map<String, TableInfo.Column> _columnsDownloadDetail = new HashMap<String, TableInfo.Column>(11);
        _columnsDownloadDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("download_id", new TableInfo.Column("download_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("content_id", new TableInfo.Column("content_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("course_title", new TableInfo.Column("course_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("lesson_title", new TableInfo.Column("lesson_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("content_last_modified_date", new TableInfo.Column("content_last_modified_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("storage_type", new TableInfo.Column("storage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetail.put("checksum", new TableInfo.Column("checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDownloadDetail = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDownloadDetail = new HashSet<TableInfo.Index>(1);
        _indicesDownloadDetail.add(new TableInfo.Index("downloadDetail_table_id_index", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoDownloadDetail = new TableInfo("DownloadDetail", _columnsDownloadDetail, _foreignKeysDownloadDetail, _indicesDownloadDetail);
        // TableInfo.read builds the same description from the live database. equals compares
        // columns, foreign keys and indices, so any difference fails and the message prints both
        // sides.
        final TableInfo _existingDownloadDetail = TableInfo.read(connection, "DownloadDetail");
        if (!_infoDownloadDetail.equals(_existingDownloadDetail)) {
          // Returns on the first mismatch, so when DownloadDetail differs, Course is not checked
          // at all.
          return new RoomOpenDelegate.ValidationResult(false, "DownloadDetail(ir.pririvik.learn.data.local.entity.DownloadDetail).\n"
                  + " Expected:\n" + _infoDownloadDetail + "\n"
                  + " Found:\n" + _existingDownloadDetail);
        }
        final Map<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(2);
        _columnsCourse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("storage_type", new TableInfo.Column("storage_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(1);
        _indicesCourse.add(new TableInfo.Index("course_table_id_index", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(connection, "Course");
        if (!_infoCourse.equals(_existingCourse)) {
          return new RoomOpenDelegate.ValidationResult(false, "Course(ir.pririvik.learn.data.local.entity.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // Both tables matched; a null message means no error.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty and only the two named
    // tables are tracked.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadDetail", "Course");
  }

  @Override
  public void clearAllTables() {
    // The false flag tells performClear that there are no foreign keys, which matches the empty
    // foreign-key sets in onValidateSchema.
    super.performClear(false, "DownloadDetail", "Course");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks each DAO's list of converters against the converters given to the database
    // builder.
    _typeConvertersMap.put(DownloadDetailDao.class, DownloadDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FileEntryDao.class, FileEntryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are declared.
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so upgrades from older versions depend on migrations given
    // to the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FileEntryDao courseDao() {
    // Double-checked locking: once an instance is cached, the fast path skips the lock. The second
    // null check inside synchronized stops two threads that both saw null from building two
    // instances.
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new FileEntryDaoImpl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public DownloadDetailDao downloadDao() {
    // Same pattern as courseDao, locking on the same monitor, this database instance.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDetailDaoImpl(this);
        }
        return _downloadDao;
      }
    }
  }
}
