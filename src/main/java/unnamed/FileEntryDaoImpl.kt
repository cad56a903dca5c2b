package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import ir.pririvik.framework.storage.StorageType
import java.util.UUID

/**
 * Room-style implementation of FileEntryDao (the generated class is not in the first commit).
 */
class FileEntryDaoImpl(private val database: RoomDatabase) : FileEntryDao {

    override suspend fun insertAll(x: List<FileEntry>) = performSuspending(database, false, true) { connection ->
        x.forEach { entry ->
            connection.prepare("INSERT OR IGNORE INTO `Course` (`id`,`storage_type`) VALUES (?,?)").use {
                it.bindText(1, entry.id.toString())
                it.bindText(2, entry.storageType.name)
                it.step()
            }
        }
    }

    override suspend fun deleteByIds(ids: Array<UUID>) = ids.forEach { deleteById(it) }

    override suspend fun deleteById(id: UUID) = execute("DELETE FROM file_entry WHERE file_id = ?", id.toString())

    override suspend fun deleteByIdAndStorage(id: UUID, type: StorageType) =
        execute("DELETE FROM file_entry WHERE file_id = ? AND storage_type = ?", id.toString(), type.name)

    private suspend fun execute(sql: String, vararg args: String) = performSuspending(database, false, true) { connection ->
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { i, arg -> statement.bindText(i + 1, arg) }
            statement.step()
        }
        Unit
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
