package unnamed

import android.os.Build
import java.util.UUID

object AndroidVersion {
    fun isAtLeastMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun generateUuid(): UUID = UUID.randomUUID()
}
