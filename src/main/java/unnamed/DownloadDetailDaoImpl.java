/*
 * Stores and reads DownloadDetail rows in a Room database, converting each entity field to and
 * from one of eleven SQLite columns. Each DAO method hands its work to DBUtil.performSuspending
 * together with the caller's Continuation. Writes run as read-write work inside a transaction, and
 * reads run read-only without one. The actual statement work sits in the query* and *Entity
 * helpers and in three adapters that the constructor builds once. UUIDs travel as text through
 * UuidConverter, dates as integers through DateConverter, and StorageType as its constant name
 * through storageTypeToString and parseStorageType, so reads and writes must use the same
 * converters for values to round-trip.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import ir.pririvik.framework.storage.StorageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class holds no connection or cursor between calls; each operation gets a fresh
 * SQLiteConnection from performSuspending and prepares and closes its own statements. The only
 * state is the four final fields, so one instance can serve concurrent callers as far as this
 * class is concerned.
 */
public final class DownloadDetailDaoImpl implements DownloadDetailDao {
    /**
     * The database passed to every performSuspending call; it supplies the connection and decides
     * which thread and transaction the lambda runs in.
     */
    public final RoomDatabase database;
    /**
     * Used by insertEntities; it binds each list element into one INSERT OR REPLACE statement and
     * steps it once per entity.
     */
    public final EntityInsertAdapter<DownloadDetail> insertAdapter;
    /**
     * Used by deleteEntity; it matches rows by primary key only, so the other fields of the entity
     * passed in have no effect on which row is removed.
     */
    public final EntityDeleteOrUpdateAdapter<DownloadDetail> deleteAdapter;
    /**
     * Writes all eleven columns of the row whose id equals the entity's id; no method in this
     * class calls it.
     */
    public final EntityDeleteOrUpdateAdapter<DownloadDetail> updateAdapter;

    /**
     * The adapters are created here rather than per call because their SQL text and binding logic
     * never change; the RoomDatabase is stored as given without any check.
     */
    public DownloadDetailDaoImpl(RoomDatabase __db) {
        database = __db;
        insertAdapter = new EntityInsertAdapter<DownloadDetail>() {
            @Override
            public String createQuery() {
                // an id of 0 is bound as NULL so SQLite assigns a new row id
                return "INSERT OR REPLACE INTO `DownloadDetail` (`id`,`download_id`,`course_id`,`lesson_id`,`content_id`,`course_title`,`lesson_title`,`download_url`,`content_last_modified_date`,`storage_type`,`checksum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter positions 1 to 11 must stay in the same order as the column list in
            // createQuery; reordering either one without the other writes values into the wrong
            // columns.
            @Override
            public void bind(SQLiteStatement statement, DownloadDetail downloadDetail) {
                // A non-zero id passes through nullif unchanged, so INSERT OR REPLACE deletes any
                // existing row with that id and writes this one in its place; for example id 7
                // replaces row 7.
                statement.bindLong(1, downloadDetail.getId());
                statement.bindLong(2, downloadDetail.getDownloadId());
                // The UUID is stored as whatever text UuidConverter produces; if the converter
                // returns null, the column gets NULL rather than the text "null".
                String text = UuidConverter.INSTANCE.toText(downloadDetail.getCourseId());
                if (text == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, text);
                }

                text = UuidConverter.INSTANCE.toText(downloadDetail.getLessonId());
                if (text == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, text);
                }

                text = UuidConverter.INSTANCE.toText(downloadDetail.getContentId());
                if (text == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, text);
                }

                // The getter is called twice, once for the null test and once for binding, so it
                // must return the same value both times.
                if (downloadDetail.getCourseTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, downloadDetail.getCourseTitle());
                }

