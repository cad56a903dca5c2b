/*
 * Models one lesson content item and finds where its media file lives on the device. getPath
 * searches internal storage, then the SD card, then the OTG mount, each against eight relative
 * paths built from course and lesson names or ids. The first existing file is cached in path;
 * otherwise the default location for storageType is used. isFileValid caches whether that file
 * exists and, when a checksum is supplied, whether it matches persistedChecksum. deleteFile clears
 * both caches so the next call searches again.
 */
package ir.pririvik.learn.domain.model.content

import android.content.Context
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.adDistribution.AdNetwork
import java.util.Date
import java.util.UUID
import kotlin.math.log2
import kotlin.math.pow
import unnamed.DurationParser
import unnamed.TimeUtils
import unnamed.ValidationException
import unnamed.delete
import unnamed.filledByteArray
import unnamed.generateByteArray
import unnamed.isAndroidQ
import unnamed.isFileExists
import unnamed.otgExist
import unnamed.sdCardExist

class ContentModel(
	val id: UUID,
	val caption: String,
	val lessonId: UUID,
	val imageFilePath: String,
	val audioFilePath: String,
	val videoFilePath: String,
	val secretKey: String,
	val fileSize: Long,
	val encrypted: Boolean,
	type: ContentType,
	val creationDate: Date,
	val lastModifiedDate: Date,
	val parentId: UUID?,
	val parent: ContentModel?,
	val imageFilePaths: List<String>,
	duration: String,
	val checksum: List<String>?,
	val isFree: Boolean,
	var showAd: Boolean,
	val adNetwork: AdNetwork,
	var storageType: StorageType,
	var persistedChecksum: String,
	val courseId: UUID,
	val coursePhysicalPath: String?,
	val lessonPhysicalPath: String?,
	val physicalPath: String?,
	val physicalPaths: List<String>?,
	var path: String = "",
	var isFileValid: Boolean? = null,
) {
	/**
	 * Any item with more than one image path reports Album, whatever type it was built with.
	 */
	var type: ContentType = type
		get() {
			return if (this.imageFilePaths.size > 1) ContentType.Album else
				field
		}

	/**
	 * downloadUrl throws for every type except Audio and Video, so simplePaths and getPath throw
	 * for those other types.
	 */
	private val fileName get() = downloadUrl!!.substringAfterLast('/')

	/**
	 * Candidates run from physical names to ids, and each one ends in either physicalPath or the
	 * file name from the URL. The last candidate, built from ids and the file name only, is the
	 * fallback in getPath.
	 */
	private val simplePaths: List<String>
		get() =
			arrayOf(
				"$PATH_PREFIX/$coursePhysicalPath/$lessonPhysicalPath/$physicalPath",
				"$PATH_PREFIX/$coursePhysicalPath/$lessonPhysicalPath/$fileName",
				"$PATH_PREFIX/$coursePhysicalPath/$lessonId/$physicalPath",
				"$PATH_PREFIX/$coursePhysicalPath/$lessonId/$fileName",
				"$PATH_PREFIX/$courseId/$lessonPhysicalPath/$physicalPath",
				"$PATH_PREFIX/$courseId/$lessonPhysicalPath/$fileName",
				"$PATH_PREFIX/$courseId/$lessonId/$physicalPath",
				"$PATH_PREFIX/$courseId/$lessonId/$fileName",
			).toList()

	/**
	 * The raw string is kept, and each read parses it to milliseconds and formats it again.
	 */
	var duration: String = duration
		get() = TimeUtils.format(DurationParser.getDurationInMilliseconds(field))

	val downloadUrl
		get() = when (type) {
			ContentType.Audio -> audioFilePath
			ContentType.Video -> videoFilePath
			else -> throw Exception("Content has no downloadable media")
		}

	/**
	 * The elvis operator binds before ==, so the first checksum, or an empty string when there is
	 * none, is compared case-insensitively.
	 */
	private val isChecksumValid
		get() =
			checksum?.firstOrNull()?.lowercase() ?: "" == persistedChecksum.lowercase()

	private fun isFileExistsAndValid(context: Context): Boolean = isFileExists(context) && isChecksumValid

	/**
	 * The result is computed once and reused until forceRefresh is true or deleteFile resets it.
	 * When there is no usable first checksum, the file only has to exist.
	 */
	fun isFileValid(context: Context, forceRefresh: Boolean = false): Boolean {
		if (isFileValid == null || forceRefresh) {
			isFileValid =
				if (checksum.isNullOrEmpty() || checksum[0].isNullOrBlank())
					isFileExists(context)
				else
					isFileExistsAndValid(context)
		}
		return isFileValid!!
	}

	val fileSizeInMb
		get(): String {
			// A size of zero is replaced by 1 so that log2 is defined. For 5,242,880 bytes, log2
			// is about 22.3, so unit is 22 / 10 = 2, giving "M". Then 5,242,880 / 2^20 gives "5
			// MB". The division uses fileSize, so a zero size prints "0 B".
			val size = fileSize.takeIf { it != 0L }?.toDouble() ?: 1.0
			val unit = log2(size).toInt() / 10
			return "%.0f ${arrayOf("", "K", "M", "G", "T", "P", "E", "Z", "Y")[unit]}B".format(fileSize / 2.0.pow(10.0 * unit))
		}

	fun isFileExists(context: Context) = context.isFileExists(getPath(context))

	fun getByteArray(context: Context): ByteArray {
		return if (isFileValid(context))
			generateByteArray(100, fileSize)
		else
			filledByteArray(100)
	}

	fun getDownloadProgressString(progress: Int): String {
		fun Float.format(digits: Int) = "%.${digits}f".format(this)
		// progress is a percentage. The product is taken in Long before dividing by 100, then
		// converted to MiB. For 10,485,760 bytes at 50, the result is "5.00 / 10 MB".
		var p = (fileSize * progress / 100).toFloat() / 1_048_576f
		return "${p.format(2)} / $fileSizeInMb"
	}

	fun getPath(context: Context): String {
		// A cached path is returned without checking that the file still exists.
		if (path.isNotEmpty()) return path

		val lastPath = simplePaths.last()

		var isInternalFileExist = false
		// Every internal search root is tried with every candidate. If none exists, the default
		// internal root is joined with the last candidate.
		val internalFilePath =
			StorageType.getSearchPaths(StorageType.INTERNAL, context)
				.flatMap { mountPath ->
					simplePaths.map { "$mountPath/$it" }
				}
				.firstOrNull {
					val result = context.isFileExists(it)
					// On Android Q and later, a file under the Pririvik folder only counts if its checksum matches
					if (result && isAndroidQ())
						// On Android Q and later, a file found under a Pririvik folder is skipped
						// when its checksum does not match. Files found under other roots count as
						// soon as they exist.
						if ((it.startsWith("${StorageType.getMountPath(StorageType.INTERNAL, context)}/Pririvik") ||
									it.startsWith("${StorageType.getDownloadPath(StorageType.INTERNAL, context)}/Pririvik")) && !isChecksumValid
						)
							return@firstOrNull false

					if (result) isInternalFileExist = true
					result
				}
				?: "${StorageType.getDefaultPath(StorageType.INTERNAL, context)}/$lastPath"

		var isSDCardFileExist = false
		val sdCardFilePath =
			if (!isInternalFileExist && context.sdCardExist())
				StorageType.getSearchPaths(StorageType.SDCARD, context)
					.flatMap { mountPath ->
						simplePaths.map { "$mountPath/$it" }
					}
					.firstOrNull {
						val result = context.isFileExists(it)
						// Same Pririvik checksum rule as for internal storage. OTG paths skip this
						// check.
						if (result && isAndroidQ())
							if ((it.startsWith("${StorageType.getMountPath(StorageType.SDCARD, context)}/Pririvik") ||
										it.startsWith("${StorageType.getDownloadPath(StorageType.SDCARD, context)}/Pririvik")) && !isChecksumValid
							)
								return@firstOrNull false

						if (result) isSDCardFileExist = true
						result
					}
					?: "${StorageType.getDefaultPath(StorageType.SDCARD, context)}/$lastPath"
			else
				null

		var isOtgFileExist = false
		val otgCardFilePath =
			if (!isInternalFileExist && !isSDCardFileExist && context.otgExist())
				simplePaths
					.map { "${StorageType.getMountPath(StorageType.OTG, context)}/$it" }
					.firstOrNull {
						val result = context.isFileExists(it)
						if (result) isOtgFileExist = true
						result
					}
					?: "${StorageType.getMountPath(StorageType.OTG, context)}/$lastPath"
			else
				null

		// Without an existing file, fall back to the default location of the chosen storage
		val filePath = when {
			isInternalFileExist -> internalFilePath
			isSDCardFileExist -> sdCardFilePath
			isOtgFileExist -> otgCardFilePath
			else -> null
		} ?: when (storageType) {
			StorageType.INTERNAL -> internalFilePath
			StorageType.SDCARD ->
				sdCardFilePath ?: throw ValidationException("No sd cards available")
			StorageType.OTG -> otgCardFilePath ?: throw ValidationException("No usb devices available")
		}

		this.path = filePath
		return path
	}

	fun deleteFile(context: Context): Boolean {
		val filePath = getPath(context)
		// The cached validity is marked false before deleting, and path is cleared afterwards, so
		// later calls re-resolve the location.
		isFileValid = false
		val result = context.delete(filePath)
		path = ""
		return result
	}

	companion object {
		private const val PATH_PREFIX = "Pririvik"
	}
}
