/*
 * Serves as the base activity that handles storage access, navigation and MediaStore consent flows
 * for its subclasses, which supply the toolbar, navbar and audio-player members. Storage requests
 * go through handleStoragePermission, which stores the caller's action and storage type and runs
 * templateActionOnStoragePermission. That lambda either runs the action at once or routes it
 * through an Android-folder SAF dialog, an SD card SAF dialog or an OTG tree picker. Each dialog
 * launches a document-tree picker and parks the caller's callback in a companion field, so the
 * callback outlives this instance until the result comes back; onDestroy clears those fields.
 * Navigation calls wait until the activity is resumed, and their failures are logged rather than
 * thrown.
 */
package ir.pririvik.framework.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import io.sentry.android.core.SentryLogcatAdapter

import ir.pririvik.framework.storage.StorageType

import java.util.UUID

import unnamed.ActivityInterface
import unnamed.AndroidVersion
import unnamed.AudioPlayerState
import unnamed.getPermissionName
import unnamed.hasPermission
import unnamed.startActivitySafely
import unnamed.DeepLink
import unnamed.DialogHelper
import unnamed.DialogSetup
import unnamed.MessageUtils
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.NavigationCallbacks
import unnamed.NavigationFlow
import unnamed.NavigationHost
import unnamed.PlaybackState
import unnamed.RequestCodes
import unnamed.RtlHelper
import unnamed.StorageExtensions

/**
 * Abstract base for the app's activities, implementing the interface and navigation host so
 * subclasses only add screen-specific UI and audio playback.
 */
@Suppress("unused")
abstract class AppActivity: AppCompatActivity(), ActivityInterface, NavigationHost {
    /**
     * One slot shared by the runtime-permission result and the all-files-access result; whichever
     * result arrives invokes it, so each new request replaces the previous callback.
     */
    var actionOnPermission: ((granted: Boolean) -> Unit)? = null
    /**
     * Set to true while a runtime permission request is pending and reset to false by both result
     * paths.
     */
    private var isAskingPermissions = false
    /**
     * Action waiting for storage access; it is invoked only after the branch chosen in
     * templateActionOnStoragePermission grants or confirms access.
     */
    private var actualActionOnStoragePermission: (() -> Unit)? = null
    /**
     * Storage target of the pending action; it is written to the saved-instance bundle so it
     * survives recreation, while the action lambda itself does not.
     */
    private var actualActionOnStoragePermissionStorageType: StorageType? = null
    /**
     * Launcher registered in onCreate; its result handler re-checks all-files access itself
     * instead of reading the returned result code.
     */
    private var openAllFilesAccessActivityForResult: ActivityResultLauncher<Intent>? = null

    abstract var navigator: NavigationCallbacks

    /**
     * True only on Android R or newer when the app holds external storage manager rights; older
     * versions always give false.
     */
    private fun checkAllFilesAccess(): Boolean {
        return AndroidVersion.isAtLeastR() && Environment.isExternalStorageManager()
    }

    /**
     * Tracks whether FLAG_SECURE is cleared; the two methods below keep this flag and the window
     * flag in step.
     */
    var screenRecordAllowed = false

