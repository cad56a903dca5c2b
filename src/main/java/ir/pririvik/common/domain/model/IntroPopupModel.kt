/*
 * Decides whether an intro popup is due for display from its display frequency, the time it was
 * last displayed and the current time. shownKey joins id and revision, e.g. revision 3 gives
 * "<id>:3", so raising the revision yields a key with no display recorded under it.
 */
package ir.pririvik.common.domain.model

import java.util.Calendar
import java.util.Date
import java.util.UUID

data class IntroPopupModel(
    val id: UUID,
    val revision: Int,
    val title: String?,
    val text: String?,
    val imageUrl: String?,
    val linkUrl: String?,
    val linkText: String?,
    val displayFrequency: IntroPopupDisplayFrequency,
) {
    val shownKey: String get() = "$id:$revision"

    /**
     * Compares calendar year and day of year in the default time zone, so 23:59 and 00:01 on
     * consecutive days count as different days.
     */
    private fun isSameDay(date: Date, other: Date): Boolean {
        val dateCalendar = Calendar.getInstance().also { it.time = date }
        val otherCalendar = Calendar.getInstance().also { it.time = other }
        return dateCalendar[Calendar.YEAR] == otherCalendar[Calendar.YEAR] &&
            dateCalendar[Calendar.DAY_OF_YEAR] == otherCalendar[Calendar.DAY_OF_YEAR]
    }

    fun isDue(lastDisplayedAt: Date?, now: Date): Boolean = when (displayFrequency) {
        IntroPopupDisplayFrequency.ONCE -> lastDisplayedAt == null
        // DAILY becomes due on the first check on a later calendar day, not 24 hours after the
        // last display.
        IntroPopupDisplayFrequency.DAILY -> lastDisplayedAt == null || !isSameDay(lastDisplayedAt, now)
        IntroPopupDisplayFrequency.EVERY_OPEN -> true
    }
}
