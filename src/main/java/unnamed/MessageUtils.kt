package unnamed

import android.content.Context
import android.widget.Toast

object MessageUtils {
    fun showToast(context: Context, message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    fun showError(context: Context, exception: Exception) = Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
}
