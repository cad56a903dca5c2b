/*
 * The cases the video player screen can send to its view model, each carrying only the value that
 * case needs.
 */
package ir.pririvik.learn.presentation.player

import unnamed.VideoPlayerState

sealed class PlayerEvent {
    object LoadPhoneNumber : PlayerEvent()
    data class OnConfigurationChanged(val fullscreenLandscape: Boolean) : PlayerEvent()
    data class OnSavePlayerPosition(val position: Long) : PlayerEvent()
    data class OnAdShowStateChange(val isShowingAd: Boolean) : PlayerEvent()
    /**
     * Carries a complete state that replaces the current one as a whole.
     */
    data class OnRestoreState(val state: VideoPlayerState) : PlayerEvent()
}
