/*
 * Hosts the app's navigation shell. It inflates the layout, binds a NavController to the bottom
 * bar and starts the push and ad SDKs. It then drives the UI from the view model's event stream,
 * which UiEventCollector turns back into calls on this activity, such as the update and
 * intro-popup dialogs. A process-wide lifecycle observer and a companion flag decide when a fresh
 * intro-popup session starts. Audio requests are forwarded to the embedded player view.
 * onActivityResult completes storage-tree picks and file-operation prompts by invoking the static
 * callbacks held on AppActivity.
 */
package ir.pririvik.presentation.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.DocumentsContract
import android.util.TypedValue
import android.view.View
import android.webkit.WebChromeClient
import androidx.activity.viewModels
import androidx.annotation.MenuRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.adivery.sdk.Adivery
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import ir.pririvik.common.domain.model.CheckForUpdateModel
import ir.pririvik.common.domain.model.IntroPopupModel
import ir.pririvik.framework.ui.AppActivity
import ir.pririvik.navigation.NavControllerNavigator
import ir.pririvik.presentation.R
import ir.pririvik.presentation.databinding.MainActivityBinding
import ir.pririvik.presentation.introPopup.IntroPopupDialogFragment
import ir.pririvik.presentation.push.service.PushReceiverService
import ir.pririvik.presentation.update.UpdateDialogFragment
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.TapsellPlusInitListener
import ir.tapsell.plus.model.AdNetworkError
import ir.tapsell.plus.model.AdNetworks
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActivityActions
import unnamed.AndroidVersion
import unnamed.AudioPlayerState
import unnamed.DownloadSource
import unnamed.NavigationCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.PlaybackState
import unnamed.RequestCodes
import unnamed.applyBottomInsetPadding
import unnamed.applyEdgeToEdge
import unnamed.applyTopHorizontalInsetPadding
import unnamed.getInitialUri
import unnamed.getStorageDetails
import unnamed.getStoragePrefs
import unnamed.saveRootUri
import unnamed.showToast
import unnamed.updateStorageState

