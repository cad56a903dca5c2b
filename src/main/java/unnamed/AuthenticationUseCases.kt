/*
 * Groups six authentication operations into one value, so callers receive them together through a
 * single constructor.
 */
package unnamed

data class AuthenticationUseCases(
    val passwordLogin: PasswordLoginUseCase,
    val otpLogin: OtpLoginUseCase,
    val sendOtp: SendOtpUseCase,
    val refreshTokenLogin: RefreshTokenLogin,
    val logout: LogoutUseCase,
    val getIsRefreshTokenValid: GetIsRefreshTokenValidUseCase,
)
