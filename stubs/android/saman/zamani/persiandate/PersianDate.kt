// Stand-in for PersianDate (saman.zamani.persiandate), which no registry here serves: the members the app calls.
package saman.zamani.persiandate

import java.util.Calendar
import java.util.Date

/** A date in the Jalali (Solar Hijri) calendar. */
class PersianDate(date: Date) {
    val shYear: Int
    val shMonth: Int
    val shDay: Int

    init {
        val c = Calendar.getInstance().apply { time = date }
        val gm = c.get(Calendar.MONTH) + 1
        val gy2 = if (gm > 2) c.get(Calendar.YEAR) + 1 else c.get(Calendar.YEAR)
        var days = 355666 + 365 * c.get(Calendar.YEAR) + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
            c.get(Calendar.DAY_OF_MONTH) + intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        shYear = jy
        shMonth = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
        shDay = 1 + if (days < 186) days % 31 else (days - 186) % 30
    }
}
