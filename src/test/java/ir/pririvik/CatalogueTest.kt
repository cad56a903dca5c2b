/*
 * End-to-end Robolectric tests of the course catalogue, each run inside an AppDriver that signs in
 * first and is closed by use. A test starts MainActivity and moves through it as a user would, by
 * tapping visible text or view ids. It then waits until the navigation host shows the expected
 * fragment, and checks either the views or the records the stub server collected, such as
 * attendances and devices. Some tests change the server's JSON data before the screen loads, so
 * the app receives the altered lesson or teacher rows. The helpers are AppDriver extensions, so
 * they run in the driver's scope.
 */
package ir.pririvik

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesFragment
import ir.pririvik.learn.presentation.courseDetail.CourseDetailsFragment
import ir.pririvik.learn.presentation.lessons.LessonsFragment
import ir.pririvik.learn.presentation.sections.SectionsFragment
import ir.pririvik.learn.presentation.teacher.TeacherDetailsFragment
import ir.pririvik.learn.presentation.teachers.TeachersFragment
import ir.pririvik.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import ir.pririvik.learn.presentation.contents.ContentsFragment
import com.afollestad.materialdialogs.list.getRecyclerView
import ir.pririvik.framework.storage.StorageType
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import org.robolectric.RobolectricTestRunner
import com.google.gson.JsonNull

