/*
 * Keeps storage mount paths and SAF tree grants in one private preferences file, and works out
 * which volume a path lies on. Each StorageConfig property reads and writes its key directly, with
 * "" meaning unset. StorageExtensions creates a new StorageConfig for every call, and all of them
 * share the stored values. The refresh functions copy current mount paths from StorageUtils into
 * preferences, and the path checks compare against those stored paths, so they reflect the last
 * refresh.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import androidx.core.content.edit
import ir.pririvik.framework.storage.StorageType

/** Storage paths and SAF tree grants AppActivity keeps, over StorageUtils' mount paths. */
class StorageConfig(context: Context) {
    /**
     * This is the same file name that isSdCardSetAsDefaultStorage opens directly, so the
     * default_storage key lives beside these paths.
     */
    private val prefs = context.getSharedPreferences("pririvik_storage_prefs", Context.MODE_PRIVATE)

    /**
     * edit applies changes without committing synchronously: later reads in this process see the
     * new value at once, and the disk write follows.
     */
    var internalStoragePath: String
        get() = prefs.getString("internal_storage_path", "")!!
        set(value) = prefs.edit { putString("internal_storage_path", value) }
    var sdCardPath: String
        get() = prefs.getString("sd_card_path", "")!!
        set(value) = prefs.edit { putString("sd_card_path", value) }
    var otgPath: String
        get() = prefs.getString("otg_path", "")!!
        set(value) = prefs.edit { putString("otg_path", value) }
    var wasOtgHandled: Boolean
        get() = prefs.getBoolean("was_otg_handled", false)
        set(value) = prefs.edit { putBoolean("was_otg_handled", value) }
    /** The SD card tree: saveTreeUri writes treeUri, the SD checks read sdTreeUri; one value. */
    var treeUri: String
        get() = prefs.getString("sd_tree_uri", "")!!
        set(value) = prefs.edit { putString("sd_tree_uri", value) }
    var sdTreeUri: String
        get() = treeUri
        set(value) { treeUri = value }
    var otgTreeUri: String
        get() = prefs.getString("otg_tree_uri", "")!!
        set(value) = prefs.edit { putString("otg_tree_uri", value) }

    fun getSdCardTreeUri() = sdTreeUri
    fun getUsbTreeUri() = otgTreeUri
    fun setUsbTreeUri(uri: String) { otgTreeUri = uri }
    fun setUsbPath(path: String) { otgPath = path }

    /**
     * The volume root path is part of the key, e.g. "android_tree_uri_/storage/1234-ABCD", so each
     * volume keeps its own Android-folder grant.
     */
    fun getAndroidTreeUri(root: String) = prefs.getString("android_tree_uri_$root", "")!!
    fun setAndroidTreeUri(root: String, uri: String) = prefs.edit { putString("android_tree_uri_$root", uri) }
}

object StorageExtensions {
    fun getBaseConfig(context: Context) = StorageConfig(context)

    fun resolveInternalStoragePath(context: Context) = StorageUtils.internalPath(context).trimEnd('/')

    fun getInternalStoragePath(context: Context) = getBaseConfig(context).internalStoragePath

    /**
     * Stores "" when no SD card is found, so removing the card clears the stored path.
     */
    fun refreshSdCardPath(context: Context) {
        getBaseConfig(context).sdCardPath = StorageUtils.sdCardPath(context)
    }

    fun getSdCardPath(context: Context) = getBaseConfig(context).sdCardPath

    /**
     * Unlike the SD refresh, an empty result is not stored, so the last USB path remains after the
     * drive is removed.
     */
    fun refreshOtgPath(context: Context) {
        val path = StorageUtils.usbPath(context)
        if (path.isNotEmpty()) getBaseConfig(context).otgPath = path
    }

    fun hasOtgConnected(context: Context) = context.otgExist()

    /**
     * Lists the primary volume by its internal path and other volumes as /storage/<uuid>; volumes
     * with no UUID are dropped.
     */
    fun getStorageDirectories(context: Context): List<String> =
        context.getSystemService(StorageManager::class.java).storageVolumes.mapNotNull { volume ->
            if (volume.isPrimary) StorageUtils.internalPath(context) else volume.uuid?.let { "/storage/$it" }
        }

    /**
     * Checks against the stored prefix. With "" stored the result is false instead of matching
     * every path.
     */
    fun isPathOnSd(context: Context, path: String): Boolean {
        val sdCardPath = getSdCardPath(context)
        return sdCardPath.isNotEmpty() && path.startsWith(sdCardPath)
    }

