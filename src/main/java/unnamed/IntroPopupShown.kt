/*
 * Records which intro popup was shown, by name, and when.
 */
package unnamed

data class IntroPopupShown(val name: String, val time: Long)
