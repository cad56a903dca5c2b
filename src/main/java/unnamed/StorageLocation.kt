package unnamed

import android.content.Context
import ir.pririvik.framework.storage.StorageType

// Which storage holds a file path: a mounted storage whose mount path the path contains (as StorageType.fromPath reads it).
fun Context.isOnInternalStorage(path: String) = isOnStorage(StorageType.INTERNAL, path)

fun Context.isOnSdCard(path: String) = isOnStorage(StorageType.SDCARD, path)

fun Context.isOnOtg(path: String) = isOnStorage(StorageType.OTG, path)

private fun Context.isOnStorage(type: StorageType, path: String) =
    type in StorageType.getAvailableTypes(this) && path.contains(StorageType.getMountPath(type, this))
