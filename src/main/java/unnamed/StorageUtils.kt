package unnamed

import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import com.anggrayudi.storage.SimpleStorage
import java.io.File

/** Mount paths of the device storages: internal, SD card and USB (OTG) drive. */
object StorageUtils {
    private fun removableVolumes(context: Context): List<StorageVolume> =
        context.getSystemService(StorageManager::class.java).storageVolumes.filter { it.isRemovable && it.uuid != null }

    private fun StorageVolume.isUsb(context: Context) = getDescription(context).contains("USB", ignoreCase = true)

    fun internalPath(context: Context): String = SimpleStorage.externalStoragePath

    fun sdCardPath(context: Context): String =
        removableVolumes(context).firstOrNull { !it.isUsb(context) }?.let { "/storage/${it.uuid}" } ?: ""

    fun usbPath(context: Context): String =
        removableVolumes(context).firstOrNull { it.isUsb(context) }?.let { "/storage/${it.uuid}" } ?: ""

    fun isSdCardAvailable(context: Context) = sdCardPath(context).isNotEmpty()

    fun isUsbAttached(context: Context) = usbPath(context).isNotEmpty()

    fun isWritable(context: Context, path: String) = File(path).canWrite()
}

fun Context.sdCardExist() = StorageUtils.isSdCardAvailable(this)

fun Context.otgExist() = StorageUtils.isUsbAttached(this)

fun Context.isFileExists(path: String) = File(path).exists()

fun Context.delete(path: String) = File(path).delete()

fun isAndroidQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/** 1536 -> "1.5 KB". */
fun formatSize(size: Long): String {
    if (size <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    val group = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt().coerceAtMost(units.size - 1)
    return "%.1f %s".format(size / Math.pow(1024.0, group.toDouble()), units[group])
}

/** The OTG storage tree the user granted (SAF), or "" when none is held. */
fun Context.getOtgStorageUri() =
    StorageExtensions.getBaseConfig(this).otgTreeUri.takeIf { StorageExtensions.hasProperStoredTreeUri(this, true) } ?: ""

/** A USB drive is attached but no access to its storage tree is held yet. */
fun Context.needsOtgPermission() = otgExist() && getOtgStorageUri().isBlank()
