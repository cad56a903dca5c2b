package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ir.pririvik.framework.storage.StorageType

import java.util.UUID

@JvmSuppressWildcards
@Dao
interface FileEntryDao {
    /**
     * IGNORE keeps the row already stored when an insert conflicts, and leaves the new one out.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(x: List<FileEntry>)

    /**
     * Reads, and deletes nothing: the stored rows whose id is in ids; an id with no row is skipped.
     */
    @Query("SELECT * FROM Course WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: Array<UUID>): List<FileEntry>

    @Query("DELETE FROM Course WHERE id = :id")
    suspend fun deleteById(id: UUID)

    /**
     * Deletes the entry only when both the id and the storage type match.
     */
    @Query("DELETE FROM Course WHERE id = :id AND storage_type = :type")
    suspend fun deleteByIdAndStorage(id: UUID, type: StorageType)
}
