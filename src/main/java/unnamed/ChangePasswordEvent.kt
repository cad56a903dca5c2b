/*
 * User actions the change-password screen handles; Submit is the only one.
 */
package unnamed

sealed class ChangePasswordEvent {
    object Submit : ChangePasswordEvent()
}
