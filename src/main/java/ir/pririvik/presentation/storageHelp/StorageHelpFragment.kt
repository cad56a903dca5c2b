/*
 * Shows the storage help page in a WebView and passes the page's load progress to the view model.
 * onCreateView inflates the binding and gives it the view model. onViewCreated then enables
 * JavaScript, loads the link from resources and installs a WebViewClient. That client reports each
 * page start and finish as a StorageHelpEvent and keeps followed links inside the WebView. On a
 * load error it shows a snackbar and leaves the screen.
 */
package ir.pririvik.presentation.storageHelp

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.presentation.R
import ir.pririvik.presentation.databinding.StorageHelpFragmentBinding
import unnamed.showSnackbar

@AndroidEntryPoint
class StorageHelpFragment :
    Hilt_StorageHelpFragment<StorageHelpViewModel, StorageHelpFragmentBinding>() {
    override val viewModel: StorageHelpViewModel by viewModels()
    override var _binding: StorageHelpFragmentBinding? = null

    // manage webview
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.storageHelpWebView.settings.javaScriptEnabled = true
        binding.storageHelpWebView.loadUrl(getString(R.string.storage_help_link))

        binding.storageHelpWebView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // An error reported here ends the screen: the user sees the snackbar message, and
                // navigation goes back to the previous destination.
                binding.root.showSnackbar(messageRes = R.string.webview_error)
                activityInterface.navigateUp()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL in this view and returning true keeps every followed link inside
                // this WebView instead of handing it to another app.
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewModel.onEvent(StorageHelpEvent.PageStarted.instance)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.onEvent(StorageHelpEvent.PageFinished.instance)
                super.onPageFinished(view, url)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = StorageHelpFragmentBinding.inflate(layoutInflater).also {
            // The view lifecycle owner lets the bound state expressions in the layout update while
            // the view is alive.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }
        setToolbarTitle(getString(R.string.select_default_storage_title))
        return binding.root
    }
}
