package unnamed

import androidx.room.TypeConverter
import ir.pririvik.framework.storage.StorageType
import java.util.Date
import java.util.UUID

/**
 * Room type converters named by AppDatabase and the generated DAOs.
 */
object UuidConverter {
    @TypeConverter
    fun toText(uuid: UUID?): String? = uuid?.toString()

    @TypeConverter
    fun fromText(text: String?): UUID? = text?.let { UUID.fromString(it) }
}

object DateConverter {
    @TypeConverter
    fun toLong(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }
}

object RoomTypeConverter {
    @TypeConverter
    fun toText(type: StorageType?): String? = type?.name

    @TypeConverter
    fun fromText(text: String?): StorageType? = text?.let { StorageType.valueOf(it) }
}
