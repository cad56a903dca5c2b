/*
 * Suspend operations that set saving and name-container flags, submit the password, and stream
 * phone, password and repeat.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface PasswordRepository{
    suspend fun setSaving(isSaving: Boolean)
    suspend fun submitPassword()

    suspend fun fetchPhoneNumber(): Flow<String>
    suspend fun fetchPassword(): Flow<String>
    suspend fun fetchPasswordRepeat(): Flow<String>
    suspend fun setNameContainerVisible(isVisible: Boolean)
}
