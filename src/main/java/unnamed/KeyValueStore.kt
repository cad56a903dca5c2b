/*
 * Stores values under string keys: writes and clearKey suspend, while each read returns a Flow of
 * a nullable value for its key.
 */
package unnamed

import java.util.Date
import kotlinx.coroutines.flow.Flow

interface KeyValueStore {
    suspend fun setString(key: String, value: String)
    suspend fun setBoolean(key: String, value: Boolean)
    suspend fun setDate(key: String, date: Date)
    fun getInt(key: String): Flow<Int?>
    fun getString(key: String): Flow<String?>
    fun getDate(key: String): Flow<Date?>
    fun getBoolean(key: String): Flow<Boolean?>
    suspend fun clearKey(key: String)
}
