/*
 * Defines the services a host activity offers its fragments: toolbar and navbar control,
 * navigation, permission prompts that report back through callbacks, dialogs, update checks and a
 * shared audio player. Fragments read the player's state through flows.
 */
package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.framework.storage.StorageType
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

/** What AppFragment asks of its host activity. */
interface ActivityInterface {
    fun setToolbarTitle(titleString: String?)
    fun setNavbarVisibility(shouldShowNavbar: String)
    fun setActiveNavItem(activeScreen: String)
    fun forceRtl()
    fun handleStoragePermission(storage: StorageType?, callback: () -> Unit)
    fun navigateUp()
    fun checkForUpdate(byUser: Boolean)
    fun launchDialer(phoneNumber: String)
    fun handleOTGPermission(callback: (Boolean) -> Unit)
    fun showDialog(title: String? = null, message: String? = null)
    /**
     * All three targets default to null, so a caller names just the one it has.
     */
    fun navigate(directions: NavDirections? = null, flow: NavigationFlow? = null, deepLink: DeepLink? = null)
    fun pauseAudio()
    fun resumeAudio()
    fun stopAudio()
    fun seekAudioPlayerTo(it: Float)
    fun playAudio(filePath: String, contentId: UUID, lessonId: UUID, secret: String? = null)
    val audioPlayerViewModel: AudioPlayerState
    /**
     * Gives one playback-state flow for the content id asked about.
     */
    fun getAudioPlaybackState(contentId: UUID): MutableStateFlow<PlaybackState>
    val audioPlaybackProgress: MutableStateFlow<Float>
    val audioPlaybackProgressString: MutableStateFlow<String>
}
