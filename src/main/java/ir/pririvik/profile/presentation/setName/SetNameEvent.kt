/*
 * The two user actions the set-name view model reacts to: load and submit.
 */
package ir.pririvik.profile.presentation.setName

sealed class SetNameEvent {
    object SubmitEvent : SetNameEvent()
    object LoadEvent : SetNameEvent()
}