/**
 * Implements IntroPopupDialogFragment.Listener so the popup dialog can report link clicks and
 * impressions, which are forwarded unchanged to the view model as MainEvents.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), IntroPopupDialogFragment.Listener {

    /**
     * Activity-scoped view model; UiEventCollector also reads its identifier properties through
     * this public field to route generic and dialog events.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Registered on ProcessLifecycleOwner rather than on this activity, so onStop and onStart fire
     * only when the whole app goes to or returns from the background, not on activity switches or
     * rotation.
     */
    private val appVisibilityObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            appBackgroundedAtMillis = System.currentTimeMillis()
        }

        override fun onStart(owner: LifecycleOwner) {
            // A start with no recorded stop, such as the first one after registration, does
            // nothing, and clearing the timestamp makes each background period count once.
            // Example: stopped at 1,000,000 ms and started at 2,800,000 ms gives 1,800,000 ms,
            // exactly the threshold, so a new session begins.
            val backgroundedAt = appBackgroundedAtMillis ?: return
            appBackgroundedAtMillis = null
            val elapsed = System.currentTimeMillis() - backgroundedAt
            if (elapsed >= NEW_SESSION_AFTER_MS) {
                startNewIntroPopupSession()
            }
        }
    }

    /**
     * Wall-clock time of the last app backgrounding; null while in the foreground or before any
     * stop.
     */
    private var appBackgroundedAtMillis: Long? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The player view writes its own state into the same bundle that onCreate later passes to
        // restoreState, so playback UI survives recreation.
        binding.audioPlayerView.saveState(outState)
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
    ) {
        // Besides restoring the player, this persistable-state overload reapplies the forced
        // right-to-left layout.
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        binding.audioPlayerView.restoreState(savedInstanceState)
        forceRtl()
    }

    /**
     * Assigned at the start of onCreate; every other member and UiEventCollector read it, so
     * nothing may touch it before that.
     */
    lateinit var binding: MainActivityBinding

    /**
     * Taken from the NavHostFragment in onCreate; navigateUp and onNewIntent depend on it.
     */
    private lateinit var navController: NavController

    /**
     * Wraps the NavController so code working through NavigationCallbacks can navigate without
     * holding the controller.
     */
    override lateinit var navigator: NavigationCallbacks

    companion object {
        private const val NOTIFICATION_PREFS = "pririvik_notification_prefs"
        private const val KEY_ASKED_POST_NOTIFICATIONS = "asked_post_notifications"
        /**
         * Request code passed with the notification permission prompt.
         */
        private const val REQUEST_CODE_POST_NOTIFICATIONS = 1013
        /**
         * Static, so it survives activity recreation but is false again in a new process; onCreate
         * reads it to tell those two kinds of restore apart.
         */
        private var createdInThisProcess = false
        /**
         * Background time after which returning to the app restarts the intro-popup session: 30
         * minutes, i.e. 1,800,000 ms.
         */
        private val NEW_SESSION_AFTER_MS = TimeUnit.MINUTES.toMillis(30)

        private const val SHOW_TOOLBAR_ACTIONS = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Insets are applied right after the content view is set. The app bar gets top and side
        // padding and the nav bar gets bottom padding. increaseAppBarHeight later adds the
        // action-bar size to that top padding.
        binding.appBar.applyTopHorizontalInsetPadding()
        binding.bottomNavigationView.applyBottomInsetPadding()
        forceRtl()

        setSupportActionBar(binding.toolbar)
        // Any non-positive value yields a bar one action-bar size tall plus the top inset.
        increaseAppBarHeight(-56)

        setToolbarTitle(resources.getString(R.string.learnia_app_title))

        // A failure to start the push service is reported to Sentry with a message and does not
        // stop onCreate; the two ad SDK setups below follow the same pattern.
        try {
            startService(Intent(applicationContext, PushReceiverService::class.java))
        } catch (e: Exception) {
            Sentry.captureException(e) { scope ->
                scope.setExtra("message", "PushReceiverService couldn't start in MainActivity.")
            }
        }

        // The cast assumes fragment_container holds a NavHostFragment. The bottom bar is then
        // bound so that tapping an item navigates and the checked item follows the destination.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = navHostFragment.navController
        navigator = NavControllerNavigator(navController)
        binding.bottomNavigationView.setupWithNavController(navController)
        // The teachers tab starts hidden; UiEventCollector makes it visible on the
        // showTeachersList event.
        binding.bottomNavigationView.menu.findItem(R.id.teachers_flow).isVisible = false

        binding.audioPlayerView.restoreState(savedInstanceState)

        try {
            Adivery.configure(application, "ADIVERY_APP_ID")
        } catch (e: Exception) {
            Sentry.captureException(e) { scope ->
                scope.setExtra("message", "Adivery.configure failed in MainActivity.")
            }
        }

        try {
            // The listener only logs the outcome per ad network; initialization failures reported
            // here do not reach Sentry.
            TapsellPlus.initialize(this, "TAPSELL_APP_KEY", object : TapsellPlusInitListener {
                override fun onInitializeSuccess(adNetworks: AdNetworks) {
                    Timber.d("onInitializeSuccess %s", adNetworks.name)
                }

                override fun onInitializeFailed(adNetworks: AdNetworks, adNetworkError: AdNetworkError) {
                    Timber.e("onInitializeFailed %s", "ad network: " + adNetworks.name + ", error: " + adNetworkError.errorMessage)
                }
            }
            )
            TapsellPlus.setGDPRConsent(this, true)
        } catch (e: Exception) {
            Sentry.captureException(e) { scope ->
                scope.setExtra("message", "TapsellPlus.initialize failed in MainActivity.")
            }
        }

        // Launched in a standalone scope that is not tied to the activity, so the subscription to
        // the all topic is not cancelled when the activity is destroyed.
        CoroutineScope(SupervisorJob()).launch {
            FirebaseMessaging.getInstance().subscribeToTopic("all")
        }

        //track
        viewModel.trackEvent("AppDetail", "MainActivityOnCreate", "AppVersion:5.0.20")
        viewModel.trackDownload(DownloadSource.Activity(this))

        registerEvents()

        // restored after the process was recreated
        val restoredInNewProcess = savedInstanceState != null && !createdInThisProcess
        // The flag is set after being read, so later recreations in the same process, such as
        // rotation, see true and are not treated as a new process.
        createdInThisProcess = true

        // A fresh launch sends Initial. A restore after process death starts a new session, which
        // also dismisses any restored popup. An ordinary recreation such as rotation sends nothing
        // and keeps the existing session.
        if (savedInstanceState == null) {
            viewModel.onEvent(MainEvent.Initial)
        } else if (restoredInNewProcess) {
            startNewIntroPopupSession()
        }

        // Removed again in onDestroy, because the process lifecycle outlives this activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appVisibilityObserver)
        maybeRequestNotificationPermission()
    }

    /**
     * Only on API 33 and up, where POST_NOTIFICATIONS is a runtime permission, and only once while
     * the preference persists. The flag is written before the prompt, so a denied, dismissed or
     * failed request is not repeated from here.
     */
    private fun maybeRequestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val prefs = getSharedPreferences(NOTIFICATION_PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_ASKED_POST_NOTIFICATIONS, false)) return
        prefs.edit().putBoolean(KEY_ASKED_POST_NOTIFICATIONS, true).apply()
        try {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_POST_NOTIFICATIONS,
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to request POST_NOTIFICATIONS")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplied after each configuration change, as in onCreate and onRestoreInstanceState, so
        // a new configuration does not leave the layout direction changed.
        forceRtl()
    }

    private fun registerEvents() {
        // Collection lasts as long as lifecycleScope, which ends with the activity; each event is
        // handled by a UiEventCollector bound to this activity.
        lifecycleScope.launch {
            viewModel.uiEvent.collect(UiEventCollector(this@MainActivity))
        }
    }

    override fun navigateUp() {
        // Deferred until the activity is resumed, so an up request arriving while paused or
        // stopped runs on return rather than navigating in the background.
        lifecycleScope.launchWhenResumed {
            navController.navigateUp()
        }
    }

    /**
     * Only the sign of increaseValue matters: positive gives two action-bar sizes, otherwise one,
     * each plus the top padding. With a 56dp action bar at density 3 (168 px) and 72 px of top
     * padding, the height becomes 240 px, or 408 px for a positive value.
     */
    override fun increaseAppBarHeight(increaseValue: Int) {
        // Without a support action bar there is no toolbar layout to size, so the call does
        // nothing.
        val isInMainLayout = supportActionBar != null
        if (!isInMainLayout) {
            return
        }
        // Before the first layout the call re-posts itself to the view's queue and retries, so the
        // height is computed from the laid-out bar.
        if (!binding.appBar.isLaidOut) {
            binding.appBar.post { increaseAppBarHeight(increaseValue) }
            return
        }
        val increaseRatio = if (increaseValue > 0) 2 else 1
        var appBarHeight = binding.appBar.paddingTop + (getActionBarSizePx() * increaseRatio)
        binding.appBar
            .layoutParams
            .let {
                it.height = appBarHeight
                binding.appBar.layoutParams = it
            }
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts that dimension to pixels for the
     * current display density.
     */
    private fun getActionBarSizePx(): Int {
        val tv = TypedValue()
        theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        return TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    }

    override fun setToolbarTitle(title: String?) {
        // Clearing and then setting the selected state makes the view see a fresh selection change
        // every time a title is set, not only the first time.
        binding.toolbarTitle.isSelected = false
        binding.toolbarTitle.text = title
        binding.toolbarTitle.isSelected = true
    }

    override fun hideNavBar() {
        // Only a visible bar is hidden; an INVISIBLE bar is left as it is.
        if (binding.bottomNavigationView.visibility == View.VISIBLE) {
            binding.bottomNavigationView.visibility = View.GONE
        }
    }

    override fun showNavBar() {
        // Only a GONE bar is shown, so a bar set INVISIBLE elsewhere stays invisible.
        if (binding.bottomNavigationView.visibility == View.GONE) {
            binding.bottomNavigationView.visibility = View.VISIBLE
        }
    }

    override fun setNavbarVisibility(fragmentType: String) {
        // Matches on the fragment's name as a plain string: the listed screens hide the bar, and
        // every other name, including unknown or misspelled ones, shows it.
        when (fragmentType) {
            "PasswordLoginFragment",
            "StorageHelpFragment",
            "OtpLoginFragment",
            "PrivacyPolicyFragment",
            "SendOtpFragment",
            "BugReportFragment",
            "TeacherRegisterFragment",
            "SetNameFragment",
            "DecisionFragment",
            "SetPasswordFragment",
            "HelpFragment",

            -> hideNavBar()
            else -> showNavBar()
        }
    }

    override fun setActiveNavItem(fragmentType: String) {
        // The toolbar search and notification actions are hidden on every call. The four tab
        // screens check their item, and any other name clears the selection entirely.
        binding.toolbarSearch.visibility = View.GONE
        binding.toolbarNotifications.visibility = View.GONE
        when (fragmentType) {
            "HomeFragment" -> checkNavItem(R.id.home_flow)
            "MyPririvikFragment" -> checkNavItem(R.id.my_pririvik_flow)
            "TeachersFragment" -> checkNavItem(R.id.teachers_flow)
            "AttendedCoursesFragment" -> checkNavItem(R.id.attended_courses_flow)

            else -> unselectAllNavItems()
        }
    }

    private fun checkNavItem(@MenuRes id: Int) {
        // Checkable is restored first because unselectAllNavItems turns it off for the whole
        // group, and a non-checkable item cannot be shown as checked.
        binding.bottomNavigationView.menu.findItem(id).isCheckable = true
        binding.bottomNavigationView.menu.findItem(id).isChecked = true
    }

    private fun unselectAllNavItems() {
        // Group 0 holds items declared without a group id; making them non-checkable removes any
        // visible selection.
        binding.bottomNavigationView.menu.setGroupCheckable(0, false, true)
    }

    fun showUpdateDialogFragment(checkForUpdateModel: CheckForUpdateModel) {
        // downloadUrl must be non-null here, or the !! throws. The fragment is kept in a field so
        // that checkForUpdate can skip while it is showing.
        updateDialogFragment = UpdateDialogFragment(checkForUpdateModel.updateRequired, checkForUpdateModel.latestWorkingVersion, checkForUpdateModel.downloadUrl!!)
        updateDialogFragment!!.show(supportFragmentManager, UpdateDialogFragment::class.java.simpleName)
    }

    private var updateDialogFragment : UpdateDialogFragment? = null

    /**
     * A required update makes the sheet non-cancelable, with a button that exits the app; an
     * optional one gets a dismissing OK. In both cases two list rows open the store page or the
     * website.
     */
    fun showPlayStoreUpdateDialog(checkForUpdateModel: CheckForUpdateModel) {
        val playStoreButtonText = getString(R.string.get_update_from_play_store)
        val websiteButtonText = getString(R.string.get_update_from_website)
        val items = arrayOf(playStoreButtonText, websiteButtonText)

        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).applyEdgeToEdge()

        if (checkForUpdateModel.updateRequired) {
            dialog.message(
                text = getString(
                    R.string.versionNotSupportedMessage,
                    checkForUpdateModel.latestWorkingVersion,
                    "5.0.20",
                ),
            )
            dialog.positiveButton(R.string.exit_app) {
                ActivityActions.exitApp(this)
            }
            dialog.cancelable(false)
        } else {
            dialog.message(
                text = getString(
                    R.string.newUpdateAvailableMessage,
                    checkForUpdateModel.latestWorkingVersion,
                    "5.0.20",
                ),
            )
            dialog.positiveButton(R.string.ok) {
                dialog.dismiss()
            }
        }

        // With waitForPositiveButton false, a row tap acts immediately. Rows are told apart by
        // comparing the tapped text with the two button strings.
        dialog.listItems(
            items = items.toList(),
            waitForPositiveButton = false,
        ) { _, _, item ->
            if (item == playStoreButtonText) {
                ActivityActions.openUrl(this, getString(R.string.play_store_app_page_address))
            }
            if (item == websiteButtonText) {
                // A null or blank downloadUrl falls back to the website landing address; otherwise
                // the model's own URL is opened.
                if (checkForUpdateModel.downloadUrl.isNullOrBlank())
                    ActivityActions.openUrl(this, getString(R.string.website_app_landing_address))
                else
                    ActivityActions.openUrl(this, checkForUpdateModel.downloadUrl!!)
            }
        }

        dialog.show()
    }

    fun showIntroPopups(popups: List<IntroPopupModel>) {
        // Skipped once state has been saved, because showing a fragment then throws. Also skipped
        // when a fragment with this tag already exists, so a repeated event never stacks a second
        // popup.
        if (supportFragmentManager.isStateSaved ||
            supportFragmentManager.findFragmentByTag("IntroPopupDialog") != null
        ) {
            return
        }
        IntroPopupDialogFragment.newInstance(popups)
            .show(supportFragmentManager, "IntroPopupDialog")
    }

    override fun onIntroPopupLinkClick(popup: IntroPopupModel) {
        viewModel.onEvent(MainEvent.OnIntroPopupLinkClick(popup))
    }

    override fun onIntroPopupShown(popup: IntroPopupModel) {
        viewModel.onEvent(MainEvent.OnIntroPopupShown(popup))
    }

    private fun startNewIntroPopupSession() {
        (supportFragmentManager.findFragmentByTag("IntroPopupDialog") as? IntroPopupDialogFragment)?.dismissAllowingStateLoss()
        viewModel.onEvent(MainEvent.Initial)
    }

    override fun checkForUpdate(byUser: Boolean) {
        // No new check is requested while the update fragment reports itself showing, so a second
        // update dialog is not stacked on the first.
        if (updateDialogFragment?.isShowing() == true) return
        viewModel.onEvent(MainEvent.OnCheckForUpdate(byUser))
    }

    fun showCheckForUpdateFailedDialog() {
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).applyEdgeToEdge()
        dialog.message(R.string.check_for_update_failed)
        dialog.positiveButton(R.string.ok) {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showAlreadyOnLatestVersionDialog() {
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).applyEdgeToEdge()
        dialog.message(R.string.already_on_latest_version)
        dialog.positiveButton(R.string.ok) {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * These flows belong to the player view and are exposed as they are, so callers observe and
     * can write the same instances the view uses.
     */
    override val audioPlaybackProgress: MutableStateFlow<Float>
        get() = binding.audioPlayerView.observableAudioPlaybackProgress

    override val audioPlaybackProgressString: MutableStateFlow<String>
        get() = binding.audioPlayerView.observablePlaybackPosition

    override fun getAudioPlaybackState(id: UUID): MutableStateFlow<PlaybackState> {
        return binding.audioPlayerView.getPlaybackState(id)
    }

    override val audioPlayerViewModel: AudioPlayerState
        get() = binding.audioPlayerView.viewModel

    override fun playAudio(filePath: String, contentId: UUID, lessonId: UUID, assetPackName: String?) {
        // assetPackName is not used; the view receives lessonId before contentId.
        binding.audioPlayerView.play(filePath, lessonId, contentId)
    }

    override fun stopAudio() {
        binding.audioPlayerView.stop()
    }

    override fun pauseAudio() {
        binding.audioPlayerView.pausePlayback()
    }

    override fun resumeAudio() {
        binding.audioPlayerView.resumePlayback()
    }

    override fun seekAudioPlayerTo(position: Float) {
        // position is a percentage of the track. With a 200,000 ms duration and position 25:
        // 200,000 × 25 = 5,000,000, divided by 100 gives a seek to 50,000 ms. The player must
        // already exist, or the !! throws.
        val pos =
            ((binding.audioPlayerView.player!!.duration * position).toLong() / 100).toLong()
        binding.audioPlayerView.player!!.seekTo(pos)
    }

    override fun onStop() {
        super.onStop()
        @Suppress("SENSELESS_COMPARISON")
        if (binding.audioPlayerView.player != null && !isChangingConfigurations) {
            binding.audioPlayerView.pausePlayback()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents without data are ignored, as are those arriving before any destination exists or
        // those the current destination already matches. Otherwise the URI is sent as a deep-link
        // request, together with any action and MIME type. A link no graph destination matches is
        // logged instead of crashing.
        if (intent == null || intent.data == null) return
        val currentDestination = navController.currentDestination ?: return
        if (currentDestination.hasDeepLink(intent.data!!)) {
            return
        }
        try {
            val request = NavDeepLinkRequest.Builder
                .fromUri(intent.data!!)
            val action = intent.action
            if (action != null) {
                request.setAction(action)
            }
            val intentType = intent.type
            if (intentType != null) {
                request.setMimeType(intentType)
            }
            navController.navigate(request.build())
        } catch (e: Exception) {
            Timber.e(e, "Failed to navigate to deep link intent: " + intent.data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appVisibilityObserver)
        @Suppress("SENSELESS_COMPARISON")
        binding.audioPlayerView.player?.release()
    }

    fun sendStorageLogs() {
        // The storage details string is sent as the label of a Log/StorageDetails tracking event.
        val error = getStorageDetails(this)
        viewModel.trackEvent("Log", "StorageDetails", error)
    }

    override fun showDialog(title: String?, message: String?) {
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).applyEdgeToEdge()
        // Title and message are optional; a null one is simply left off the sheet.
        title?.let { dialog.title(text = it) }
        message?.let { dialog.message(text = it) }
        dialog.positiveButton(R.string.ok) {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Purely informative and cancelable; the user can continue using the app.
     */
    private fun showVpnIsConnectedDialog() {
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).applyEdgeToEdge()
        dialog.title(R.string.vpn_is_connected_title)
        dialog.message(R.string.vpn_is_connected_message)
        dialog.positiveButton(R.string.ok) {
            dialog.dismiss()
        }
        dialog.cancelable(true)
        dialog.show()
    }

    /**
     * Non-cancelable: OK opens the home screen and finishes this activity, so the user cannot
     * continue past it.
     */
    private fun showRootedDialog() {
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).applyEdgeToEdge()
        dialog.title(R.string.device_is_rooted_title)
        dialog.message(R.string.device_is_rooted_message)
        dialog.positiveButton(R.string.ok) {
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(homeIntent)
            finish()
        }
        dialog.cancelable(false)
        dialog.icon(R.drawable.ic_round_info_24)
        dialog.show()
    }

    private fun showDeviceIsEmulatorDialog() {
        // Same behaviour as the rooted dialog: non-cancelable, and OK sends the user home and
        // finishes the activity.
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).applyEdgeToEdge()
        dialog.title(R.string.device_is_emulator_title)
        dialog.message(R.string.device_is_emulator_message)
        dialog.positiveButton(R.string.ok) {
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(homeIntent)
            finish()
        }
        dialog.cancelable(false)
        dialog.icon(R.drawable.ic_round_info_24)
        dialog.show()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on every resume, so each check can show its dialog again on every return, and
        // several dialogs can appear together. Idle is sent after the checks in all cases.
        if (AndroidVersion.isDeviceRooted(this)) {
            showRootedDialog()
        }
        if (AndroidVersion.isEmulator(this)) {
            showDeviceIsEmulatorDialog()
        }
        if (AndroidVersion.isVpnConnected(this)) {
            showVpnIsConnectedDialog()
        }
        viewModel.onEvent(MainEvent.Idle)
    }

    /**
     * Handles results from the three storage-tree pickers, the delete, update and
     * recoverable-security prompts, and the WebView file choosers. A good pick takes a persistable
     * grant and reports true through AppActivity.funAfterSAFPermission. A wrong folder shows a
     * toast and reopens the picker, leaving the callback pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultIntent)
        var secondaryStoragePart: String
        try {
            // Extracts a volume id. For "/storage/ABCD-1234/x", characters 9 through 17 give
            // "ABCD-1234". A path shorter than 18 characters throws here, and the id becomes
            // empty, which turns off the volume check below.
            secondaryStoragePart = checkedDocumentPath.substring(9, 18)
        } catch (e: Exception) {
            secondaryStoragePart = ""
        }
        // Four letters or digits, a dash and four more, the same shape as the "ABCD-1234" example.
        val pattern: Pattern = Pattern.compile("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
        if (requestCode == 1000) { //android root selected
            if (resultCode == Activity.RESULT_OK && resultIntent != null && resultIntent.data != null) {
                if (isProperAndroidRoot(checkedDocumentPath, resultIntent.data!!)) {
                    // A tree already stored as the SD card or USB root is refused as the app-root
                    // pick.
                    if (resultIntent.dataString == getStoragePrefs(this).getSdCardTreeUri() ||
                        resultIntent.dataString == getStoragePrefs(this).getUsbTreeUri()
                    ) {
                        showToast(R.string.wrong_root_selected_message)
                        return
                    }
                    val treeUri = resultIntent.data
                    saveRootUri(
                        this,
                        checkedDocumentPath,
                        treeUri.toString(),
                    )
                    // A persistable grant keeps read and write access to the tree after the app
                    // restarts.
                    val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    val context: Context = applicationContext
                    context.contentResolver.takePersistableUriPermission(treeUri!!, takeFlags)
                    // The callback is invoked once with true and then cleared, so a later result
                    // cannot fire it again.
                    if (AppActivity.funAfterSAFPermission != null) {
                        AppActivity.funAfterSAFPermission!!.invoke(true)
                    }
                    AppActivity.funAfterSAFPermission = null
                } else {
                    showToast(R.string.wrong_root_selected_message)
                    val i = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    // EXTRA_INITIAL_URI is only set on Oreo and above, which opens the reopened
                    // picker near the expected folder.
                    if (AndroidVersion.isAtLeastOreo()) i.putExtra(
                        DocumentsContract.EXTRA_INITIAL_URI,
                        getInitialUri(this, checkedDocumentPath),
                    )
                    startActivityForResult(i, requestCode)
                }
            } else {
                // Cancellation or empty data reports false; the callback is not cleared in this
                // path.
                if (AppActivity.funAfterSAFPermission != null) {
                    AppActivity.funAfterSAFPermission!!.invoke(false)
                }
            }
        } else if (requestCode == 1002) { // SD card root selected
            if (resultCode == Activity.RESULT_OK && resultIntent != null && resultIntent.data != null) {
                // If the checked path yields a volume id, a picked tree whose URI lacks that id is
                // rejected; without an id only the SD folder check applies.
                var isOnlySD = true
                if (secondaryStoragePart.isNotEmpty() && pattern.matcher(secondaryStoragePart)
                        .matches()
                ) {
                    if (pattern.matcher(secondaryStoragePart).matches() &&
                        !resultIntent.dataString!!.contains(secondaryStoragePart)
                    ) {
                        isOnlySD = false
                    }
                }
                if (isProperSDRootFolder(resultIntent.data!!) && isOnlySD) {
                    // Picking the already stored SD tree again shows a toast and returns without
                    // invoking the callback.
                    if (resultIntent.dataString == getStoragePrefs(this).getSdCardTreeUri()) {
                        showToast(R.string.sd_card_usb_same_message)
                        return
                    }
                    saveTreeUri(resultIntent)
                    if (AppActivity.funAfterSAFPermission != null) {
                        AppActivity.funAfterSAFPermission!!.invoke(true)
                    }
                    AppActivity.funAfterSAFPermission = null
                } else {
                    showToast(R.string.wrong_root_selected_message)
                    startActivityForResult(
                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                        requestCode,
                    )
                }
            } else {
                if (AppActivity.funAfterSAFPermission != null) {
                    AppActivity.funAfterSAFPermission!!.invoke(false)
                }
            }
        } else if (requestCode == 1001) { // USB root selected
            if (resultCode == Activity.RESULT_OK && resultIntent != null && resultIntent.data != null) {
                // Same volume-id rule as the SD branch, applied to the USB pick.
                var isOnlyUSB = true
                if (secondaryStoragePart.isNotEmpty() && pattern.matcher(secondaryStoragePart)
                        .matches()
                ) {
                    if (pattern.matcher(secondaryStoragePart).matches() &&
                        !resultIntent.dataString!!.contains(secondaryStoragePart)
                    ) {
                        isOnlyUSB = false
                    }
                }
                if (isProperOTGRootFolder(resultIntent.data!!) && isOnlyUSB) {
                    // Unlike the SD branch, picking the stored USB tree again reports false before
                    // returning.
                    if (resultIntent.dataString == getStoragePrefs(this).getUsbTreeUri()) {
                        if (AppActivity.funAfterSAFPermission != null) {
                            AppActivity.funAfterSAFPermission!!.invoke(false)
                        }
                        showToast(R.string.sd_card_usb_same_message)
                        return
                    }
                    getStoragePrefs(this).setUsbTreeUri(resultIntent.dataString!!)
                    // The path is the text after the first "%3A", then after the first '/' if
                    // there is one, with slashes trimmed: "x%3Aa/b/" becomes "a/b/", then "b/",
                    // then "b".
                    getStoragePrefs(this).setUsbPath(
                        getStoragePrefs(this)
                            .getUsbTreeUri()
                            .substringAfter("%3A")
                            .substringAfter('/')
                            .trim('/'),
                    )
                    // Called after both USB preferences are written, so the recomputed storage
                    // state sees the new tree and path.
                    updateStorageState(this)
                    val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    val context: Context = applicationContext
                    context.contentResolver.takePersistableUriPermission(resultIntent.data!!, takeFlags)
                    if (AppActivity.funAfterSAFPermission != null) {
                        AppActivity.funAfterSAFPermission!!.invoke(true)
                    }
                    AppActivity.funAfterSAFPermission = null
                } else {
                    showToast(R.string.wrong_usb_root_selected_message)
                    launchOtgTreePicker()
                }
            } else {
                // A cancelled or empty USB pick shows a failure toast and reports false, leaving
                // the callback set.
                showToast(R.string.otg_saf_access_failed)
                if (AppActivity.funAfterSAFPermission != null) {
                    AppActivity.funAfterSAFPermission!!.invoke(false)
                }
            }
        } else if (requestCode == RequestCodes.delete30File()) {
            // Reports whether the user approved. This callback stays set after use, as does the
            // update one below, while the recoverable-security one is cleared.
            if (AppActivity.funAfterDelete30File != null) {
                AppActivity.funAfterDelete30File!!.invoke(resultCode == Activity.RESULT_OK)
            }
        } else if (requestCode == RequestCodes.recoverableSecurity()) {
            if (AppActivity.funRecoverableSecurity != null) {
                AppActivity.funRecoverableSecurity!!.invoke(resultCode == Activity.RESULT_OK)
            }
            AppActivity.funRecoverableSecurity = null
        } else if (requestCode == RequestCodes.update30File()) {
            if (AppActivity.funAfterUpdate30File != null) {
                AppActivity.funAfterUpdate30File!!.invoke(resultCode == Activity.RESULT_OK)
            }
        }

        // get the uri back after Multi FilePicker dialog/activity back
        if (requestCode == RequestCodes.webViewMultiple()) {
            // This chain is separate from the one above, so every result code is checked against
            // it. The pending callback gets the parsed URIs, or null on cancel, and is cleared so
            // it fires at most once.
            if (webViewUploadMessages != null) {
                val results =
                    WebChromeClient.FileChooserParams.parseResult(resultCode, resultIntent)
                webViewUploadMessages?.onReceiveValue(results)
                webViewUploadMessages = null
            }
        } else if (requestCode == RequestCodes.webViewSingle()) {
            if (webViewUploadMessage != null) {
                // Null is still delivered on cancel or failure so the WebView's pending chooser
                // completes.
                var results: Uri? = null
                if (resultIntent != null && resultCode == Activity.RESULT_OK) {
                    results = resultIntent.data
                }
                webViewUploadMessage?.onReceiveValue(results)
                webViewUploadMessage = null
            }
        }
    }
}
