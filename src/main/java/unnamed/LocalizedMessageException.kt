/*
 * Carries a string resource id for the message to show.
 */
package unnamed

import androidx.annotation.StringRes

class LocalizedMessageException(@StringRes val messageRes: Int) : Exception()
