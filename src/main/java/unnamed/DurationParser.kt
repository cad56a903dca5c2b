package unnamed

/** Server durations ("hh:mm:ss", seconds may carry a fraction) in milliseconds; anything else is 0. */
object DurationParser {
    fun getDurationInMilliseconds(duration: String): Long {
        val parts = duration.split(':')
        if (parts.size != 3) return 0
        return try {
            ((parts[0].toLong() * 3600 + parts[1].toLong() * 60) * 1000) + (parts[2].toDouble() * 1000).toLong()
        } catch (e: NumberFormatException) {
            0
        }
    }
}
