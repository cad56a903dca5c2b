/*
 * Filters the configured intro popups with isDue, giving each popup its stored shown entry looked
 * up by shownKey (possibly null) and the current Date.
 */
package unnamed

import ir.pririvik.common.domain.model.IntroPopupModel
import java.util.Date

class GetIntroPopupsToShow(private val configurationsRepository: ConfigurationsRepository) {

    suspend operator fun invoke(): List<IntroPopupModel> {
        val popups = configurationsRepository.getIntroPopups()
        // An empty list returns early, skipping the shown-dates lookup.
        if (popups.isEmpty()) return popups
        val shownTimestamps = configurationsRepository.getIntroPopupShownDates()
        val now = Date()
        return popups.filter { it.isDue(shownTimestamps[it.shownKey], now) }
    }
}
