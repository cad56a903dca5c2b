/*
 * Two signals the help screen sends about its web page loading.
 */
package ir.pririvik.presentation.help

sealed class HelpEvent {
    object Loading : HelpEvent()
    object Loaded : HelpEvent()
}
