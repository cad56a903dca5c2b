/*
 * Shows an update prompt that cannot be cancelled, with text and buttons that depend on whether
 * the update is mandatory, then downloads or opens the update. Its arguments are stored in a
 * bundle by the secondary constructor and read back through getters, so the framework's
 * no-argument recreation still finds them. Pressing update switches the dialog to a progress view.
 * A URL ending in .apk is downloaded inside the host's storage permission callback; any other URL
 * is opened in another app and the dialog closes. installApk builds a FileProvider content URI,
 * grants read access to each app that can handle it, and starts installation. The host activity
 * must implement ActivityInterface.
 */
package ir.pririvik.presentation.update

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.presentation.R
import ir.pririvik.presentation.databinding.DownloadUpdateFragmentBinding
import java.io.File
import unnamed.ActivityInterface
import unnamed.downloadFile
import unnamed.startActivitySafely

@AndroidEntryPoint
class UpdateDialogFragment() : Hilt_UpdateDialogFragment() {

    /**
     * The values go into arguments rather than fields because only arguments are restored when the
     * framework recreates the fragment with the empty constructor.
     */
    constructor(updateMandatory: Boolean, latestWorkingVersion: String, downloadUrl: String) : this() {
        arguments = bundleOf(
            "updateMandatory" to updateMandatory,
            "latestWorkingVersion" to latestWorkingVersion,
            "downloadUrl" to downloadUrl,
        )
    }

    private val viewModel by viewModels<UpdateViewModel>()
    /**
     * Each read goes back to the bundle; requireArguments throws if no arguments were ever set.
     */
    private val updateMandatory get() = requireArguments().getBoolean("updateMandatory")
    private val latestWorkingVersion get() = requireArguments().getString("latestWorkingVersion")
    private val downloadUrl get() = requireArguments().getString("downloadUrl")
    private var _binding: DownloadUpdateFragmentBinding? = null
    /**
     * Valid only from onCreateDialog until onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onAttach, so using it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var activityInterface: ActivityInterface

    /**
     * Returns false when no dialog exists yet, or when it has been released.
     */
    fun isShowing(): Boolean {
        dialog?.let { return it.isShowing }
        return false
    }

    /**
     * Leaves the app by opening the home screen.
     */
    private fun exitApplication() {
        val sendIntent = Intent(Intent.ACTION_MAIN)
        sendIntent.addCategory(Intent.CATEGORY_HOME)
        sendIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(sendIntent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails here with a more descriptive
            // ClassCastException.
            activityInterface = context as ActivityInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement AppFragmentInterface to be used by UpdateDialogFragment.")
        }
    }

    /**
     * Creates an intent that installs the given apk file.
     */
    private fun getInstallIntent(fileUri: Activity, apkFile: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        // Assigning flags replaces any earlier flags; NEW_TASK is added afterwards, so both flags
        // end up set.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The authority must match a provider declared for the app, and getUriForFile throws
        // IllegalArgumentException if apkFile lies outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(
            fileUri, "ir.pririvik.provider", apkFile
        )
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        val resInfoList =
            requireActivity().packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Grants read access on the URI to every package that can resolve the install intent, in
        // addition to the flag carried by the intent itself.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }

    /**
     * Go to the url to download the app.
     */
    private fun goToUrl(url: String) {
        viewModel.trackEvent("Update", "AppUpdateGoToUrl", "Going to url: $downloadUrl")
        val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        requireContext().startActivitySafely(openUrlIntent)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Back presses and taps outside the dialog do nothing. For an optional update, "not now"
        // is the way to close it.
        this.isCancelable = false

        val activity = this.activity
        if (activity != null) {
            // The binding is inflated here because the AlertDialog needs its view when it is
            // built; onCreateView then fills in this same binding.
            _binding = DownloadUpdateFragmentBinding.inflate(activity.layoutInflater)
            val builder = AlertDialog.Builder(activity)
            builder.setView(binding.root)
            return builder.create() ?: throw IllegalStateException("Activity cannot be null")
        } else {
            throw IllegalStateException("Activity cannot be null")
        }
    }

    /**
     * Installs the apk.
     */
    fun installApk(updateFile: File) {
        viewModel.trackEvent(
            "Update",
            "AppUpdateTryInstall",
            "Trying to install update apk: $latestWorkingVersion"
        )
        // Owner-only read permission on the file; the content URI grants give the installer its
        // access.
        updateFile.setReadable(true, true)
        startActivity(getInstallIntent(requireActivity(), updateFile))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This only asks for dismissal; the rest of the method still runs and fills in the views.
        if (downloadUrl.isNullOrBlank()) {
            this.dismiss()
        }
        // Both branches start the download from the positive button. The mandatory branch's
        // negative button goes to the home screen, while the optional branch's negative button
        // simply closes the dialog.
        if (updateMandatory) {
            binding.updateDialogTitle.text =
                getString(R.string.versionNotSupportedTitle)
            binding.updateDialogText.text = getString(
                R.string.versionNotSupportedMessage,
                latestWorkingVersion,
                "5.0.20"
            )
            binding.updateDialogPositiveButton.text = getString(R.string.update_button)
            binding.updateDialogPositiveButton.setOnClickListener { startToDownloadUpdate() }
            binding.updateDialogNegativeButton.text = getString(R.string.exit_app)
            binding.updateDialogNegativeButton.setOnClickListener { exitApplication() }
        } else {
            binding.updateDialogTitle.text =
                getString(R.string.newUpdateAvailableTitle)
            binding.updateDialogText.text = getString(
                R.string.newUpdateAvailableMessage,
                latestWorkingVersion,
                "5.0.20"
            )
            binding.updateDialogPositiveButton.text = getString(R.string.update_button)
            binding.updateDialogPositiveButton.setOnClickListener { startToDownloadUpdate() }
            binding.updateDialogNegativeButton.text = getString(R.string.not_now)
            binding.updateDialogNegativeButton.setOnClickListener { this.dismiss() }
        }
        // The visible content comes from the view set on the AlertDialog in onCreateDialog, not
        // from the view returned here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Starts to download update.
     */
    private fun startToDownloadUpdate() {
        // Swaps the prompt for progress widgets; this method makes them visible but does not
        // update their values.
        binding.updateDialogTitle.text = getString(R.string.downloading_update)
        binding.updateDialogText.visibility = View.GONE
        binding.updateDialogPositiveButton.visibility = View.GONE
        binding.updateDialogNegativeButton.visibility = View.GONE
        binding.updateDialogProgressPercentage.visibility = View.VISIBLE
        binding.updateDialogProgress.visibility = View.VISIBLE

        // The fallback address is used only for tracking when downloadUrl is null.
        viewModel.trackOutlink(downloadUrl ?: "https://app.example/download")
        // A trailing slash is accepted too. For example, ".../app.apk/" is downloaded, while
        // ".../page" is opened in another app.
        if (downloadUrl!!.endsWith(".apk") || downloadUrl!!.endsWith(".apk/")) {
            // The tracking call and the download run only inside the callback passed to the host's
            // handleStoragePermission.
            activityInterface.handleStoragePermission(null) {
                viewModel.trackEvent(
                    "Update",
                    "AppUpdateDownloading",
                    "Downloading $latestWorkingVersion update apk"
                )
                downloadFile(downloadUrl!!)
            }
        } else {
            goToUrl(downloadUrl!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed; any later access through binding
        // throws.
        _binding = null
    }
}
