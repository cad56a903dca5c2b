package unnamed

import androidx.annotation.StringRes

/** An error the app knows, carrying the string shown for it. */
open class HttpException(@StringRes val messageResId: Int) : Exception()
