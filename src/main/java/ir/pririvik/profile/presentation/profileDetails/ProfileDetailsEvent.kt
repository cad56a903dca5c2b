/*
 * The two user actions that the profile-details screen passes to its view model's onEvent.
 */
package ir.pririvik.profile.presentation.profileDetails

sealed class ProfileDetailsEvent {

    object LoadProfile : ProfileDetailsEvent()

    object SaveProfile : ProfileDetailsEvent()

}
