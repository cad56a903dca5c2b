/*
 * Mutable OTP login state: the countdown defaults to 60, and the code and login model start as
 * null.
 */
package unnamed

import ir.pririvik.auth.domain.model.LoginModel

data class OtpLoginState (
    var phoneNumber:String="",
    var otpCode : Int? = null,
    var isLoading : Boolean = false,
    var countDownTimer:Int=60,
    var loginModel : LoginModel?=null

    )
