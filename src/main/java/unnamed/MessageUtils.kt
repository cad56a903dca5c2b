/*
 * Shows short toasts, either from string resources or from an exception's message.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object MessageUtils {
    fun showToast(context: Context, @StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun toast(context: Context, @StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, message, duration).show()
    }

    fun showErrorToast(context: Context, e: Exception) = showError(context, e)

    fun showError(context: Context, e: Exception) {
        // Uses toString when localizedMessage is null, which shows the exception's class name
        // instead of an empty toast.
        Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
    }
}
