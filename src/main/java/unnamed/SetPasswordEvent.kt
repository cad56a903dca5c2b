/*
 * The two actions of the set-password screen: save the password or skip it.
 */
package unnamed

sealed class SetPasswordEvent {
    object Save : SetPasswordEvent()
    object Skip : SetPasswordEvent()
}
