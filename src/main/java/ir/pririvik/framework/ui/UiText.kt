/*
 * Text for the UI, held either as a literal string or as a string resource id, and turned into a
 * String by resolve with a Context.
 */
package ir.pririvik.framework.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.Keep

@Keep
sealed class UiText {
    data class DynamicString(val text: String) : UiText()
    data class StringResource(@StringRes val resId: Int) : UiText()

    // Optional format arguments applied to a string resource
    private var arguments: List<Any>? = null
    /**
     * The arguments live outside the constructors, so the data subclasses' equals and hashCode
     * ignore them, and resolve uses them only for StringResource.
     */
    fun setArguments(args: List<Any>?) {
        arguments = args
    }

    fun resolve(context: Context): String {
        return when (this) {
            is DynamicString -> text
            is StringResource -> {
                if (arguments == null) {
                    context.getString(resId)
                } else {
                    String.format(context.getString(resId), *arguments!!.toTypedArray())
                }
            }
        }
    }


}
