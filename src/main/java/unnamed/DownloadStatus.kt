/*
 * Download states kept as integer codes, with converters from a raw code and from the Fetch
 * library's Status.
 */
package unnamed

import com.tonyodev.fetch2.Status

/**
 * value is the stored code; 8 and 9 have no constant of their own, yet still decode.
 */
enum class DownloadStatus(val value: Int) {
    NONE(0),
    PENDING(1),
    DOWNLOADING(2),
    PAUSED(3),
    DONE(4),
    CANCELLED(5),
    FAILED(6),
    REMOVED(7),
    CHECKSUM_CALCULATED(10);

    companion object {
        /**
         * Decodes a stored code; unlisted codes such as 11 or -1 become NONE.
         */
        @JvmStatic
        fun valueOf(value: Int): DownloadStatus = when (value) {
            0 -> NONE
            // 9 decodes to PENDING and 8 to REMOVED, so re-encoding through value yields 1 or 7,
            // not the code that was read.
            1, 9 -> PENDING
            2 -> DOWNLOADING
            3 -> PAUSED
            4 -> DONE
            5 -> CANCELLED
            6 -> FAILED
            7, 8 -> REMOVED
            10 -> CHECKSUM_CALCULATED
            else -> NONE
        }

        /**
         * Converts fetch Status to its DownloadStatus matching enum value
         * @param value fetch Status
         * @return DownloadStatus
         * */
        @JvmStatic
        fun valueOf(value: Status): DownloadStatus {
            return when (value) {
                Status.NONE -> NONE
                // Queued and added both become PENDING, and removed and deleted both become
                // REMOVED, so this mapping can't be reversed.
                Status.QUEUED, Status.ADDED -> PENDING
                Status.DOWNLOADING -> DOWNLOADING
                Status.PAUSED -> PAUSED
                Status.COMPLETED -> DONE
                Status.CANCELLED -> CANCELLED
                Status.FAILED -> FAILED
                Status.REMOVED, Status.DELETED -> REMOVED
                else -> NONE
            }
        }
    }
}
