/*
 * Drives the app from MainActivity to the lessons and contents lists and checks their ad rows
 * against what the test server records. The first test scrolls to the own-ad row, reads its
 * headline and clicks it. It then matches the recorded conversion with the single recorded
 * impression. The second test walks two lists whose ad row has the Tapsell type. A shared helper
 * waits until that row's Adivery view holds the screen's placement and the banner card is GONE,
 * and the test then checks that no impression was recorded.
 */
package ir.pririvik

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.adivery.sdk.AdiveryNativeAdView
import ir.pririvik.learn.presentation.R
import ir.pririvik.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import unnamed.AdType

/** Ad rows from the app's start: own ads from the stand-in server, Tapsell/Adivery stand-ins answering no fill. */
@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    /**
     * Reaches the NavController through the NavHostFragment in fragment_container. The cast fails
     * if that container holds any other fragment, so this is used only after startMain.
     */
    private fun MainActivity.nav() = (supportFragmentManager.findFragmentById(ir.pririvik.R.id.fragment_container) as NavHostFragment).navController

    /**
     * The lambda yields null until the RecyclerView with this id is shown and its adapter has at
     * least one item. A missing adapter counts as zero items, so the list returned always has rows
     * to scroll to and look up.
     */
    private fun AppDriver.list(main: MainActivity, id: Int) =
        await { main.findViewById<RecyclerView>(id)?.takeIf { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } }

    @Test
    fun theLessonsListsOwnAdRowFillsFromTheStandInAndAClickIsAConversion(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            // The courseId argument picks the course whose lessons the list shows.
            val main = startMain().also { it.nav().navigate(R.id.action_global_lesson_flow, bundleOf("courseId" to "a0000000-0000-4000-8000-000000000001")) }
            val list = list(main, R.id.lessons_recycler_view).also { it.scrollToPosition(2); settle() } // two lessons, then the ad row the distribution gives the own ad
            // Scrolling only moves the row into place, and the own-ad container can be bound
            // later. The lookup is therefore repeated until the container is found and shown.
            val ad = await { list.findViewById<ViewGroup>(R.id.learnia_ad_native_ad_container)?.takeIf { it.isShown } }
            assertEquals("Notebooks", ad.findViewById<TextView>(R.id.learnia_ad_headline).text)
            ad.performClick()
            // firstOrNull keeps the wait going while the server's conversions list is still empty.
            val conversion = await { server.conversions.firstOrNull() }
            assertEquals("5a000000-0000-4000-8000-000000000002", conversion.get("unitId").asString)
            // single() also requires that exactly one impression was recorded, and the conversion
            // must carry that impression's id.
            assertEquals(server.impressions.single().get("impressionId").asString, conversion.get("impressionId").asString)
        }
    }

    // The lesson "Travel" gives Tapsell the larger share: its lessons list's and its contents' ad rows start there.
    private fun AppDriver.fallsBackToAdiveryThenHides(list: RecyclerView, placement: String) {
        // Position 1 is the ad row in both lists. Its holder is null until the adapter has laid
        // that position out, hence the wait.
        val row = await { list.findViewHolderForAdapterPosition(1) }
        assertEquals(AdType.TapsellAd, AdType.fromValue(row.itemViewType))
        val adivery = row.itemView.findViewById<AdiveryNativeAdView>(R.id.adivery_native_ad_container)
        // Both conditions must hold at once: the Adivery view has taken this screen's placement
        // id, and the whole banner card is GONE.
        await { row.itemView.findViewById<View>(R.id.native_banner_card).takeIf { adivery.placementId == placement && it.visibility == View.GONE } }
    }

    @Test
    fun aTapsellRowWithNoFillFallsBackToAdiveryOnceThenHides(): Unit = AppDriver().use { app ->
        // A phone's shared storage, where the contents screen looks for downloaded files (Robolectric starts without one).
        val storage = ShadowEnvironment.addExternalDir("storage/emulated/0").also { ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) }
        app.signIn()
        with(app) {
            val main = startMain().also { it.nav().navigate(R.id.action_global_lesson_flow, bundleOf("courseId" to "a0000000-0000-4000-8000-000000000002",
                "sectionId" to "b0000000-0000-4000-8000-000000000002")) }
            // The course and section arguments open a lessons list whose ad row is checked against
            // the lesson placement.
            fallsBackToAdiveryThenHides(list(main, R.id.lessons_recycler_view), "adivery-lesson-placement")
            // The contents screen is opened by action from the lessons screen in the same
            // activity, so the second list is looked up in the same MainActivity.
            main.nav().navigate(R.id.action_lessonsFragment_to_contentsFragment, bundleOf("lessonId" to "d0000000-0000-4000-8000-000000000005", "checkRestrictions" to false))
            fallsBackToAdiveryThenHides(list(main, R.id.contents_recycler_view), "adivery-content-placement")
            // Neither network filled either screen's row, so the server must have recorded no
            // impression at all.
            assertTrue(server.impressions.isEmpty())
            storage.deleteRecursively()
        }
    }
}
