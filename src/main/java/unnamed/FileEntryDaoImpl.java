// Room-generated-style implementation of FileEntryDao over the Course table of AppDatabase_Impl.
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import ir.pririvik.framework.storage.StorageType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method runs its statement inside DBUtil.performSuspending and closes the statement in a
 * finally block, even when a step fails.
 */
public final class FileEntryDaoImpl implements FileEntryDao {
    private final RoomDatabase database;

    public FileEntryDaoImpl(RoomDatabase __db) {
        this.database = __db;
    }

    @Override
    public Object insertAll(final List<FileEntry> x, Continuation<Unit> $completion) {
        // Write path, not read-only and inside a transaction, so a failure partway through the
        // list rolls back the rows already inserted.
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            // OR IGNORE skips a row whose id already exists, keeping the stored storage type
            // instead of replacing it.
            SQLiteStatement _stmt = _connection.prepare("INSERT OR IGNORE INTO `Course` (`id`,`storage_type`) VALUES (?,?)");
            try {
                for (FileEntry _item : x) {
                    _stmt.bindText(1, UuidConverter.INSTANCE.toText(_item.getCourseId()));
                    _stmt.bindText(2, RoomTypeConverter.INSTANCE.toText(_item.getStorageType()));
                    _stmt.step();
                    // reset lets the one prepared statement serve the next row; the next pass
                    // overwrites the bindings.
                    _stmt.reset();
                }
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object deleteByIds(final UUID[] ids, Continuation<List<FileEntry>> $completion) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM Course WHERE id IN (");
        // One placeholder per id: three ids give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // Read-only and outside a transaction; the SQL is built once, before the lambda runs.
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // SQLite bind indexes start at 1.
                int _argIndex = 1;
                for (UUID _item : ids) {
                    _stmt.bindText(_argIndex++, UuidConverter.INSTANCE.toText(_item));
                }
                List<FileEntry> _result = new ArrayList<>();
                while (_stmt.step()) {
                    // Columns are read by position, with 0 as id and 1 as storage_type.
                    _result.add(new FileEntry(UuidConverter.INSTANCE.fromText(_stmt.getText(0)), RoomTypeConverter.INSTANCE.toStorageType(_stmt.getText(1))));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object deleteById(final UUID id, Continuation<Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM Course WHERE id = ?");
            try {
                _stmt.bindText(1, UuidConverter.INSTANCE.toText(id));
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object deleteByIdAndStorage(final UUID id, final StorageType type, Continuation<Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            // Deletes only when id and storage type both match, so a row stored under another type
            // stays.
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM Course WHERE id = ? AND storage_type = ?");
            try {
                _stmt.bindText(1, UuidConverter.INSTANCE.toText(id));
                _stmt.bindText(2, RoomTypeConverter.INSTANCE.toText(type));
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        // Declares no required type converters; the statements call UuidConverter and
        // RoomTypeConverter directly.
        return Collections.emptyList();
    }
}