                if (downloadDetail.getLessonTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, downloadDetail.getLessonTitle());
                }

                if (downloadDetail.getDownloadUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, downloadDetail.getDownloadUrl());
                }

                // The date is stored as the integer DateConverter yields; a null result leaves the
                // column NULL so reads can restore a null Date.
                Long timestamp = DateConverter.INSTANCE.toLong(downloadDetail.getContentLastModifiedDate());
                if (timestamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, timestamp);
                }

                // The null test must come before the conversion because storageTypeToString
                // switches on the enum, and switching on a null enum throws NullPointerException.
                if (downloadDetail.getStorageType() == null) {
                    statement.bindNull(10);
                } else {
                    // The anonymous adapter reaches the outer instance's converter through this
                    // static forwarder, passing the enclosing DownloadDetailDaoImpl.this
                    // explicitly.
                    statement.bindText(10, DownloadDetailDaoImpl.access$storageTypeToString(DownloadDetailDaoImpl.this, downloadDetail.getStorageType()));
                }

                if (downloadDetail.getChecksum() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, downloadDetail.getChecksum());
                }

            }
        };
        // Deletes at most one row, because id is the value matched; if no row has that id the
        // statement changes nothing and raises no error.
        deleteAdapter = new EntityDeleteOrUpdateAdapter<DownloadDetail>() {
            @Override
            public String createQuery() {
                return "DELETE FROM `DownloadDetail` WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, DownloadDetail downloadDetail) {
                // Only the primary key is bound; the DELETE has a single placeholder.
                statement.bindLong(1, downloadDetail.getId());
            }
        };
        // The SET list has eleven placeholders and the WHERE clause a twelfth, so bind must fill
        // positions 1 to 12.
        updateAdapter = new EntityDeleteOrUpdateAdapter<DownloadDetail>() {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict stops this statement, undoes its own
                // changes and raises an error, instead of replacing or ignoring rows the way the
                // insert's OR REPLACE does.
                return "UPDATE OR ABORT `DownloadDetail` SET `id` = ?,`download_id` = ?,`course_id` = ?,`lesson_id` = ?,`content_id` = ?,`course_title` = ?,`lesson_title` = ?,`download_url` = ?,`content_last_modified_date` = ?,`storage_type` = ?,`checksum` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, DownloadDetail downloadDetail) {
                // The id is written at position 1 and matched at position 12 with the same value,
                // so the row keeps its key and an entity whose id is not stored updates nothing.
                statement.bindLong(1, downloadDetail.getId());
                statement.bindLong(2, downloadDetail.getDownloadId());
                String text = UuidConverter.INSTANCE.toText(downloadDetail.getCourseId());
                if (text == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, text);
                }

                text = UuidConverter.INSTANCE.toText(downloadDetail.getLessonId());
                if (text == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, text);
                }

                text = UuidConverter.INSTANCE.toText(downloadDetail.getContentId());
                if (text == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, text);
                }

                if (downloadDetail.getCourseTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, downloadDetail.getCourseTitle());
                }

                if (downloadDetail.getLessonTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, downloadDetail.getLessonTitle());
                }

                if (downloadDetail.getDownloadUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, downloadDetail.getDownloadUrl());
                }

                Long timestamp = DateConverter.INSTANCE.toLong(downloadDetail.getContentLastModifiedDate());
                if (timestamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, timestamp);
                }

                if (downloadDetail.getStorageType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, DownloadDetailDaoImpl.access$storageTypeToString(DownloadDetailDaoImpl.this, downloadDetail.getStorageType()));
                }

                if (downloadDetail.getChecksum() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, downloadDetail.getChecksum());
                }

                // This binds the WHERE id = ? placeholder, choosing which row the SET clause
                // rewrites.
                statement.bindLong(12, downloadDetail.getId());
            }
        };
    }

    /**
     * The whole list is inserted inside one transaction, so an exception partway through rolls
     * back the rows already written in this call; an empty list writes nothing.
     */
    @Override
    public Object insert(final List<? extends DownloadDetail> downloadDetails, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            return insertEntities(downloadDetails, _connection);
        }, $completion);
    }

    /**
     * Runs in a write transaction and removes the row with the entity's id, using deleteAdapter
     * through deleteEntity.
     */
    @Override
    public Object delete(final DownloadDetail downloadDetail, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            return deleteEntity(downloadDetail, _connection);
        }, $completion);
    }

    /**
     * Removes every row whose content_id matches, not only the latest one; if the converter yields
     * null, NULL is bound and, because = NULL is never true in SQL, no row is deleted.
     */
    @Override
    public Object deleteByContentId(final UUID novelId, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            // The SQL keeps its newlines and indentation; SQLite ignores that whitespace, so it
            // does not change the statement.
            SQLiteStatement _stmt = _connection.prepare("\n        DELETE FROM DownloadDetail\n        WHERE content_id = ?\n    ");

            try {
                String _tmp = UuidConverter.INSTANCE.toText(novelId);
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, _tmp);
                }

                // A single step runs the DELETE to completion; its boolean result is ignored
                // because a DELETE returns no rows.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                // The statement is closed in finally so that an exception while binding or
                // stepping still releases it before the transaction ends.
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * Read-only and without a transaction; returns every row, with no ORDER BY, so callers must
     * not rely on the order of the list.
     */
    @Override
    public Object getAll(Continuation<? super List<DownloadDetail>> $completion) {
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            return queryAll(_connection);
        }, $completion);
    }

    /**
     * Returns at most one entity or null; see queryByDownloadId for which row is chosen when
     * several match.
     */
    @Override
    public Object getByDownloadId(final long id, Continuation<? super DownloadDetail> $completion) {
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            return queryByDownloadId(id, _connection);
        }, $completion);
    }

    /**
     * The SQL is built on the calling thread before performSuspending, because the number of
     * placeholders depends on ids.length while the values themselves are bound later inside
     * queryByIds.
     */
    @Override
    public Object getByDownloadIds(final int[] ids, Continuation<? super List<DownloadDetail>> $completion) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT * ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM DownloadDetail ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE download_id IN (");
        // Appends one "?" per id, separated by commas; for an array of length 3 the clause becomes
        // IN (?,?,?), and queryByIds then binds ids[0] to ids[2] to positions 1 to 3.
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        // The finished string is captured by the lambda together with the same ids array, so the
        // placeholder count and the bound values come from one array, and any change to its
        // contents before the block runs is what gets bound.
        String _sql = _stringBuilder.toString();
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            return queryByIds(_sql, ids, _connection);
        }, $completion);
    }

    /**
     * The lesson id is a String here, not a UUID, so matching depends on the text the caller
     * passes; see queryByLessonId.
     */
    @Override
    public Object getByLessonId(final String lessonId, Continuation<? super List<DownloadDetail>> $completion) {
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            return queryByLessonId(lessonId, _connection);
        }, $completion);
    }

    /**
     * Yields the single row with the highest id for this content, or null when no row matches.
     */
    @Override
    public Object getLatestByContentId(final UUID novelId, Continuation<? super DownloadDetail> $completion) {
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            return queryLatestByContentId(novelId, _connection);
        }, $completion);
    }

    /**
     * Sets the checksum on every row whose content_id equals productId, so all downloads of one
     * content share the new value; it returns Unit and does not report how many rows changed.
     */
    @Override
    public Object updateChecksum(final UUID productId, final String checksumValue, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            // The checksum comes first in the SQL, so it binds to position 1 and the id to
            // position 2; swapping the binding order would match rows by checksum text.
            SQLiteStatement _stmt = _connection.prepare("\n        UPDATE DownloadDetail \n        SET checksum = ? \n        WHERE content_id = ?\n    ");

            try {
                // A null checksumValue clears the column to NULL on the matched rows instead of
                // leaving it unchanged.
                if (checksumValue == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, checksumValue);
                }

                // productId is compared against content_id using the same UuidConverter text as
                // inserts, so it must be the same UUID stored as the content id.
                String _tmp = UuidConverter.INSTANCE.toText(productId);
                if (_tmp == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindText(2, _tmp);
                }

                // One step executes the UPDATE; no rows come back, so the result is not read.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * Reads only four columns and returns lightweight entities; callers get id, download id,
     * content id and checksum, with every other field null regardless of what is stored.
     */
    @Override
    public Object getChecksumsByContentIds(final UUID[] contentIds, Continuation<? super List<DownloadDetail>> $completion) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT id, download_id, content_id, checksum");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM DownloadDetail ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE content_id IN (");
        // One placeholder per content id; two ids give IN (?,?), and the loop below binds them at
        // positions 1 and 2.
        StringUtil.appendPlaceholders(_stringBuilder, contentIds.length);
        _stringBuilder.append(") ");
        _stringBuilder.append("\n");
        // Rows come back with the highest id first; if one content has rows 3 and 7, row 7
        // precedes row 3 in the list.
        _stringBuilder.append("        ORDER BY id DESC ");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        String _sql = _stringBuilder.toString();
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            // Unlike the other readers, this one reads columns by fixed position 0 to 3, which
            // must match the order of the SELECT list built above.
            SQLiteStatement _stmt = _connection.prepare(_sql);

            List<DownloadDetail> _result;
            try {
                int _argIndex = 1;
                int _count = contentIds.length;

                // SQLite parameters are numbered from 1, so _argIndex starts at 1 while _index
                // walks the array from 0; each UUID is bound as converter text, or NULL if the
                // converter yields null.
                for (int _index = 0; _index < _count; _index++) {
                    UUID _item = contentIds[_index];
                    String _tmp = UuidConverter.INSTANCE.toText(_item);
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _tmp);
                    }

                    _argIndex++;
                }

                _result = new ArrayList<>();

                while (_stmt.step()) {
                    // The column is read as a long and narrowed to int, because the entity's id is
                    // an int.
                    int _tmpId = (int) _stmt.getLong(0);
                    long _tmpDownloadId = _stmt.getLong(1);
                    // isNull is checked first so a NULL column gives null text, which is then
                    // handed to UuidConverter.fromText.
                    String _tmpContentIdText = _stmt.isNull(2) ? null : _stmt.getText(2);
                    UUID _tmpContentId = UuidConverter.INSTANCE.fromText(_tmpContentIdText);
                    String _tmpChecksum = null;
                    if (!_stmt.isNull(3)) {
                        _tmpChecksum = _stmt.getText(3);
                    }

                    // Course, lesson, titles, URL, date and storage type are passed as null, so
                    // these entities must not be written back with insert, or those columns would
                    // be overwritten with NULL.
                    _result.add(new DownloadDetail(_tmpId, _tmpDownloadId, null, null, _tmpContentId, null, null, null, null, null, _tmpChecksum));
                }
            } finally {
                _stmt.close();
            }

            return _result;
        }, $completion);
    }

    /**
     * Returns all rows for the content ordered by descending id, so the first element, if any, is
     * the same row getLatestByContentId returns.
     */
    @Override
    public Object getAllByContentId(final UUID novelId, Continuation<? super List<DownloadDetail>> $completion) {
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            return queryByContentId(novelId, _connection);
        }, $completion);
    }

    /**
     * Returns an empty list, meaning no converter instances have to be supplied from outside;
     * UuidConverter and DateConverter are reached through their INSTANCE fields directly.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Runs on the connection given by performSuspending and must be called there; it returns the
     * highest-id row for the content, or null when none matches or the bound value is NULL.
     */
    public final DownloadDetail queryLatestByContentId(UUID novelId, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare("\n        SELECT * \n        FROM DownloadDetail \n        WHERE content_id = ? \n        ORDER BY id DESC \n        LIMIT 1\n    ");

        DownloadDetail _result;
        try {
            String _tmp = UuidConverter.INSTANCE.toText(novelId);
            if (_tmp == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, _tmp);
            }

            // Column positions are looked up by name from the SELECT * result, so the mapping
            // still works if the table's column order changes; a missing column throws instead of
            // reading the wrong data.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            int _columnIndexOfCourseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_id");
            int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_id");
            int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
            int _columnIndexOfCourseTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_title");
            int _columnIndexOfLessonTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_title");
            int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_url");
            int _columnIndexOfContentLastModifiedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_last_modified_date");
            int _columnIndexOfStorageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storage_type");
            int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
            // Only one step is taken; together with LIMIT 1 this reads at most one row.
            if (_stmt.step()) {
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                long _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
                // Each UUID column is null-checked before getText and then passed to
                // UuidConverter.fromText, so a NULL column gives whatever the converter returns
                // for null.
                UUID _tmpCourseId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfCourseId) ? null : _stmt.getText(_columnIndexOfCourseId));
                UUID _tmpLessonId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfLessonId) ? null : _stmt.getText(_columnIndexOfLessonId));
                UUID _tmpContentId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfContentId) ? null : _stmt.getText(_columnIndexOfContentId));
                String _tmpCourseTitle = _stmt.isNull(_columnIndexOfCourseTitle) ? null : _stmt.getText(_columnIndexOfCourseTitle);
                String _tmpLessonTitle = _stmt.isNull(_columnIndexOfLessonTitle) ? null : _stmt.getText(_columnIndexOfLessonTitle);
                String _tmpDownloadUrl = _stmt.isNull(_columnIndexOfDownloadUrl) ? null : _stmt.getText(_columnIndexOfDownloadUrl);
                // The NULL test is needed because SQLite reports a NULL integer column as 0;
                // without it a missing date would turn into the date for timestamp 0 instead of
                // null.
                Long _tmpTimestamp = _stmt.isNull(_columnIndexOfContentLastModifiedDate) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfContentLastModifiedDate));
                Date _tmpContentLastModifiedDate = DateConverter.INSTANCE.toDate(_tmpTimestamp);
                StorageType _tmpStorageType;
                if (_stmt.isNull(_columnIndexOfStorageType)) {
                    _tmpStorageType = null;
                } else {
                    // A stored name other than INTERNAL, SDCARD or OTG makes parseStorageType
                    // throw IllegalArgumentException, which aborts this read.
                    _tmpStorageType = this.parseStorageType(_stmt.getText(_columnIndexOfStorageType));
                }

                String _tmpChecksum = _stmt.isNull(_columnIndexOfChecksum) ? null : _stmt.getText(_columnIndexOfChecksum);
                _result = new DownloadDetail(_tmpId, _tmpDownloadId, _tmpCourseId, _tmpLessonId, _tmpContentId, _tmpCourseTitle, _tmpLessonTitle, _tmpDownloadUrl, _tmpContentLastModifiedDate, _tmpStorageType, _tmpChecksum);
            } else {
                // An empty result set gives null, not an exception, so callers must handle a
                // missing row.
                _result = null;
            }
        } finally {
            // The statement is closed in finally, so a conversion error in the row mapping still
            // releases it.
            _stmt.close();
        }

        return _result;
    }

    /**
     * Reads every row of the table into a new list; an empty table gives an empty list, never
     * null.
     */
    public final List<DownloadDetail> queryAll(SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare("\n        SELECT * \n        FROM DownloadDetail\n    ");

        List<DownloadDetail> _result;
        try {
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            int _columnIndexOfCourseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_id");
            int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_id");
            int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
            int _columnIndexOfCourseTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_title");
            int _columnIndexOfLessonTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_title");
            int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_url");
            int _columnIndexOfContentLastModifiedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_last_modified_date");
            int _columnIndexOfStorageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storage_type");
            int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
            _result = new ArrayList<>();

            // Each step moves to the next row until step returns false; rows are mapped in the
            // order SQLite produces them, since the query has no ORDER BY.
            while (_stmt.step()) {
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                long _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
                String _tmpCourseIdText = _stmt.isNull(_columnIndexOfCourseId) ? null : _stmt.getText(_columnIndexOfCourseId);
                UUID _tmpCourseId = UuidConverter.INSTANCE.fromText(_tmpCourseIdText);
                UUID _tmpLessonId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfLessonId) ? null : _stmt.getText(_columnIndexOfLessonId));
                UUID _tmpContentId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfContentId) ? null : _stmt.getText(_columnIndexOfContentId));
                String _tmpCourseTitle = _stmt.isNull(_columnIndexOfCourseTitle) ? null : _stmt.getText(_columnIndexOfCourseTitle);
                String _tmpLessonTitle = _stmt.isNull(_columnIndexOfLessonTitle) ? null : _stmt.getText(_columnIndexOfLessonTitle);
                String _tmpDownloadUrl = _stmt.isNull(_columnIndexOfDownloadUrl) ? null : _stmt.getText(_columnIndexOfDownloadUrl);
                Long _tmpTimestamp = _stmt.isNull(_columnIndexOfContentLastModifiedDate) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfContentLastModifiedDate));
                Date _tmpContentLastModifiedDate = DateConverter.INSTANCE.toDate(_tmpTimestamp);
                // The NULL test must come first, because parseStorageType switches on the string
                // and a null string would throw NullPointerException.
                StorageType _tmpStorageType = _stmt.isNull(_columnIndexOfStorageType) ? null
                        : this.parseStorageType(_stmt.getText(_columnIndexOfStorageType));
                String _tmpChecksum = _stmt.isNull(_columnIndexOfChecksum) ? null : _stmt.getText(_columnIndexOfChecksum);
                _result.add(new DownloadDetail(_tmpId, _tmpDownloadId, _tmpCourseId, _tmpLessonId, _tmpContentId, _tmpCourseTitle, _tmpLessonTitle, _tmpDownloadUrl, _tmpContentLastModifiedDate, _tmpStorageType, _tmpChecksum));
            }
        } finally {
            _stmt.close();
        }

        return _result;
    }

    /**
     * Returns the first row with the given download_id, or null if there is none; if several rows
     * share that download id, the query has no ORDER BY, so which one comes first is not defined
     * here.
     */
    public final DownloadDetail queryByDownloadId(long id, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare("\n        SELECT * \n        FROM DownloadDetail \n        WHERE download_id = ?\n    ");

        DownloadDetail _result;
        try {
            // The download id is always bound as an integer; there is no NULL case because the
            // parameter is a primitive long.
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            int _columnIndexOfCourseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_id");
            int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_id");
            int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
            int _columnIndexOfCourseTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_title");
            int _columnIndexOfLessonTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_title");
            int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_url");
            int _columnIndexOfContentLastModifiedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_last_modified_date");
            int _columnIndexOfStorageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storage_type");
            int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
            // step is called once, and _result stays null when it reports no row.
            boolean _hasRow = _stmt.step();
            _result = null;
            if (_hasRow) {
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                long _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
                String _tmpCourseIdText = _stmt.isNull(_columnIndexOfCourseId) ? null : _stmt.getText(_columnIndexOfCourseId);
                UUID _tmpCourseId = UuidConverter.INSTANCE.fromText(_tmpCourseIdText);
                UUID _tmpLessonId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfLessonId) ? null : _stmt.getText(_columnIndexOfLessonId));
                UUID _tmpContentId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfContentId) ? null : _stmt.getText(_columnIndexOfContentId));
                String _tmpCourseTitle = _stmt.isNull(_columnIndexOfCourseTitle) ? null : _stmt.getText(_columnIndexOfCourseTitle);
                String _tmpLessonTitle = _stmt.isNull(_columnIndexOfLessonTitle) ? null : _stmt.getText(_columnIndexOfLessonTitle);
                String _tmpDownloadUrl = _stmt.isNull(_columnIndexOfDownloadUrl) ? null : _stmt.getText(_columnIndexOfDownloadUrl);
                Long _tmpTimestamp = _stmt.isNull(_columnIndexOfContentLastModifiedDate) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfContentLastModifiedDate));
                Date _tmpContentLastModifiedDate = DateConverter.INSTANCE.toDate(_tmpTimestamp);
                StorageType _tmpStorageType;
                if (_stmt.isNull(_columnIndexOfStorageType)) {
                    _tmpStorageType = null;
                } else {
                    _tmpStorageType = this.parseStorageType(_stmt.getText(_columnIndexOfStorageType));
                }

                String _tmpChecksum = _stmt.isNull(_columnIndexOfChecksum) ? null : _stmt.getText(_columnIndexOfChecksum);
                _result = new DownloadDetail(_tmpId, _tmpDownloadId, _tmpCourseId, _tmpLessonId, _tmpContentId, _tmpCourseTitle, _tmpLessonTitle, _tmpDownloadUrl, _tmpContentLastModifiedDate, _tmpStorageType, _tmpChecksum);
            }
        } finally {
            _stmt.close();
        }

        return _result;
    }

    /**
     * Expects $sql to contain exactly ids.length placeholders, as getByDownloadIds builds it; a
     * different count would leave parameters unbound or make binding fail.
     */
    public final List<DownloadDetail> queryByIds(String $sql, int[] ids, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare($sql);

        List<DownloadDetail> _result;
        try {
            int _count = ids.length;
            int _argIndex = 1;

            for (int _index = 0; _index < _count; _index++) {
                // Each int id is widened to long for bindLong, so negative values keep their sign;
                // position _argIndex runs from 1 to ids.length.
                _stmt.bindLong(_argIndex, ids[_index]);
                _argIndex++;
            }

            // The columns are looked up after binding; the lookup reads only the statement's
            // result column names, so the order of these two steps does not affect the values
            // bound.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            int _columnIndexOfCourseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_id");
            int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_id");
            int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
            int _columnIndexOfCourseTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_title");
            int _columnIndexOfLessonTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_title");
            int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_url");
            int _columnIndexOfContentLastModifiedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_last_modified_date");
            int _columnIndexOfStorageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storage_type");
            int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
            _result = new ArrayList<>();

            while (_stmt.step()) {
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                long _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
                String _tmpCourseIdText = _stmt.isNull(_columnIndexOfCourseId) ? null : _stmt.getText(_columnIndexOfCourseId);
                UUID _tmpCourseId = UuidConverter.INSTANCE.fromText(_tmpCourseIdText);
                UUID _tmpLessonId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfLessonId) ? null : _stmt.getText(_columnIndexOfLessonId));
                UUID _tmpContentId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfContentId) ? null : _stmt.getText(_columnIndexOfContentId));
                String _tmpCourseTitle = _stmt.isNull(_columnIndexOfCourseTitle) ? null : _stmt.getText(_columnIndexOfCourseTitle);
                String _tmpLessonTitle = _stmt.isNull(_columnIndexOfLessonTitle) ? null : _stmt.getText(_columnIndexOfLessonTitle);
                String _tmpDownloadUrl = _stmt.isNull(_columnIndexOfDownloadUrl) ? null : _stmt.getText(_columnIndexOfDownloadUrl);
                Long _tmpTimestamp = _stmt.isNull(_columnIndexOfContentLastModifiedDate) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfContentLastModifiedDate));
                Date _tmpContentLastModifiedDate = DateConverter.INSTANCE.toDate(_tmpTimestamp);
                StorageType _tmpStorageType = _stmt.isNull(_columnIndexOfStorageType) ? null
                        : this.parseStorageType(_stmt.getText(_columnIndexOfStorageType));
                String _tmpChecksum = _stmt.isNull(_columnIndexOfChecksum) ? null : _stmt.getText(_columnIndexOfChecksum);
                _result.add(new DownloadDetail(_tmpId, _tmpDownloadId, _tmpCourseId, _tmpLessonId, _tmpContentId, _tmpCourseTitle, _tmpLessonTitle, _tmpDownloadUrl, _tmpContentLastModifiedDate, _tmpStorageType, _tmpChecksum));
            }
        } finally {
            _stmt.close();
        }

        return _result;
    }

    /**
     * Maps each constant to its exact name, the text stored in storage_type; parseStorageType
     * reverses this, so the two switches must change together or stored rows stop parsing.
     */
    public final String storageTypeToString(StorageType _value) {
        switch (_value) {
            case INTERNAL:
                return "INTERNAL";
            case SDCARD:
                return "SDCARD";
            case OTG:
                return "OTG";
            default:
                // Reached for any constant other than the three listed; a null argument fails
                // earlier, at the switch itself, with NullPointerException.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Matching is exact and case-sensitive, so "sdcard" is not accepted; callers check for a NULL
     * column before calling because a null string cannot be switched on.
     */
    public final StorageType parseStorageType(String _value) {
        switch (_value) {
            case "SDCARD":
                return StorageType.SDCARD;
            case "OTG":
                return StorageType.OTG;
            case "INTERNAL":
                return StorageType.INTERNAL;
            default:
                // A row holding an unknown name makes any read that touches it fail, not just skip
                // that row.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Must run inside the transaction opened by insert; the adapter prepares the INSERT and binds
     * and steps it once for each element of the list.
     */
    public final Unit insertEntities(List<? extends DownloadDetail> downloadDetails, SQLiteConnection _connection) {
        this.insertAdapter.insert(_connection, downloadDetails);
        return Unit.INSTANCE;
    }

    /**
     * Deletes by id through deleteAdapter and returns Unit so it can serve as the lambda result in
     * delete.
     */
    public final Unit deleteEntity(DownloadDetail downloadDetail, SQLiteConnection _connection) {
        this.deleteAdapter.handle(_connection, downloadDetail);
        return Unit.INSTANCE;
    }

    /**
     * Returns every row for the content with the highest id first; an empty list, not null, when
     * nothing matches.
     */
    public final List<DownloadDetail> queryByContentId(UUID novelId, SQLiteConnection _connection) {
        // ORDER BY id DESC puts the row with the largest id first, the same row
        // queryLatestByContentId selects.
        SQLiteStatement _stmt = _connection.prepare("\n        SELECT * \n        FROM DownloadDetail \n        WHERE content_id = ? \n        ORDER BY id DESC\n    ");

        List<DownloadDetail> _result;
        try {
            String _tmp = UuidConverter.INSTANCE.toText(novelId);
            if (_tmp == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, _tmp);
            }

            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            int _columnIndexOfCourseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_id");
            int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_id");
            int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
            int _columnIndexOfCourseTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_title");
            int _columnIndexOfLessonTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_title");
            int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_url");
            int _columnIndexOfContentLastModifiedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_last_modified_date");
            int _columnIndexOfStorageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storage_type");
            int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
            _result = new ArrayList<>();

            while (_stmt.step()) {
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                long _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
                String _tmpCourseIdText = _stmt.isNull(_columnIndexOfCourseId) ? null : _stmt.getText(_columnIndexOfCourseId);
                UUID _tmpCourseId = UuidConverter.INSTANCE.fromText(_tmpCourseIdText);
                UUID _tmpLessonId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfLessonId) ? null : _stmt.getText(_columnIndexOfLessonId));
                UUID _tmpContentId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfContentId) ? null : _stmt.getText(_columnIndexOfContentId));
                String _tmpCourseTitle = _stmt.isNull(_columnIndexOfCourseTitle) ? null : _stmt.getText(_columnIndexOfCourseTitle);
                String _tmpLessonTitle = _stmt.isNull(_columnIndexOfLessonTitle) ? null : _stmt.getText(_columnIndexOfLessonTitle);
                String _tmpDownloadUrl = _stmt.isNull(_columnIndexOfDownloadUrl) ? null : _stmt.getText(_columnIndexOfDownloadUrl);
                Long _tmpTimestamp = _stmt.isNull(_columnIndexOfContentLastModifiedDate) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfContentLastModifiedDate));
                Date _tmpContentLastModifiedDate = DateConverter.INSTANCE.toDate(_tmpTimestamp);
                StorageType _tmpStorageType = _stmt.isNull(_columnIndexOfStorageType) ? null
                        : this.parseStorageType(_stmt.getText(_columnIndexOfStorageType));
                String _tmpChecksum = _stmt.isNull(_columnIndexOfChecksum) ? null : _stmt.getText(_columnIndexOfChecksum);
                _result.add(new DownloadDetail(_tmpId, _tmpDownloadId, _tmpCourseId, _tmpLessonId, _tmpContentId, _tmpCourseTitle, _tmpLessonTitle, _tmpDownloadUrl, _tmpContentLastModifiedDate, _tmpStorageType, _tmpChecksum));
            }
        } finally {
            _stmt.close();
        }

        return _result;
    }

    /**
     * Returns every row whose lesson_id text equals the argument, in whatever order SQLite yields
     * them.
     */
    public final List<DownloadDetail> queryByLessonId(String lessonId, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare("\n        SELECT * \n        FROM DownloadDetail \n        WHERE lesson_id = ?\n    ");

        List<DownloadDetail> _result;
        try {
            // The lesson id is bound exactly as given, without UuidConverter, so it matches only
            // when its text equals the stored lesson_id text; a null argument binds NULL, which
            // matches no row.
            if (lessonId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, lessonId);
            }

            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            int _columnIndexOfCourseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_id");
            int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_id");
            int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
            int _columnIndexOfCourseTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "course_title");
            int _columnIndexOfLessonTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lesson_title");
            int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_url");
            int _columnIndexOfContentLastModifiedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_last_modified_date");
            int _columnIndexOfStorageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storage_type");
            int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
            _result = new ArrayList<>();

            while (_stmt.step()) {
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                long _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
                String _tmpCourseIdText = _stmt.isNull(_columnIndexOfCourseId) ? null : _stmt.getText(_columnIndexOfCourseId);
                UUID _tmpCourseId = UuidConverter.INSTANCE.fromText(_tmpCourseIdText);
                UUID _tmpLessonId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfLessonId) ? null : _stmt.getText(_columnIndexOfLessonId));
                UUID _tmpContentId = UuidConverter.INSTANCE.fromText(_stmt.isNull(_columnIndexOfContentId) ? null : _stmt.getText(_columnIndexOfContentId));
                String _tmpCourseTitle = _stmt.isNull(_columnIndexOfCourseTitle) ? null : _stmt.getText(_columnIndexOfCourseTitle);
                String _tmpLessonTitle = _stmt.isNull(_columnIndexOfLessonTitle) ? null : _stmt.getText(_columnIndexOfLessonTitle);
                String _tmpDownloadUrl = _stmt.isNull(_columnIndexOfDownloadUrl) ? null : _stmt.getText(_columnIndexOfDownloadUrl);
                Long _tmpTimestamp = _stmt.isNull(_columnIndexOfContentLastModifiedDate) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfContentLastModifiedDate));
                Date _tmpContentLastModifiedDate = DateConverter.INSTANCE.toDate(_tmpTimestamp);
                StorageType _tmpStorageType = _stmt.isNull(_columnIndexOfStorageType) ? null
                        : this.parseStorageType(_stmt.getText(_columnIndexOfStorageType));
                String _tmpChecksum = _stmt.isNull(_columnIndexOfChecksum) ? null : _stmt.getText(_columnIndexOfChecksum);
                _result.add(new DownloadDetail(_tmpId, _tmpDownloadId, _tmpCourseId, _tmpLessonId, _tmpContentId, _tmpCourseTitle, _tmpLessonTitle, _tmpDownloadUrl, _tmpContentLastModifiedDate, _tmpStorageType, _tmpChecksum));
            }
        } finally {
            _stmt.close();
        }

        return _result;
    }

    /**
     * Static forwarder used by the insert and update adapters, taking the DAO instance explicitly
     * and returning the same name storageTypeToString returns.
     */
    public static String access$storageTypeToString(DownloadDetailDaoImpl $this, StorageType type) {
        return $this.storageTypeToString(type);
    }
}
