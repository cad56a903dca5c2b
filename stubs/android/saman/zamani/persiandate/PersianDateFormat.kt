// Stand-in for PersianDate (saman.zamani.persiandate), which no registry here serves: the members the app calls.
package saman.zamani.persiandate

/** Formats a PersianDate by a pattern of Y (year), m (two-digit month) and d (two-digit day). */
class PersianDateFormat(private val pattern: String) {
    fun format(date: PersianDate): String = pattern
        .replace("Y", date.shYear.toString())
        .replace("m", "%02d".format(date.shMonth))
        .replace("d", "%02d".format(date.shDay))
}
