package unnamed

import ir.pririvik.presentation.R

/** Screens My account opens by destination id. */
enum class NavTarget(val destination: Int) {
    AccountDetails(R.id.profileDetailsFragment),
    ChangePassword(R.id.profileChangePasswordFragment),
    SetPassword(R.id.profileSetPasswordFragment),
    Login(R.id.action_global_auth_flow),
}
