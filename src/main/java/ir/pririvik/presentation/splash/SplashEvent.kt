/*
 * Events the splash screen sends to its view model.
 */
package ir.pririvik.presentation.splash

sealed class SplashEvent {

    object AnimationEnded : SplashEvent()
}
