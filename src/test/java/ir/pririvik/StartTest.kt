package ir.pririvik

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun signedInStartOpensHomeWithTheBottomNavigation() = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val nav = main.view<BottomNavigationView>(R.id.bottomNavigationView)
            assertEquals(R.id.home_flow, nav.selectedItemId)
        }
    }
}
