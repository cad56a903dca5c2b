package unnamed

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Text after the last dot, or the whole string if there is none: "a/b.mp3" gives "mp3", "README"
 * gives "README".
 */
val String.fileExtension: String
    get() {
        return this.substring(this.lastIndexOf(".") + 1)
    }

/**
 * Text after the last slash, or the whole string if there is none: "/sdcard/a.jpg" gives "a.jpg".
 */
val String.fileName: String
    get() {
        return this.substring(this.lastIndexOf("/") + 1)
    }

/**
 * Drops "/<fileName>" from the end: "/sdcard/a.jpg" gives "/sdcard". A string without a slash
 * comes back unchanged.
 */
val String.parentPath: String
    get() = this.removeSuffix("/$fileName")

/**
 * File in Downloads/ExampleApp named after the last path segment of this string.
 */
val String.appDownloadFile: File
    get() {
        val fileName = this.substring(this.lastIndexOf('/') + 1)
        val appName = "ExampleApp"
        val downloadsDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath,
            "/$appName"
        )
        return File("${downloadsDir}/$fileName")
    }

/**
 * One trailing slash is forced, so "/Android/data" matches as well as "/Android/data/x". This is a
 * plain prefix test on the string as given.
 */
internal val String.isAndroidDataPath: Boolean
    get() = "${this.trimEnd('/')}/".startsWith("/Android/data/")

/**
 * Check that a string contains a reference to an audio file.
 *
 * Some methods in this function are heuristics, so this is not a guarantee.
 *
 * @return true if the string is a reference to an audio file, false otherwise.
 */
internal fun String.isAudioFile(): Boolean {
    // Checks run in order and the first hit wins. The content URI test catches MediaStore
    // references that carry no extension.
    if (hasAudioExtension()) return true
    if (MediaScanner.mimeType(this).contains("audio")) return true
    if (this.contains(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString())) {
        return true
    }

    return false
}

/**
 * Check that a string matches one of the known audio file extensions.
 *
 * @return true if `this` has an audio file extension, otherwise false
 */
internal fun String.hasAudioExtension(): Boolean {
    // The whole string must equal an extension, ignoring case: "MP3" matches, "song.mp3" does not.
    for (extension in MediaExtensions.audioExtensions()) {
        if (this.equals(extension, ignoreCase = true)) return true
    }
    return false
}

/**
 * Check that a string contains a reference to an image file.
 *
 * Some methods in this function are heuristics, so this is not a guarantee.
 *
 * @return true if the string is a reference to an image file, false otherwise.
 */
internal fun String.isImageFile(): Boolean {
    if (hasImageExtension()) return true
    if (MediaScanner.mimeType(this).contains("image")) return true
    if (this.contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) return true
    return false
}

/**
 * Check that a string matches one of the known image file extensions.
 *
 * @return true if `this` has an image file extension, otherwise false
 */
internal fun String.hasImageExtension(): Boolean {
    for (extension in MediaExtensions.imageExtensions()) {
        if (this.equals(extension, ignoreCase = true)) return true
    }
    return false
}

/**
 * Check that a string contains a reference to an video file.
 *
 * Some methods in this function are heuristics, so this is not a guarantee.
 *
 * @return true if the string is a reference to an video file, false otherwise.
 */
internal fun String.isVideoFile(): Boolean {
    if (hasVideoExtension()) return true
    if (MediaScanner.mimeType(this).contains("video")) return true
    if (this.contains(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) return true
    return false
}

/**
 * Check that a string matches one of the known video file extensions.
 *
 * @return true if `this` has a video file extension, otherwise false
 */
internal fun String.hasVideoExtension(): Boolean {
    for (extension in MediaExtensions.videoExtensions()) {
        if (this.equals(extension, ignoreCase = true)) return true
    }
    return false
}

/**
 * Parse out the storage root that this path belongs to.
 *
 * @param context caller context to use to retrieve storage info
 * @return the storage root of this path, if recognized, otherwise /
 */
fun String.resolveStorageRoot(context: Context): String {
    // The base path is tested first, so it wins over the storage root that contains it. "/" is
    // returned when nothing matches.
    if (this.contains(StoragePaths.basePath(context))) return StoragePaths.basePath(context)
    if (StoragePaths.isOnPrimaryStorage(context, this@resolveStorageRoot)) return StoragePaths.primaryStoragePath(context)
    if (StoragePaths.isOnSecondaryStorage(context, this@resolveStorageRoot)) return StoragePaths.secondaryStoragePath(context)
    return "/"
}
