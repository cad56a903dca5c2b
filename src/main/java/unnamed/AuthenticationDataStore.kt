/*
 * Keeps login tokens, their expiry dates and the phone number in AppDataStore, and mirrors the
 * logged-in user into the Matomo tracker and the Sentry scope. Construction and setAuthTokens both
 * call setAnalyticsUser, which sets the phone number as the user id only while the access token is
 * non-blank and unexpired. clear deletes the tokens and flags and resets both user ids.
 */
package unnamed

import io.sentry.IScope
import io.sentry.Sentry
import io.sentry.protocol.User
import ir.pririvik.auth.domain.model.LoginModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.matomo.sdk.Tracker

@Suppress("DuplicatedCode")
class AuthenticationDataStore(private val appDataStore: AppDataStore, private val tracker: Tracker) : CommonConfigurationsDataStore(appDataStore) {
    init {
        // Started asynchronously so the constructor does not wait on store reads; this restores
        // the analytics identity for a session saved earlier.
        CoroutineScope(Dispatchers.Default).launch {
            setAnalyticsUser()
        }
    }

    suspend fun setAuthTokens(loginModel: LoginModel) {
        appDataStore.setString("phoneNumber", loginModel.phoneNumber)
        appDataStore.setString("access_token", loginModel.accessToken)
        appDataStore.setString("refresh_token", loginModel.refreshToken)
        appDataStore.setDate("access_token_expiration_date", loginModel.accessTokenExpireAt)
        appDataStore.setDate("refresh_token_expiration_date", loginModel.refreshTokenExpireAt)
        // Records that a login has happened; clear leaves this flag and phoneNumber in place.
        appDataStore.setBoolean("logged_in_before", true)
        // Runs after the writes so that its validity check sees the new access token.
        setAnalyticsUser()
    }

    suspend fun clear() {
        appDataStore.clearKey("access_token")
        appDataStore.clearKey("refresh_token")
        appDataStore.clearKey("access_token_expiration_date")
        appDataStore.clearKey("refresh_token_expiration_date")
        appDataStore.clearKey("has_name")
        appDataStore.clearKey("has_password")
        tracker.setUserId(null)
        Sentry.configureScope {
            clearSentryUser(it)
        }
    }

    /**
     * A missing token becomes an empty string, which the validity checks treat as invalid.
     */
    suspend fun getAccessToken() = appDataStore.getString("access_token").first() ?: ""
    suspend fun getAccessTokenExpirationDate() = appDataStore.getDate("access_token_expiration_date").first()
    suspend fun getRefreshToken() = appDataStore.getString("refresh_token").first() ?: ""
    suspend fun getRefreshTokenExpirationDate() = appDataStore.getDate("refresh_token_expiration_date").first()
    suspend fun isAccessTokenValid(): Boolean {
        val accessTokenFromDataStore = getAccessToken()
        if (accessTokenFromDataStore.isBlank()) return false
        // The token counts as valid only if its expiry is strictly later than now, so an expiry
        // equal to the current time, or a missing date, gives false.
        return getAccessTokenExpirationDate()?.after(Date()) ?: false
    }

    suspend fun isRefreshTokenValid(): Boolean {
        val refreshTokenFromDataStore = getRefreshToken()
        if (refreshTokenFromDataStore.isBlank()) return false
        return getRefreshTokenExpirationDate()?.after(Date()) ?: false
    }

    private suspend fun setAnalyticsUser() {
        if (!isAccessTokenValid()) return
        val phoneNumber = getPhoneNumber()
        tracker.setUserId(phoneNumber)
        Sentry.configureScope {
            this@AuthenticationDataStore.setSentryUser(phoneNumber, it)
        }
    }

    private fun setSentryUser(phoneNumber: String?, scope: IScope) {
        // Only the id is set, so the other fields of the Sentry user stay unset.
        scope.setUser(User().apply {
            id = phoneNumber
        })
    }

    private fun clearSentryUser(scope: IScope) {
        scope.setUser(null)
    }
}
