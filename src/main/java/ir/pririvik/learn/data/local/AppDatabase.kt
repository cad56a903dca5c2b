/*
 * Room database holding the DownloadDetail and FileEntry tables at schema version 12, handed out
 * as one lazily built instance held in the companion. getDatabase builds it on the first call, or
 * again when the held instance has been closed. It always registers the 11 to 12 migration, so
 * that is the only upgrade path Room is given.
 */
package ir.pririvik.learn.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.DateConverter
import unnamed.DownloadDetail
import unnamed.DownloadDetailDao
import unnamed.FileEntry
import unnamed.FileEntryDao
import unnamed.RoomTypeConverter
import unnamed.UuidConverter

@Database(
    entities = [DownloadDetail::class,FileEntry::class],
    version = 12
)
@TypeConverters(DateConverter::class, UuidConverter::class, RoomTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDetailDao
    abstract fun courseDao(): FileEntryDao

    companion object {

        private const val DB_NAME = "app-db"

        /**
         * Read and written only inside the synchronized getDatabase.
         */
        private var INSTANCE: AppDatabase? = null

        /**
         * Replaces id_index with unique id indexes on the Course and DownloadDetail tables;
         * creating either index fails if existing rows share an id.
         */
        private val downloadAndCourseAlterIndexes = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP INDEX id_index;")
                database.execSQL("CREATE UNIQUE INDEX course_table_id_index ON Course(id);")
                database.execSQL("CREATE UNIQUE INDEX downloadDetail_table_id_index ON DownloadDetail(id);")
            }
        }

        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            if(INSTANCE == null){
                // The application context is used so the singleton keeps no reference to a
                // shorter-lived caller's context.
                INSTANCE = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DB_NAME).addMigrations(
                    downloadAndCourseAlterIndexes
                ).build()
            } else if(INSTANCE?.isOpen == false){
                INSTANCE = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DB_NAME).addMigrations(
                    downloadAndCourseAlterIndexes
                ).build()
            }
            return INSTANCE!!
        }
    }
}