    fun isPathOnOtg(context: Context, path: String): Boolean {
        val otgPath = getBaseConfig(context).otgPath
        return otgPath.isNotEmpty() && path.startsWith(otgPath)
    }

    fun isSdCardSetAsDefaultStorage(context: Context) =
        StorageType.fromValue(context.getSharedPreferences("pririvik_storage_prefs", Context.MODE_PRIVATE).getInt("default_storage", 1)) == StorageType.SDCARD

    fun needsSdCardSafAccess(context: Context, path: String) = !AndroidVersion.isAtLeastR() && isPathOnSd(context, path)

    /**
     * OTG is tested before SD, and a path on neither falls back to the stored internal path.
     */
    fun volumeRoot(context: Context, path: String) = when {
        isPathOnOtg(context, path) -> getBaseConfig(context).otgPath
        isPathOnSd(context, path) -> getSdCardPath(context)
        else -> getInternalStoragePath(context)
    }

    /** Android/data and Android/obb of a volume are closed to file access from R on. */
    fun isRestrictedAndroidPath(context: Context, path: String): Boolean {
        if (!AndroidVersion.isAtLeastR()) return false
        // Strips the volume root and any leading slashes: "/storage/emulated/0/Android/data/x"
        // with root "/storage/emulated/0" gives "Android/data/x". The match ignores case.
        val relative = path.removePrefix(volumeRoot(context, path)).trimStart('/')
        return relative.startsWith("Android/data", true) || relative.startsWith("Android/obb", true)
    }

    fun getAndroidTreeUri(context: Context, path: String) = getBaseConfig(context).getAndroidTreeUri(volumeRoot(context, path))

    /**
     * Requires a stored URI that also appears among the app's persisted URI permissions, so a
     * grant the system has dropped counts as missing.
     */
    fun hasProperStoredAndroidTreeUri(context: Context, path: String) = hasPersistedGrant(context, getAndroidTreeUri(context, path))

    fun hasProperStoredTreeUri(context: Context, isOtg: Boolean) =
        hasPersistedGrant(context, if (isOtg) getBaseConfig(context).otgTreeUri else getBaseConfig(context).sdTreeUri)

    private fun hasPersistedGrant(context: Context, uri: String) =
        uri.isNotEmpty() && context.contentResolver.persistedUriPermissions.any { it.uri.toString() == uri }

    /**
     * The last segment of the volume's mount path, e.g. "1234-ABCD" from "/storage/1234-ABCD", or
     * "primary" for internal storage.
     */
    private fun volumeId(context: Context, path: String) = when {
        isPathOnOtg(context, path) -> getBaseConfig(context).otgPath.substringAfterLast('/')
        isPathOnSd(context, path) -> getSdCardPath(context).substringAfterLast('/')
        else -> "primary"
    }

    /**
     * Builds a document URI in the external storage provider with document id "<volume>:Android",
     * e.g. "primary:Android".
     */
    fun createAndroidDirUri(context: Context, path: String): Uri =
        DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "${volumeId(context, path)}:Android")

    fun getOtgStorageVolume(context: Context): StorageVolume? =
        context.getSystemService(StorageManager::class.java).storageVolumes
            .firstOrNull { it.isRemovable && it.uuid != null && it.getDescription(context).contains("USB", true) }

    fun getOtgPartition(context: Context) = getBaseConfig(context).otgPath.substringAfterLast('/')

    fun getOtgDocumentUri(context: Context, partition: String): Uri =
        DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "$partition:")
}

fun getStoragePrefs(context: Context) = StorageExtensions.getBaseConfig(context)

/**
 * Stores the grant under the root of the volume holding path, the same key getAndroidTreeUri reads
 * back.
 */
fun saveRootUri(context: Context, path: String, uri: String) =
    getStoragePrefs(context).setAndroidTreeUri(StorageExtensions.volumeRoot(context, path), uri)

fun getInitialUri(context: Context, path: String) = StorageExtensions.createAndroidDirUri(context, path)

fun updateStorageState(context: Context) {
    StorageExtensions.refreshSdCardPath(context)
    StorageExtensions.refreshOtgPath(context)
}

fun getStorageDetails(context: Context): String = getStoragePrefs(context).let {
    "internal:${it.internalStoragePath} sd:${it.sdCardPath} otg:${it.otgPath} sdTree:${it.sdTreeUri} otgTree:${it.otgTreeUri} " +
        "dirs:${StorageExtensions.getStorageDirectories(context)}"
}
