package ir.pririvik

import ir.pririvik.presentation.splash.SplashEvent
import ir.pririvik.presentation.splash.SplashViewModel
import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.*

/** The app's start, with ConfigurationsUseCases joined over AppDataStore as DaggerAppComponent joins it. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val configurationsUseCases = ProvideConfigurationsUseCasesFactory.provideConfigurationsUseCases(
        ProvideConfigurationsRepositoryFactory.provideConfigurationsRepository(
            ProvideConfigurationsApiFactory.provideConfigurationsApi(OkHttpClient(), ProvideUserRepositoryFactory.provideUserRepository()),
            ProvideConfigurationsDataStoreFactory.provideConfigurationsDataStore(AppDataStore(RuntimeEnvironment.getApplication()))))

    private fun splashRoute(): String {
        val viewModel = SplashViewModel(configurationsUseCases)
        var route: String? = null
        viewModel.viewModelScope.launch { route = (viewModel.uiEvent.first() as UiEvent.Navigate).identifier }
        viewModel.onEvent(SplashEvent.AnimationEnded)
        while (route == null) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        return route!!
    }

    @Test
    fun splashOpensIntroOnFirstRunThenMain() {
        assertEquals("goToIntro", splashRoute())
        assertEquals("goToMain", splashRoute())
    }
}
