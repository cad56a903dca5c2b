/*
 * Writes the int value under the named key when run is given DataStore's MutablePreferences.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class SetIntKeyContinuation(private val key: String, private val value: Int){
    fun run(preferences: MutablePreferences) = preferences.set(intPreferencesKey(key), value)
}
