// Sign-in use cases and checks AuthenticationUseCases and OtpLoginUseCase name, written from their callers.
package unnamed

import ir.pririvik.auth.domain.model.LoginModel
import ir.pririvik.auth.presentation.R

/**
 * Throws before any repository call when the number is blank, including one of only spaces.
 * Otherwise it returns the repository's boolean.
 */
class SendOtpUseCase(private val authenticationRepository: AuthenticationRepository) {
    suspend operator fun invoke(phoneNumber: String): Boolean {
        if (phoneNumber.isBlank()) throw EmptyPhoneException()
        return authenticationRepository.sendOtp(phoneNumber)
    }
}

/**
 * Saves the login only when the repository reports success; a failed login is returned unsaved for
 * the caller to inspect.
 */
class PasswordLoginUseCase(private val authenticationRepository: AuthenticationRepository) {
    suspend operator fun invoke(
        phoneNumber: String, password: String, loginDeviceKey: String, deviceName: String, clientName: String,
        appVersion: String, androidId: String, osSerial: String, pseudoId: String,
    ): LoginModel {
        val login = authenticationRepository.passwordLogin(phoneNumber, password, loginDeviceKey, deviceName, clientName, appVersion, androidId, osSerial, pseudoId)
        if (login.isSuccessful) authenticationRepository.saveLogin(login)
        return login
    }
}

/**
 * Logs out on the server first and then clears local data. If logout throws, the local data is
 * left in place.
 */
class LogoutUseCase(private val authenticationRepository: AuthenticationRepository) {
    suspend operator fun invoke(deviceKey: String) {
        authenticationRepository.logout(deviceKey)
        authenticationRepository.clearLocalData()
    }
}

class GetIsRefreshTokenValidUseCase(private val authenticationRepository: AuthenticationRepository) {
    suspend operator fun invoke(): Boolean = authenticationRepository.isRefreshTokenValid()
}

/**
 * Passes the phone-required string resource to HttpException as its message.
 */
class EmptyPhoneException : HttpException(R.string.phone_number_required_message)
class InvalidCodeException : Exception()
class InvalidPhoneException : Exception()

fun String.normalizePhone() = trim()
/**
 * Trims, then requires 09 followed by nine digits, eleven characters in all: " 09123456789 "
 * passes and "9123456789" fails.
 */
fun String.validPhone() = normalizePhone().matches(Regex("09\\d{9}"))
