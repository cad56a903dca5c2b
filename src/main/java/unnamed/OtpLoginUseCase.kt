/*
 * Validates OTP login input, sends it to the repository with the phone normalized, then saves the
 * returned login before returning it.
 */
package unnamed

import ir.pririvik.auth.domain.model.LoginModel

class OtpLoginUseCase(private val authenticationRepository: AuthenticationRepository) {
    @Throws(InvalidCodeException::class, InvalidPhoneException::class, EmptyPhoneException::class)
    suspend fun login(
        phone: String,
        code: Int,
        deviceKey: String,
        deviceName: String,
        clientName: String,
        clientVersion: String,
        androidId: String,
        osSerial: String,
        pseudoId: String,
    ): LoginModel {
        // The checks run in this order, so a blank phone raises EmptyPhoneException even when code
        // is 0, and a code of 0 counts as invalid before the phone format is checked.
        when {
            phone.isBlank() -> throw EmptyPhoneException()
            code == 0 -> throw InvalidCodeException()
            !phone.validPhone() -> throw InvalidPhoneException()
        }

        val user = authenticationRepository.otpLogin(
            phone.normalizePhone(),
            code,
            deviceKey,
            deviceName,
            clientName,
            clientVersion,
            androidId,
            osSerial,
            pseudoId
        )

        authenticationRepository.saveLogin(user)

        return user
    }
}