    /**
     * Clearing FLAG_SECURE lets screenshots and screen recordings capture this window again.
     */
    fun allowScreenRecord() {
        screenRecordAllowed = true
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * FLAG_SECURE blocks screenshots and recording of this window and hides its content from
     * non-secure displays.
     */
    fun preventScreenRecord() {
        screenRecordAllowed = false
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun forceRtl() = RtlHelper.forceRtl(this)

    /**
     * WebView ValueCallback slots, one taking a single Uri and one taking an array of Uris.
     */
    var webViewUploadMessage: ValueCallback<Uri>? = null
    var webViewUploadMessages: ValueCallback<Array<Uri>>? = null

    /**
     * Toolbar, navbar, update-check and audio-player members are left abstract; this class only
     * declares them and never calls them itself.
     */
    abstract override fun setToolbarTitle(titleString: String?)
    abstract fun increaseAppBarHeight(increaseBy: Int)
    abstract override fun setNavbarVisibility(shouldShowNavbar: String)
    abstract override fun setActiveNavItem(activeScreen: String)
    abstract fun hideNavBar()
    abstract fun showNavBar()
    abstract override fun checkForUpdate(isFromSettingsActivity: Boolean)
    abstract override fun pauseAudio()
    abstract override fun resumeAudio()
    abstract override fun seekAudioPlayerTo(it: Float)
    abstract override fun stopAudio()
    abstract override fun navigateUp()
    abstract override fun playAudio(
        filePath: String,
        contentId: UUID,
        lessonId: UUID,
        secret: String?
    )

    abstract override val audioPlayerViewModel: AudioPlayerState

    abstract override fun getAudioPlaybackState(contentId: UUID): MutableStateFlow<PlaybackState>

    abstract override val audioPlaybackProgress: MutableStateFlow<Float>

    abstract override val audioPlaybackProgressString: MutableStateFlow<String>


    /**
     * launchWhenResumed suspends the block until the lifecycle is at least RESUMED, so a
     * navigation requested while paused runs after the next resume. Exceptions from the navigator
     * are logged and dropped.
     */
    open fun navigateToDirection(direction: NavDirections) {
        lifecycleScope.launchWhenResumed {
            try {
                navigator.navigate(direction)
            } catch (e: Exception) {
                SentryLogcatAdapter.e("AppActivity", "navigateToDirection failed: $direction", e)
            }
        }
    }

    /**
     * Same deferred, logged pattern as navigateToDirection, but passes a flow to the navigator's
     * effect handler.
     */
    open fun navigateToFlow(flow: NavigationFlow) {
        lifecycleScope.launchWhenResumed {
            try {
                navigator.handleEffect(flow)
            } catch (e: Exception) {
                SentryLogcatAdapter.e("AppActivity", "navigateToFlow failed: $flow", e)
            }
        }
    }

    /**
     * The deep link's link() text is included in the log message so a failed deep link can be
     * identified.
     */
    open fun navigateToDeepLink(deepLink: DeepLink) {
        lifecycleScope.launchWhenResumed {
            try {
                navigator.handleState(deepLink)
            } catch (e: Exception) {
                SentryLogcatAdapter.e("AppActivity", "navigateToDeepLink failed: ${deepLink.link()}", e)
            }
        }
    }

    /**
     * Only the first non-null argument is used, in the order directions, flow, deep link. For
     * example, passing both directions and a deep link navigates only by directions, and passing
     * three nulls does nothing.
     */
    override fun navigate(
        directions: NavDirections?,
        flow: NavigationFlow?,
        deepLink: DeepLink?
    ) {
        when {
            directions != null -> navigateToDirection(directions)
            flow != null -> navigateToFlow(flow)
            deepLink != null -> navigateToDeepLink(deepLink)
        }
    }

    /**
     * Path the last document-tree picker was opened for; it is set only after
     * startActivityForResult succeeds and stays empty until then.
     */
    var checkedDocumentPath = ""

    /**
     * The internal storage path is resolved and stored in the base config before the SD and OTG
     * paths are refreshed, because checkOTGPath compares candidate directories against the
     * internal and SD paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StorageExtensions.getBaseConfig(this).internalStoragePath =
            StorageExtensions.resolveInternalStoragePath(this)

        StorageExtensions.refreshSdCardPath(this)
        checkOTGPath()
        // registerForActivityResult must run before the activity is started, so the launcher is
        // created here rather than when it is needed.
        openAllFilesAccessActivityForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                isAskingPermissions = false
                if (checkAllFilesAccess()) {
                    // Reached only when checkAllFilesAccess is true, so the callback receives true
                    // on this path; a denial shows a toast and leaves the callback uninvoked.
                    actionOnPermission?.invoke(Environment.isExternalStorageManager())
                } else {
                    Toast.makeText(this, R.string.all_files_access_not_granted, Toast.LENGTH_SHORT)
                        .show()
                }
            }
    }

    /**
     * The companion callbacks are static and capture this activity, so they are cleared here to
     * keep a destroyed instance from being held or called.
     */
    override fun onDestroy() {
        super.onDestroy()
        funAfterSAFPermission = null
        funRecoverableSecurity = null
        funAfterDelete30File = null
        funAfterUpdate30File = null
        actionOnPermission = null
    }

    /**
     * 0 is written when no storage type is pending; onRestoreInstanceState reads 0 back as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            "storageToAccess",
            actualActionOnStoragePermissionStorageType?.value ?: 0
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt returns 0 when the key is missing, so a bundle without the key also restores to
        // null.
        val value = savedInstanceState.getInt("storageToAccess")
        actualActionOnStoragePermissionStorageType =
            if (value == 0) null else StorageType.fromValue(value)
    }

    /**
     * Only the first grant result is read, matching handlePermission, which requests one
     * permission at a time. An empty grantResults array, as when the request is interrupted,
     * leaves the callback uninvoked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isAskingPermissions = false

        if (requestCode == RequestCodes.permissionRequest() && grantResults.isNotEmpty()) {
            actionOnPermission?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * No runtime permission is requested here: the template is called with true directly. Clearing
     * actionOnPermission first keeps a stale callback from an earlier request from firing on a
     * later result.
     */
    @SuppressLint("InlinedApi")
    override fun handleStoragePermission(
        storage: StorageType?,
        callback: () -> Unit
    ) {
        actualActionOnStoragePermission = callback
        actualActionOnStoragePermissionStorageType = storage
        actionOnPermission = null
        templateActionOnStoragePermission(true)
    }


    /**
     * Chooses how to reach the stored action. With no storage type the action runs at once. SD
     * card targets may need the Android-folder SAF dialog or the SD SAF dialog, OTG targets go
     * through handleOTGPermission, and any other type runs at once. The success flags passed to
     * the inner callbacks are ignored.
     */
    private var templateActionOnStoragePermission = { granted: Boolean ->
        if (granted) {
            checkOTGPath()
            if (actualActionOnStoragePermissionStorageType == null)
                actualActionOnStoragePermission?.invoke()
            else {
                // Only reached with a non-null type; for example a path of "/storage/1234-5678"
                // becomes "/storage/1234-5678/Pririvik".
                val destinationPath = actualActionOnStoragePermissionStorageType?.let {
                    StorageType.getMountPath(it, this@AppActivity)
                } + "/" + "Pririvik"

                if (actualActionOnStoragePermissionStorageType == StorageType.SDCARD) {

                    // On R or newer this is always true; below R it holds only when the
                    // destination lies under the internal storage path, compared ignoring case.
                    val isProperAndroid =
                        AndroidVersion.isAtLeastR() || destinationPath.startsWith(
                            StorageExtensions.getInternalStoragePath(
                                this
                            ), true
                        )

                    // Restricted Android-folder paths are checked first, so an SD path that is
                    // both restricted and needs SD SAF access gets only the Android-folder dialog.
                    if (isProperAndroid && StorageExtensions.isRestrictedAndroidPath(
                            this,
                            destinationPath
                        )
                    ) {

                        handleAndroidSAFDialog(
                            destinationPath
                        ) {
                            actualActionOnStoragePermission?.invoke()
                        }

                    } else if (StorageExtensions.needsSdCardSafAccess(this, destinationPath) || (AndroidVersion.isAtLeastR()
                                    && StorageExtensions.isPathOnOtg(
                                this,
                                destinationPath
                            ))
                    ) {
                        handleSAFDialog(
                            destinationPath
                        ) {
                            actualActionOnStoragePermission?.invoke()
                        }
                    } else {
                        actualActionOnStoragePermission?.invoke()
                    }
                } else if (actualActionOnStoragePermissionStorageType == StorageType.OTG) {
                    handleOTGPermission {
                        actualActionOnStoragePermission?.invoke()
                    }
                } else {
                    actualActionOnStoragePermission?.invoke()
                }
            }
        } else {
            // Unreachable from handleStoragePermission, which always passes true; it runs only if
            // the lambda is invoked with false.
            MessageUtils.toast(
                this,
                R.string.storage_permissions_needed_message,
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Runs off the main thread and records the first storage directory that, once trailing slashes
     * are trimmed, matches neither the internal nor the SD card path. For example
     * "/storage/ABCD-1234/" is stored as "/storage/ABCD-1234". If no directory qualifies,
     * wasOtgHandled stays false and the search repeats on the next call.
     */
    private fun checkOTGPath() {
        AndroidVersion.runInBackground {
            if (!StorageExtensions.getBaseConfig(this)
                    .wasOtgHandled && hasPermission(2) && StorageExtensions.hasOtgConnected(this) && StorageExtensions.getBaseConfig(
                    this
                ).otgPath.isEmpty()
            ) {
                val paths = StorageExtensions.getStorageDirectories(this)
                for (path in paths) {
                    if (path.trimEnd('/') != StorageExtensions.getInternalStoragePath(this) &&
                        path.trimEnd('/') != StorageExtensions.getSdCardPath(this)
                    ) {
                        StorageExtensions.getBaseConfig(this).wasOtgHandled = true
                        StorageExtensions.getBaseConfig(this).otgPath = path.trimEnd('/')
                        break
                    }
                }
            }
        }
    }

    /**
     * The OTG path is refreshed first. A saved OTG tree URI means access already exists and the
     * callback runs at once with true; otherwise the callback is parked in funAfterSAFPermission
     * while the picker dialog is shown.
     */
    override fun handleOTGPermission(callback: (success: Boolean) -> Unit) {
        StorageExtensions.refreshOtgPath(this)
        if (StorageExtensions.getBaseConfig(this).otgTreeUri.isNotEmpty()) {
            callback(true)
        } else {
            funAfterSAFPermission = callback
            showOtgAccessDialog()
        }
    }

    /**
     * onAccepted runs only when the picker activity actually started, so callers never record a
     * path for a picker that failed to open.
     */
    private fun showOtgAccessDialog(onAccepted: () -> Unit = {}) {
        val hasUsbManagerDrives =
            AndroidVersion.isAtLeastO() && StorageExtensions.getOtgStorageVolume(this) != null

        val dialog = DialogSetup.prepare(MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)))
        dialog.title(R.string.confirm_storage_access_dialog_title)
        DialogHelper.customView(dialog, R.layout.dialog_storage_write_permission_otg)

        // When a USB volume is found on O or newer, the dialog switches to the USB drive message
        // and hides the illustration image.
        if (hasUsbManagerDrives) {
            DialogHelper.getCustomView(dialog)
                .findViewById<TextView>(R.id.storage_write_permissions_dialog_otg_text)
                .setText(R.string.confirm_usb_drive_access_dialog_message)
            DialogHelper.getCustomView(dialog)
                .findViewById<View>(R.id.storage_write_permissions_dialog_otg_image)
                .visibility = View.GONE
        }

        dialog.positiveButton(R.string.ok) {
            if (launchOtgTreePicker()) {
                onAccepted()
            }
        }
        dialog.show()
    }

    /**
     * Below R it shows the OTG dialog for an OTG path whose stored tree URI is missing or no
     * longer proper, and returns true. On R or newer it always returns false.
     */
    fun isShowingOTGDialog(path: String): Boolean {
        if (!AndroidVersion.isAtLeastR()) {
            if (StorageExtensions.isPathOnOtg(
                    this,
                    path
                ) && (StorageExtensions.getBaseConfig(this)
                    .otgTreeUri.isEmpty() || !StorageExtensions.hasProperStoredTreeUri(this, true))
            ) {
                showOTGPermissionDialog(path)
                return true
            }
        }

        return false
    }

    /**
     * Applies only below R, to an SD card path when the SD card is not the default storage and the
     * stored SD tree URI is missing or not proper. The true result is returned at once, while the
     * dialog is posted to the UI thread and skipped if the activity is finishing or destroyed.
     */
    fun isShowingSAFDialog(path: String): Boolean {
        return if (AndroidVersion.isAtLeastR()) {
            false
        } else {
            return if (StorageExtensions.isPathOnSd(
                    this,
                    path
                ) && !StorageExtensions.isSdCardSetAsDefaultStorage(this) && (StorageExtensions.getBaseConfig(this)
                    .sdTreeUri.isEmpty() || !StorageExtensions.hasProperStoredTreeUri(this, false))
            ) {
                runOnUiThread {
                    if (!isDestroyed && !isFinishing) {
                        val dialog = DialogSetup.prepare(
                            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
                        )
                        dialog.title(R.string.confirm_storage_access_dialog_title)
                        DialogHelper.customView(dialog, R.layout.dialog_storage_write_permission)

                        dialog.positiveButton(R.string.ok) {
                            val intent =
                                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            // SHOW_ADVANCED asks the document picker to list all storage devices,
                            // so the SD card can be chosen.
                            intent.putExtra(
                                "android.content.extra.SHOW_ADVANCED",
                                true
                            )
                            try {
                                startActivityForResult(intent, 1002)
                                checkedDocumentPath = path
                            } catch (e: Exception) {
                                intent.type = "*/*"
                                try {
                                    startActivityForResult(intent, 1002)
                                    checkedDocumentPath = path
                                } catch (e: Exception) {
                                    MessageUtils.toast(
                                        this@AppActivity,
                                        R.string.an_error_occurred
                                    )
                                }
                            }
                        }
                        dialog.show()
                    }
                }
                true
            } else false
        }
    }

    /**
     * Checks the tree document id, which has the form volume:path. For example
     * "primary:Android/data" contains ":Android" and counts, while "primary:Download" does not.
     */
    private fun isAndroidDir(uri: Uri): Boolean {
        if (isExternalStorageDocument(uri)) {
            val docId = DocumentsContract.getTreeDocumentId(uri)
            if (docId.contains(":Android")) {
                return true
            }
        }
        return false
    }

    /**
     * A tree URI naming a whole volume ends its last segment with a colon, such as a tree document
     * "1234-5678:"; any subfolder adds text after the colon.
     */
    private fun isRootUri(uri: Uri) = uri.lastPathSegment?.endsWith(":") ?: false

    private fun isExternalStorageDocument(uri: Uri) =
        "com.android.externalstorage.documents" == uri.authority

    /**
     * Any external-storage document outside the primary volume counts as SD here;
     * isProperOTGFolder uses the same test, so the two are told apart only by path in
     * isProperAndroidRoot.
     */
    private fun isProperSDFolder(uri: Uri) =
        isExternalStorageDocument(uri) && !isInternalStorage(uri)

    /**
     * "primary" in the tree document id marks the built-in volume, for example "primary:" or
     * "primary:Android".
     */
    private fun isInternalStorage(uri: Uri): Boolean {
        if (isExternalStorageDocument(uri)) {
            val docId = DocumentsContract.getTreeDocumentId(uri)
            if (docId.contains("primary")) {
                return true
            }
        }
        return false
    }

    private fun isProperOTGFolder(uri: Uri) = isExternalStorageDocument(uri) && !isInternalStorage(uri)
    fun isProperOTGRootFolder(uri: Uri) = isExternalStorageDocument(uri) && isRootUri(uri) && !isInternalStorage(uri)
    private fun isOTGAndroidDir(uri: Uri) = isProperOTGFolder(uri) && isAndroidDir(uri)
    private fun isSDAndroidDir(uri: Uri) = isProperSDFolder(uri) && isAndroidDir(uri)
    private fun isInternalStorageAndroidDir(uri: Uri) =
        isInternalStorage(uri) && isAndroidDir(uri)

    /**
     * The path, not the URI, picks the expected volume: an OTG path needs a non-primary Android
     * URI, an SD path likewise, and any other path needs a primary one.
     */
    fun isProperAndroidRoot(path: String, uri: Uri) = when {
        StorageExtensions.isPathOnOtg(this, path) -> isOTGAndroidDir(uri)
        StorageExtensions.isPathOnSd(this, path) -> isSDAndroidDir(uri)
        else -> isInternalStorageAndroidDir(uri)
    }

    fun isProperSDRootFolder(uri: Uri) = isExternalStorageDocument(uri) && isRootUri(uri) && !isInternalStorage(uri)

    fun handleSAFDialog(path: String, callback: (success: Boolean) -> Unit): Boolean {
        // Outside the "ir.pririvik" package the callback gets false and no dialog is shown. A true
        // return means the callback was parked in funAfterSAFPermission and will run from the
        // picker result; false means it already ran.
        return if (packageName.startsWith("ir.pririvik")) {
            if (isShowingSAFDialog(path) || isShowingOTGDialog(path)) {
                funAfterSAFPermission = callback
                true
            } else {
                callback(true)
                false
            }
        } else {
            callback(false)
            false
        }
    }

    /**
     * Mirrors handleSAFDialog for restricted Android-folder paths: a true return means the
     * callback waits in funAfterSAFPermission, and false means it has already run.
     */
    fun handleAndroidSAFDialog(path: String, callback: (success: Boolean) -> Unit): Boolean {
        return if (packageName.startsWith("ir.pririvik")) {
            if (isShowingAndroidSAFDialog(path)) {
                funAfterSAFPermission = callback
                true
            } else {
                callback(true)
                false
            }
        } else {
            callback(false)
            false
        }
    }

    /**
     * No dialog is needed when the path is not a restricted Android path, or when a non-empty
     * stored Android tree URI for it is still proper. Otherwise true is returned at once and the
     * dialog is posted to the UI thread.
     */
    fun isShowingAndroidSAFDialog(path: String): Boolean {
        return if (!StorageExtensions.isRestrictedAndroidPath(
                this,
                path
            ) || (StorageExtensions.getAndroidTreeUri(
                this,
                path
            )
                .isNotEmpty() && StorageExtensions.hasProperStoredAndroidTreeUri(this, path))
        ) {
            false
        } else {
            runOnUiThread {
                if (!isDestroyed && !isFinishing) {
                    val dialog = DialogSetup.prepare(
                        MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
                    )
                    dialog.message(R.string.confirm_storage_access_android_dialog_message)
                    dialog.positiveButton(R.string.ok) {
                        // EXTRA_INITIAL_URI opens the picker at the Android folder of the path's
                        // volume, so the user only has to confirm that folder.
                        val uri = StorageExtensions.createAndroidDirUri(this@AppActivity, path)
                        val intent =
                            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                        intent.putExtra(
                            "android.content.extra.SHOW_ADVANCED",
                            true
                        )
                        intent.putExtra(
                            DocumentsContract.EXTRA_INITIAL_URI,
                            uri
                        )
                        try {
                            startActivityForResult(intent, 1000)
                            checkedDocumentPath = path
                        } catch (e: Exception) {
                            intent.setType("*/*")
                            try {
                                startActivityForResult(intent, 1000)
                                checkedDocumentPath = path
                            } catch (e: Exception) {
                                MessageUtils.toast(
                                    this@AppActivity,
                                    R.string.an_error_occurred
                                )
                            }
                        }
                    }

                    // Cancelling just dismisses the dialog, leaving any parked callback uninvoked.
                    dialog.negativeButton(R.string.cancel) {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }

            true
        }
    }

    /**
     * Q or newer uses the volume's own tree intent. On O to P the initial URI is built from the
     * volume UUID plus a colon, so a UUID "1234-5678" yields the document "1234-5678:". Without a
     * volume, a plain tree intent is used, with an initial URI from the OTG partition when one
     * exists.
     */
    @SuppressLint("NewApi")
    private fun createOtgTreeIntent(): Intent {
        val otgVolume = if (AndroidVersion.isAtLeastO()) StorageExtensions.getOtgStorageVolume(this) else null
        return when {
            otgVolume != null && AndroidVersion.isAtLeastQ() -> otgVolume.createOpenDocumentTreeIntent()
            otgVolume != null -> Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri(
                    "com.android.externalstorage.documents",
                    "${otgVolume.uuid}:"
                )
            )

            else -> Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                if (AndroidVersion.isAtLeastO() && StorageExtensions.getOtgPartition(this@AppActivity).isNotEmpty()) {
                    try {
                        putExtra(
                            DocumentsContract.EXTRA_INITIAL_URI,
                            StorageExtensions.getOtgDocumentUri(
                                this@AppActivity,
                                StorageExtensions.getOtgPartition(this@AppActivity)
                            )
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    fun launchOtgTreePicker(): Boolean {
        val intent = createOtgTreeIntent()
        return try {
            startActivityForResult(intent, 1001)
            true
        } catch (e: Exception) {
            intent.type = "*/*"
            try {
                startActivityForResult(intent, 1001)
                true
            } catch (e: Exception) {
                MessageUtils.toast(this, R.string.an_error_occurred)
                false
            }
        }
    }

    /**
     * Clears actionOnPermission first so a callback from an earlier request cannot fire. A granted
     * permission runs the callback at once; otherwise it is stored for onRequestPermissionsResult,
     * which reads only the first result of this one-permission request.
     */
    private fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Unit) {
        actionOnPermission = null
        if (hasPermission(permissionId)) {
            callback(true)
        } else {
            isAskingPermissions = true
            actionOnPermission = callback
            ActivityCompat.requestPermissions(
                this,
                arrayOf(getPermissionName(permissionId)),
                RequestCodes.permissionRequest()
            )
        }
    }

    /**
     * Posted to the UI thread because isShowingOTGDialog may be called from a background thread;
     * the path is recorded only if the picker actually opened.
     */
    fun showOTGPermissionDialog(path: String) {
        runOnUiThread {
            if (!isDestroyed && !isFinishing) {
                showOtgAccessDialog {
                    checkedDocumentPath = path
                }
            }
        }
    }

    /**
     * resultData must carry a data URI. The persistable read and write grant keeps access to the
     * chosen tree after the app restarts.
     */
    fun saveTreeUri(resultData: Intent) {
        val uri = resultData.data
        StorageExtensions.getBaseConfig(this).treeUri = uri.toString()
        this.applicationContext.contentResolver.takePersistableUriPermission(
            uri!!,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    /**
     * Runs the callback with true first; a SecurityException thrown inside it triggers recovery.
     * On Q or newer a RecoverableSecurityException launches the system consent screen with the
     * callback parked in funRecoverableSecurity, and any other SecurityException is rethrown.
     * Below Q the callback gets false.
     */
    @SuppressLint("NewApi")
    @Throws(IntentSender.SendIntentException::class)
    fun handleRecoverableSecurityException(callback: (success: Boolean) -> Unit) {
        try {
            callback(true)
        } catch (securityException: SecurityException) {
            if (AndroidVersion.isAtLeastQ()) {
                funRecoverableSecurity = callback

                val recoverableSecurityException =
                    securityException as? RecoverableSecurityException ?: throw securityException
                startIntentSenderForResult(
                    recoverableSecurityException.userAction.actionIntent.intentSender,
                    RequestCodes.recoverableSecurity(),
                    null,
                    0,
                    0,
                    0
                )
            } else {
                callback(false)
            }
        }
    }

    /**
     * On R or newer a single MediaStore write request asks the user to allow edits to every URI in
     * the list. The callback is parked in funAfterUpdate30File for the result; if the request
     * cannot start, only an error toast appears. Below R the callback gets false at once.
     */
    @SuppressLint("NewApi")
    fun updateSDK30Uris(uris: List<Uri>, callback: (success: Boolean) -> Unit) {
        if (AndroidVersion.isAtLeastR()) {
            funAfterUpdate30File = callback

            try {
                val intentSender =
                    MediaStore.createWriteRequest(contentResolver, uris).intentSender
                startIntentSenderForResult(
                    intentSender,
                    RequestCodes.updateFilesSdk30(),
                    null,
                    0,
                    0,
                    0
                )
            } catch (e: Exception) {
                MessageUtils.showErrorToast(this, e)
            }
        } else {
            callback(false)
        }
    }

    /**
     * Same flow as updateSDK30Uris, but uses a MediaStore delete request and parks the callback in
     * funAfterDelete30File.
     */
    @SuppressLint("NewApi")
    fun deleteSDK30Uris(uris: List<Uri>, callback: (success: Boolean) -> Unit) {
        if (AndroidVersion.isAtLeastR()) {
            funAfterDelete30File = callback

            try {
                val intentSender =
                    MediaStore.createDeleteRequest(contentResolver, uris).intentSender
                startIntentSenderForResult(
                    intentSender,
                    RequestCodes.deleteFilesSdk30(),
                    null,
                    0,
                    0,
                    0
                )
            } catch (e: Exception) {
                MessageUtils.showErrorToast(this, e)
            }
        } else {
            callback(false)
        }
    }

    /**
     * Declared as an Activity extension inside this class, so it can only be called within
     * AppActivity's scope. Uri.fromParts encodes the recipient as the scheme-specific part of an
     * smsto URI.
     */
    fun Activity.launchSendSMSIntent(recipient: String) {
        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.fromParts("smsto", recipient, null)
        }
        startActivitySafely(sendIntent)
    }

    override fun launchDialer(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        // ACTION_DIAL needs no call permission; like the SMS intent, it goes through
        // startActivitySafely in case no app can handle it.
        startActivitySafely(intent)
    }

    /**
     * Static callback slots let a parked callback survive until a picker or consent result
     * arrives. The delete and update slots can be assigned only from this class, while the
     * recoverable-security and SAF slots are open to other code.
     */
    companion object {
        var funRecoverableSecurity: ((success: Boolean) -> Unit)? = null
        var funAfterDelete30File: ((success: Boolean) -> Unit)? = null
            private set
        var funAfterUpdate30File: ((success: Boolean) -> Unit)? = null
            private set
        var funAfterSAFPermission: ((success: Boolean) -> Unit)? = null
    }
}
