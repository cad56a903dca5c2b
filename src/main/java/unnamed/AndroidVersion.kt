package unnamed

import android.os.Build

object AndroidVersion {
    fun isAtLeastMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
