// Password-login screen state, written from PasswordLoginViewModel.
package unnamed

import ir.pririvik.auth.domain.model.LoginModel

data class LoginState(
    var phoneNumber: String = "",
    var password: String = "",
    val isLoading: Boolean = false,
    val loginModel: LoginModel? = null,
)
