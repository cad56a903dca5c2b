package unnamed

import android.content.Context

/** The digits in Persian form when the app runs in Persian. */
fun String.toLocalizedString(context: Context): String =
    if (context.resources.configuration.locales[0].language != "fa") this
    else map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")
