package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object MessageUtils {
    fun showToast(context: Context, @StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(context: Context, e: Exception) {
        Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
    }
}
