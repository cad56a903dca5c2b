/*
 * Supplies the navigation action from the set-name screen to the set-password screen as an
 * argument-free NavDirections value.
 */
package ir.pririvik.profile.presentation.setName

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.pririvik.profile.presentation.R

class SetNameFragmentDirections {
    companion object {
        fun toSetPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_setNameFragment_to_setPasswordFragment)
    }
}
