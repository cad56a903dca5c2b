/*
 * Room type converters: UUIDs and StorageType values are stored as text, Dates as epoch
 * milliseconds, and each pair converts both ways.
 */
package unnamed

import androidx.room.TypeConverter
import ir.pririvik.framework.storage.StorageType
import java.util.Date
import java.util.UUID

object UuidConverter {
    @TypeConverter
    fun toText(uuid: UUID?): String? = uuid?.toString()

    /**
     * Stored text that is not a UUID makes UUID.fromString throw IllegalArgumentException.
     */
    @TypeConverter
    fun fromText(text: String?): UUID? = text?.let { UUID.fromString(it) }
}

object DateConverter {
    @TypeConverter
    fun toLong(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }
}

object RoomTypeConverter {
    @TypeConverter
    fun toText(storageType: StorageType): String = storageType.name

    /**
     * valueOf throws for a stored name that no constant has, so renaming a StorageType constant
     * breaks rows already stored.
     */
    @TypeConverter
    fun toStorageType(text: String): StorageType = StorageType.valueOf(text)
}
