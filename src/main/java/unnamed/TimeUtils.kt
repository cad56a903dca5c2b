package unnamed

/** Playback durations as "m:ss", or "h:mm:ss" from an hour up. */
object TimeUtils {
    fun format(millis: Long): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    }
}
