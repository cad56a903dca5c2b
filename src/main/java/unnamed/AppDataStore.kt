/*
 * Persists typed settings in a Preferences DataStore that all instances share through the
 * companion delegate, seeded from the "prefs" SharedPreferences. Setters suspend and write inside
 * edit transactions. Getters return flows that emit null while a key is absent. Dates are stored
 * as formatted strings under string keys, the same key kind getString reads.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppDataStore(val context: Context) : KeyValueStore {

    /**
     * SimpleDateFormat keeps mutable state, so every format and parse locks on it; Locale.US keeps
     * the output independent of the device locale.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.US)

    override suspend fun setString(key: String, value: String) {
        context.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    override suspend fun setDate(key: String, date: Date) {
        val dateString = synchronized(dateFormat) { dateFormat.format(date) }
        setString(key, dateString)
    }

    override fun getInt(key: String): Flow<Int?> {
        val preferencesKey = intPreferencesKey(key)
        // Each emission maps a whole new snapshot, so a write to any key re-emits this value, even
        // when it is unchanged.
        return context.dataStore.data.map { preferences ->
            when (preferences.contains(preferencesKey)) {
                // contains is checked first so that a missing key yields null; -1 only covers a
                // null lookup on a present key.
                true -> preferences[preferencesKey] ?: -1
                false -> null
            }
        }
    }

    override fun getString(key: String): Flow<String?> {
        val preferencesKey = stringPreferencesKey(key)
        return context.dataStore.data.map { preferences ->
            when (preferences.contains(preferencesKey)) {
                true -> preferences[preferencesKey] ?: ""
                false -> null
            }
        }
    }

    override fun getDate(key: String): Flow<Date?> {
        val preferencesKey = stringPreferencesKey(key)
        return context.dataStore.data.map { preferences ->
            when (preferences.contains(preferencesKey)) {
                // A stored string that doesn't fit the dateFormat pattern makes parse throw
                // ParseException, which ends the flow with that error.
                true -> preferences[preferencesKey]?.let {
                    synchronized(dateFormat) { dateFormat.parse(it) }
                }
                false -> null
            }
        }
    }

    override fun getBoolean(key: String): Flow<Boolean?> {
        val preferencesKey = booleanPreferencesKey(key)
        return context.dataStore.data.map { preferences ->
            when (preferences.contains(preferencesKey)) {
                true -> preferences[preferencesKey] ?: false
                false -> null
            }
        }
    }

    override suspend fun setBoolean(key: String, value: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(key)] = value
        }
    }

    override suspend fun clearKey(key: String) {
        context.dataStore.edit { preferences ->
            when (preferences.contains(stringPreferencesKey(key))) {
                true -> preferences.remove(stringPreferencesKey(key))
                false -> when (preferences.contains(booleanPreferencesKey(key))) {
                    true -> preferences.remove(booleanPreferencesKey(key))
                    else -> {}
                }
            }
        }
    }

    companion object {

        /**
         * Held in the companion so all instances use one DataStore for this file, since DataStore
         * allows one active instance per file.
         */
        private val Context.dataStore by preferencesDataStore(
            name = "app_data_store",
            produceMigrations = ::createMigrations
        )

        /**
         * Runs when the store is first opened, copying the entries from the "prefs"
         * SharedPreferences into the store.
         */
        private fun createMigrations(context: Context): List<DataMigration<Preferences>> {
            return listOf(
                SharedPreferencesMigration(context, "prefs")
            )
        }
    }
}
