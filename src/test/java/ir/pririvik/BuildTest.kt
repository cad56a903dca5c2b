/*
 * Robolectric tests of two plain checks: the show-again rule of an intro popup for each display
 * frequency, and that AppTheme resolves the app's strings and gives a MaterialButton a background
 * drawable.
 */
package ir.pririvik

import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton
import ir.pririvik.common.domain.model.IntroPopupDisplayFrequency
import ir.pririvik.common.domain.model.IntroPopupModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    /**
     * Builds a popup that differs from the others only in its frequency; the id is random, so no
     * two calls share one.
     */
    private fun popup(frequency: IntroPopupDisplayFrequency) =
        IntroPopupModel(UUID.randomUUID(), 1, "t", "x", null, null, null, frequency)

    @Test
    fun introPopupFrequencyRules() {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        val now = Date()
        assertTrue(popup(IntroPopupDisplayFrequency.ONCE).isDue(null, now))
        assertFalse(popup(IntroPopupDisplayFrequency.ONCE).isDue(Date(now.time - 400 * day), now))
        // DAILY is not due when it was last shown at this same instant, but it is due once a full
        // day has passed.
        assertFalse(popup(IntroPopupDisplayFrequency.DAILY).isDue(now, now))
        assertTrue(popup(IntroPopupDisplayFrequency.DAILY).isDue(Date(now.time - day), now))
        assertTrue(popup(IntroPopupDisplayFrequency.EVERY_OPEN).isDue(now, now))
    }

    @Test
    fun appThemeStylesMaterialViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        assertEquals("Pririvik", context.getString(R.string.app_name))
        assertTrue(MaterialButton(context).background != null)
    }
}
