/*
 * Maps three storage kinds, held and serialized as the integers 1, 2 and 3, to filesystem paths,
 * capacity figures, volume names, icons and labels. Each per-type helper branches on the type. For
 * SDCARD and OTG it first checks through StorageUtils that the card or USB drive is present and
 * throws StorageNotFoundException if not, while INTERNAL is never checked. Higher helpers build on
 * lower ones: the formatted sizes call getTotalSpace or getFreeSpace, which call getVolumeName,
 * and fromPath and getSearchPaths call getMountPath.
 */
package ir.pririvik.framework.storage

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic
import com.anggrayudi.storage.file.DocumentFileCompat
import unnamed.StorageUtils
import unnamed.StorageNotFoundException
import unnamed.ValidationException
import unnamed.formatSize

/**
 * Supported storage types.
 */
enum class StorageType(val value: Int) {
    /**
     * Gson reads and writes these constants as the strings "1", "2" and "3", matching the numbers
     * held in value.
     */
    @SerializedName("1")
    INTERNAL(1),

    @SerializedName("2")
    SDCARD(2),

    @SerializedName("3")
    OTG(3),

    ;

    /**
     * The JvmStatic members give Java callers static entry points that only forward to the helpers
     * below.
     */
    companion object {
        @JvmStatic
        @DrawableRes
        fun icon(type: StorageType): Int = getIconRes(type)

        @JvmStatic
        @StringRes
        fun stringRes(type: StorageType): Int = getLabelRes(type)

        @JvmStatic
        fun toString(type: StorageType, context: Context): String = getLabel(type, context)

        /**
         * This overload takes the numeric value rather than a name and never throws, since
         * fromValue maps unknown numbers to INTERNAL.
         */
        @JvmStatic
        fun valueOf(value: Int): StorageType = fromValue(value)

        /** Root path of this storage. */
        fun getMountPath(type: StorageType, context: Context): String = when (type) {
            INTERNAL -> StorageUtils.internalPath(context)
            SDCARD -> {
                if (!StorageUtils.isSdCardAvailable(context)) throw StorageNotFoundException("No SD Cards available.")
                StorageUtils.sdCardPath(context)
            }
            OTG -> {
                if (!StorageUtils.isUsbAttached(context)) throw StorageNotFoundException("No usb drive attached.")
                StorageUtils.usbPath(context)
            }
        }

        /** The default directory for this storage. */
        fun getDefaultPath(type: StorageType, context: Context): String = when (type) {
            // Internal storage and SD card default to the app's media directory on that volume,
            // while OTG has none and falls back to its mount root.
            INTERNAL -> getExternalMediaPath(type, context)
            SDCARD -> getExternalMediaPath(type, context)
            OTG -> getMountPath(type, context)
        }

        fun getExternalMediaPath(type: StorageType, context: Context): String = when (type) {
            INTERNAL -> {
                // Index 0 of externalMediaDirs is the primary volume, and SDCARD reads index 1, so
                // it relies on the card being the second entry in that array.
                context.externalMediaDirs[0].path
            }
            SDCARD -> {
                if (!StorageUtils.isSdCardAvailable(context)) throw StorageNotFoundException("No SD Cards available.")
                context.externalMediaDirs[1].path
            }
            // OTG has no media or download directory here. After the attachment check it throws a
            // plain Exception, so callers must route OTG elsewhere, as getSearchPaths and
            // getDefaultPath do.
            OTG -> {
                if (!StorageUtils.isUsbAttached(context)) throw StorageNotFoundException("No usb drive attached.")
                throw Exception("Use root path of storage by SAF.")
            }
        }

        /**
         * "/Download" is appended to the mount root, e.g. a root of /storage/x gives
         * /storage/x/Download.
         */
        fun getDownloadPath(type: StorageType, context: Context): String = when (type) {
            INTERNAL -> StorageUtils.internalPath(context) + "/Download"
            SDCARD -> {
                if (!StorageUtils.isSdCardAvailable(context)) throw StorageNotFoundException("No SD Cards available.")
                StorageUtils.sdCardPath(context) + "/Download"
            }
            OTG -> {
                if (!StorageUtils.isUsbAttached(context)) throw StorageNotFoundException("No usb drive attached.")
                throw Exception("Use root path of storage by SAF.")
            }
        }

        /**
         * Capacity and free space are looked up by volume name rather than by path, so they fail
         * wherever getVolumeName fails. The presence check here repeats the one inside
         * getVolumeName.
         */
        fun getTotalSpace(type: StorageType, context: Context): Long = when (type) {
            INTERNAL -> DocumentFileCompat.getStorageCapacity(context, getVolumeName(type, context))
            SDCARD -> {
                if (!StorageUtils.isSdCardAvailable(context)) throw StorageNotFoundException("No SD Cards available.")
                DocumentFileCompat.getStorageCapacity(context, getVolumeName(type, context))
            }
            OTG -> {
                if (!StorageUtils.isUsbAttached(context)) throw StorageNotFoundException("No usb drive attached.")
                DocumentFileCompat.getStorageCapacity(context, getVolumeName(type, context))
            }
        }

        fun getFreeSpace(type: StorageType, context: Context): Long = when (type) {
            INTERNAL -> DocumentFileCompat.getFreeSpace(context, getVolumeName(type, context))
            SDCARD -> {
                if (!StorageUtils.isSdCardAvailable(context)) throw StorageNotFoundException("No SD Cards available.")
                DocumentFileCompat.getFreeSpace(context, getVolumeName(type, context))
            }
            OTG -> {
                if (!StorageUtils.isUsbAttached(context)) throw StorageNotFoundException("No usb drive attached.")
                DocumentFileCompat.getFreeSpace(context, getVolumeName(type, context))
            }
        }

        fun formatTotalSpace(type: StorageType, context: Context): String = when (type) {
            INTERNAL -> formatSize(getTotalSpace(type, context))
            SDCARD -> {
                if (!StorageUtils.isSdCardAvailable(context)) throw StorageNotFoundException("No SD Cards available.")
                formatSize(getTotalSpace(type, context))
            }
            OTG -> {
                if (!StorageUtils.isUsbAttached(context)) throw StorageNotFoundException("No usb drive attached.")
                formatSize(getTotalSpace(type, context))
            }
        }

        fun formatFreeSpace(type: StorageType, context: Context): String = when (type) {
            INTERNAL -> formatSize(getFreeSpace(type, context))
            SDCARD -> {
                if (!StorageUtils.isSdCardAvailable(context)) throw StorageNotFoundException("No SD Cards available.")
                formatSize(getFreeSpace(type, context))
            }
            OTG -> {
                if (!StorageUtils.isUsbAttached(context)) throw StorageNotFoundException("No usb drive attached.")
                formatSize(getFreeSpace(type, context))
            }
        }

        /**
         * Tries the available types in the order INTERNAL, SDCARD, OTG and returns the first whose
         * mount path occurs anywhere in path. A path matching none, including one on a removed
         * medium, throws StorageNotFoundException.
         */
        fun fromPath(path: String, context: Context): StorageType {
            val type = getAvailableTypes(context).firstOrNull {
                path.contains(getMountPath(it, context))
            }
            return type ?: throw StorageNotFoundException("Path is not valid")
        }

        /**
         * INTERNAL is added unconditionally and first, so the list is never empty, and its order
         * decides which type fromPath picks.
         */
        fun getAvailableTypes(context: Context) = mutableListOf(INTERNAL).apply {
            if (StorageUtils.isSdCardAvailable(context)) add(SDCARD)
            if (StorageUtils.isUsbAttached(context)) add(OTG)
        }

        /** The volume name (e.g. "primary") of this storage. */
        @Throws(ValidationException::class)
        fun getVolumeName(type: StorageType, context: Context) = when (type) {
            INTERNAL -> "primary"
            // The name is the path segment right after /storage/, e.g. /storage/card1/x gives
            // card1. An absent medium or an empty path throws instead.
            SDCARD -> if (StorageUtils.isSdCardAvailable(context) && StorageUtils.sdCardPath(context).isNotEmpty()) {
                StorageUtils.sdCardPath(context).substringAfter("/storage/").substringBefore('/')
            } else {
                throw StorageNotFoundException("No SD Cards available.")
            }
            OTG -> if (StorageUtils.isUsbAttached(context) && StorageUtils.usbPath(context).isNotEmpty()) {
                StorageUtils.usbPath(context).substringAfter("/storage/").substringBefore('/')
            } else {
                throw StorageNotFoundException("No usb drive attached.")
            }
        }

        /**
         * The when is exhaustive, so a new constant must be given an icon here and a label below.
         */
        @DrawableRes
        fun getIconRes(type: StorageType): Int = when (type) {
            INTERNAL -> R.drawable.ic_round_phone_android_24
            SDCARD -> R.drawable.ic_round_sd_card_24
            OTG -> R.drawable.ic_round_usb_24
        }

        @StringRes
        fun getLabelRes(type: StorageType): Int = when (type) {
            INTERNAL -> R.string.storage_internal
            SDCARD -> R.string.storage_sd_card
            OTG -> R.string.storage_usb_otg
        }

        fun getLabel(type: StorageType, context: Context): String = context.getString(getLabelRes(type))

        /**
         * For internal storage and SD card, lists the download directory only if it is writable,
         * then the media directory, then the mount root, in that order. OTG gets only its mount
         * root, since its other path helpers throw. An absent SD card or USB drive throws from the
         * path helpers.
         */
        fun getSearchPaths(type: StorageType, context: Context): List<String> {
            val defaultPath = mutableListOf<String>()
            if (type != OTG) {
                val downloadPath = getDownloadPath(type, context)
                if (StorageUtils.isWritable(context, downloadPath)) {
                    defaultPath.add(downloadPath)
                }
                defaultPath.add(getExternalMediaPath(type, context))
                defaultPath.add(getMountPath(type, context))
            } else {
                defaultPath.add(getMountPath(type, context))
            }

            return defaultPath
        }

        /**
         * Numbers other than 1, 2 and 3, including 0 and negatives, fall back to INTERNAL rather
         * than failing.
         */
        fun fromValue(value: Int): StorageType = when (value) {
            1 -> INTERNAL
            2 -> SDCARD
            3 -> OTG
            else -> INTERNAL
        }
    }
}
