package unnamed

import ir.pririvik.auth.domain.model.LoginModel

class OtpLoginUseCase(private val authenticationRepository: AuthenticationRepository) {
    @Throws(InvalidCodeException::class, InvalidPhoneException::class, EmptyPhoneException::class)
    suspend fun login(
        phone: String,
        code: Int,
        level: String,
        sub: String,
        is2fa: String,
        department_level: String,
        child_level: String,
        department_sub: String,
        child_sub: String,
    ): LoginModel {
        // Checks run in this order, so a blank phone is reported as empty before the code or
        // format is checked; a zero code counts as invalid.
        when {
            phone.isBlank() -> throw EmptyPhoneException()
            code == 0 -> throw InvalidCodeException()
            !phone.validPhone() -> throw InvalidPhoneException()
        }

        val user = authenticationRepository.verifyOtp(
            phone.normalizePhone(),
            code,
            level,
            sub,
            is2fa,
            department_level,
            child_level,
            department_sub,
            child_sub
        )

        // The session is saved only after verifyOtp returns; if it throws, nothing is stored.
        authenticationRepository.saveSession(user)

        return user
    }
}
