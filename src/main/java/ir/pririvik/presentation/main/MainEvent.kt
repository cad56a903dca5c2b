/*
 * Closed set of main-screen events: two bare states, an update check marked by whether the user
 * asked, and intro-popup shown and link-click events carrying the popup.
 */
package ir.pririvik.presentation.main

import ir.pririvik.common.domain.model.IntroPopupModel

sealed class MainEvent{
    object Initial: MainEvent()
    object Idle: MainEvent()
    data class OnCheckForUpdate (val byUser: Boolean): MainEvent()
    data class OnIntroPopupShown(val popup: IntroPopupModel): MainEvent()
    data class OnIntroPopupLinkClick(val popup: IntroPopupModel): MainEvent()
}