/** Catalogue jobs from the app's start: home, course details, sections, lessons, teachers, attended courses, storage. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * The screen on show is the primary navigation fragment of the child manager of the fragment
     * in fragment_container. The !! makes a missing container fail at once, while a screen not yet
     * set gives null.
     */
    private fun MainActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment

    private fun MainActivity.texts() = texts(window.decorView)

    /**
     * Waits for a shown TextView whose whole text equals the given text. It then clicks the
     * nearest view, the label itself or an ancestor, that has a click listener, so a label inside
     * a clickable card still triggers the card.
     */
    private fun AppDriver.clickText(main: MainActivity, text: String) {
        val view = await { main.window.decorView.all().firstOrNull { it.isShown && it is TextView && it.text.toString() == text } }
        // generateSequence climbs parent by parent and stops at the first view that is not a View;
        // first() throws if no view in the chain has a listener.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    /**
     * Waits until the shown screen is a T; the safe cast gives null while another screen is still
     * shown, so the wait goes on.
     */
    private inline fun <reified T : Fragment> AppDriver.on(main: MainActivity): T = await { main.screen() as? T }

    /**
     * Goes back through the activity's dispatcher, so fragment and navigation back callbacks run
     * as they would for the system back key.
     */
    private fun AppDriver.back(main: MainActivity) = main.onBackPressedDispatcher.onBackPressed().also { settle() }


    /**
     * The server's lessons array is its live JSON, so edits made here before a screen loads change
     * what the app receives.
     */
    private fun AppDriver.lessons() = server.data.getAsJsonArray("lessons")

    /**
     * For a StubServer, the course ids of the attendances recorded for one phone number. The
     * getter returns a lambda, and each call filters the attendances as they are at that moment.
     */
    private val attendedBy get() = { server: ir.pririvik.stubserver.StubServer -> server.attendances.filter { it["phoneNumber"].asString == "09120000001" }.map { it["courseId"].asString } }

    @Test
    fun homeShowsTheSegmentsInOrderAndOpensCoursesAndTeachers(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            // Home is ready once its container holds four segments; until then the lookup is null
            // or is filtered out by takeIf.
            val container = await { main.findViewById<ViewGroup>(R.id.home_page_container)?.takeIf { it.childCount == 4 } }
            // For each of the four segments, the item count of the first RecyclerView inside it,
            // or null when the segment has none.
            val lists = (0 until 4).map { container.getChildAt(it).all().filterIsInstance<RecyclerView>().firstOrNull()?.adapter?.itemCount }
            assertEquals(listOf(null, 3, 2, 1), lists) // banner, new courses, banner grid, free courses
            clickText(main, "Free Algebra Basics") // not attended: details
            on<CourseDetailsFragment>(main); back(main)
            // The refresh listener is private, so the next line reads the mListener field by
            // reflection and calls onRefresh directly instead of dragging the page.
            val refresh = main.window.decorView.all().filterIsInstance<SwipeRefreshLayout>().first()
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // Passes once the reload has ended and the four segments are back.
            await<Any> { container.takeIf { it.childCount == 4 && !refresh.isRefreshing } }
        }
    }

    @Test
    fun freeCourseOpenAttendsItThenOpensItsLessons(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            // This course's lessons carry no ads.
            lessons().map { it.asJsonObject }.filter { it["courseId"].asString == "a0000000-0000-4000-8000-000000000001" }
                .forEach { it.add("adDistribution", JsonNull.INSTANCE); it.addProperty("adDelta", 0) }
            // The contents edit above is made before the activity starts, so the lessons the app
            // loads for that course have no ads.
            val main = startMain()
            clickText(main, "Free Algebra Basics") // free, not attended: details
            on<CourseDetailsFragment>(main)
            // Opening a free course that is not attended yet goes to its lessons, and the server
            // should record an attendance for it.
            main.click(ir.pririvik.learn.presentation.R.id.open_course_button)
            on<LessonsFragment>(main)
            await<Any> { main.texts().takeIf { it.containsAll(listOf("Numbers", "Adding")) } }
            // attendedBy is a property whose value is the lambda, so it is called here with the
            // server.
            assertTrue("a0000000-0000-4000-8000-000000000001" in attendedBy(server))
        }
    }

    @Test
    fun attendedCourseOpensItsSectionsThenASectionsLessons(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            // A lesson of the course that stands in no section.
            lessons().add(lessons()[2].deepCopy().asJsonObject.apply { addProperty("id", "d0000000-0000-4000-8000-000000000009"); add("sectionId", JsonNull.INSTANCE) })
            val main = startMain()
            main.click(R.id.attended_courses_flow)
            clickText(main, "English Conversation") // attended, with sections
            on<SectionsFragment>(main)
            // Section titles are read right after the screen appears, with no wait.
            assertTrue(main.texts().containsAll(listOf("Beginner", "Intermediate")))
            clickText(main, "Beginner")
            on<LessonsFragment>(main)
            await<Any> { main.texts().takeIf { it.containsAll(listOf("Greetings", "At the shop")) } }
        }
    }

    @Test
    fun teachersTabAndAttendedCoursesTab(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            main.click(R.id.teachers_flow)
            on<TeachersFragment>(main)
            // The first load of her page fails; the retry asks for her again.
            val mina = server.data.getAsJsonArray("teachers").map { it.asJsonObject }.first { it["name"].asString == "Mina Rahimi" }
            // Waits until the teacher's name is on the list, then keeps her real id so it can be
            // put back later.
            val id = await { mina["id"].takeIf { "Mina Rahimi" in main.texts() } }
            // With an id the server does not hold, the first load of the details page fails.
            mina.addProperty("id", "f0000000-0000-4000-8000-000000000000")
            clickText(main, "Mina Rahimi")
            on<TeacherDetailsFragment>(main)
            // The error action button must exist at this point, which shows that the first load
            // failed.
            main.view<View>(R.id.error_action_button)
            // Restoring the id lets the retry below load the page.
            mina.add("id", id)
            main.click(R.id.error_action_button)
            await<Any> { main.texts().takeIf { "Teaches English." in it } }
            main.click(R.id.attended_courses_flow)
            on<AttendedCoursesFragment>(main)
            await<Any> { main.texts().takeIf { "English Conversation" in it } }
        }
    }

    @Test
    fun courseStorageChoiceIsKeptAcrossARestart(): Unit = AppDriver().use { app ->
        // An SD card as Robolectric offers one: a removable volume with a file-system id.
        shadowOf(app.app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder("sd",
            File("/storage/1234-5678"), "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).setFsUuid("1234-5678").build())
        app.signIn()
        with(app) {
            // The label the app shows for SDCARD, taken through StorageType's own resource lookup,
            // so the comparison does not depend on its wording.
            val sdCard = app.app.getString(StorageType.getLabelRes(StorageType.SDCARD))
            // Each call starts a fresh MainActivity and opens the course details. The second call
            // therefore shows the value read back after the first activity has finished, not the
            // one just picked.
            fun openDetails() = startMain().also { clickText(it, "Free Algebra Basics"); on<CourseDetailsFragment>(it) }
            val main = openDetails()
            main.click(ir.pririvik.learn.presentation.R.id.course_details_storage_type_value_text)
            // The storage dialog's list; settle(2) gives it time to lay out its rows before one is
            // clicked.
            val rows = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().also { settle(2) }
            // The rows follow the order of StorageType, so the enum's ordinal picks the SD card
            // row.
            rows.getChildAt(StorageType.SDCARD.ordinal).performClick().also { settle() }
            assertEquals(sdCard, main.view<TextView>(ir.pririvik.learn.presentation.R.id.course_details_storage_type_value_text).text.toString())
            // Finishing this activity and opening the details again checks that the choice was
            // stored, not only shown.
            main.finish()
            val again = openDetails()
            await<Any> { again.view<TextView>(ir.pririvik.learn.presentation.R.id.course_details_storage_type_value_text).text.toString().takeIf { it == sdCard } }
        }
    }

    @Test
    fun aPaidLessonAddsThisDeviceToTheAttendanceThenOpensItsContents(): Unit = AppDriver().use { app ->
        // A phone's shared storage, where the contents screen looks for downloaded files (Robolectric starts without one).
        val storage = ShadowEnvironment.addExternalDir("storage/emulated/0").also { ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) }
        app.signIn()
        with(app) {
            val main = startMain()
            main.click(R.id.attended_courses_flow)
            clickText(main, "English Conversation") // paid, attended, no device yet, asks before adding one
            clickText(main, "Beginner")
            // Opening this lesson shows a confirm dialog; its positive button accepts adding the
            // device.
            clickText(main, "At the shop")
            (await { ShadowDialog.getLatestDialog() as? MaterialDialog }).getActionButton(WhichButton.POSITIVE).performClick().also { settle() }
            on<ContentsFragment>(main)
            // single() fails unless the server knows exactly one device. The course's attendance
            // must list that one id and no other.
            val attendance = server.attendances.first { it["courseId"].asString == "a0000000-0000-4000-8000-000000000002" }
            assertEquals(listOf(server.devices.keys.single()), attendance["deviceIds"].asJsonArray.map { it.asString })
            storage.deleteRecursively()
        }
    }

    @Test
    fun homeCourseRowShowsSeveralCardsAndBannerAndTeacherClicksOpenTheirScreens(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val container = await { main.findViewById<ViewGroup>(R.id.home_page_container)?.takeIf { it.childCount == 4 } }
            // childCount counts only laid-out cards, so more than one means several cards fit in
            // the row.
            assertTrue(container.getChildAt(1).all().filterIsInstance<RecyclerView>().first().childCount > 1) // new courses row
            clickText(main, "Ali Karimi") // a course card's teacher
            on<TeacherDetailsFragment>(main)
            await<Any> { main.texts().takeIf { "Teaches mathematics." in it } }
            back(main)
            // After going back, home is looked up again, because its views may have been rebuilt.
            // Its third segment is the banner slider.
            val slider = await { main.findViewById<ViewGroup>(R.id.home_page_container)?.takeIf { it.childCount == 4 } }.getChildAt(2)
            slider.all().filterIsInstance<RecyclerView>().first().getChildAt(0).all().first { it.hasOnClickListeners() }.performClick() // its clickUrl links course 1
            on<CourseDetailsFragment>(main)
            await<Any> { main.texts().takeIf { "A short free course." in it } }
        }
    }

    @Test
    fun paidCourseNotAttendedOffersTheTeachersContactsAndAnAttendedCourseListsItsDevices(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            clickText(main, "Free Algebra Basics")
            clickText(main, "Geometry Olympiad") // the teacher's other courses row
            // The course is paid and not attended, so the attend button offers ways to contact the
            // teacher instead of attending. The devices entry must not be on screen yet.
            main.click(ir.pririvik.learn.presentation.R.id.attend_to_course_button)
            assertTrue("Devices of this course" !in main.texts())
            // The list of contact ways. Clicking its first row starts an activity whose data is
            // checked next.
            val ways = (await { ShadowDialog.getLatestDialog() as? MaterialDialog }).getRecyclerView().also { settle(2) }
            ways.getChildAt(0).performClick().also { settle() }
            assertEquals("https://wa.me/989120000101", shadowOf(app.app).nextStartedActivity.dataString)
            main.finish()
            // A new activity is started to read home afresh after the first one has finished.
            val again = startMain()
            val row = await { again.findViewById<ViewGroup>(R.id.home_page_container)?.takeIf { it.childCount == 4 } }.getChildAt(1).all().filterIsInstance<RecyclerView>().first()
            // Position 1 of the new-courses row is taken as the attended course. The ImageView
            // with a listener inside its card opens its menu.
            row.findViewHolderForAdapterPosition(1)!!.itemView.all().first { it is ImageView && it.hasOnClickListeners() }.performClick().also { settle() } // English Conversation's menu
            (await { ShadowDialog.getLatestDialog() as? MaterialDialog }).getRecyclerView().also { settle(2) }.getChildAt(0).performClick().also { settle() } // Course details
            // No device has been recorded for this course, so its devices dialog shows the empty
            // text.
            clickText(again, "Devices of this course")
            await<Any> { (ShadowDialog.getLatestDialog() as MaterialDialog).window!!.decorView.all().firstOrNull { it is TextView && it.text.toString() == "This course has not been watched on any device yet." } }
        }
    }

    @Test
    fun attendedCoursesTabAfterTheSessionEndedAsksToSignInAgain(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            // The session ends on the server only after home has loaded, so the attended tab's
            // request is the first to meet it.
            endSessionOnServer()
            main.click(R.id.attended_courses_flow)
            on<AttendedCoursesFragment>(main)
            // The app answers with a sign-in-again dialog.
            await<Any> { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.window?.decorView?.all()?.firstOrNull { it is TextView && it.text.toString() == "Please sign in again." } }
            // The courses list never gets an adapter.
            assertEquals(null, main.view<RecyclerView>(ir.pririvik.learn.presentation.R.id.courses_recycler_view).adapter)
        }
    }
}
