package ir.pririvik.presentation.bugReport

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.presentation.R
import ir.pririvik.presentation.databinding.ReportFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.showSnackbar

@AndroidEntryPoint
class BugReportFragment  :
    Hilt_BugReportFragment<BugReportViewModel, ReportFragmentBinding>() {

    override var _binding: ReportFragmentBinding? = null
    override val viewModel: BugReportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReportFragmentBinding.inflate(layoutInflater)
        // Setting lifecycleOwner lets layout bindings to the view model update and stop with the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setToolbarTitle(getString(R.string.bug_report_title))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The start event comes once per view model; a new view of a screen that already has the
        // phone number (the activity made anew) loads the page itself.
        if (viewModel.state.value.phoneNumber.isNotEmpty()) loadWebPage()
        registerEvents()
    }

    /**
     * Runs when the view model emits the Generic event with the start-loading identifier, or on a
     * new view once the phone number is known, so the page waits for the number.
     */
    fun loadWebPage() {
        binding.reportWebView.let { webView ->
            webView.settings.javaScriptEnabled = true
            // The resource string is a format pattern, and linkParameter is read from the current
            // state to fill its placeholder.
            webView.loadUrl(
                String.format(
                    getString(R.string.bug_report_link),
                    viewModel.state.value.phoneNumber
                )
            )
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Loading the URL here and returning true keeps followed links inside this
                    // WebView instead of handing them to another app.
                    view.loadUrl(url)
                    return true
                }

                // Loading is shown on every page start and hidden on every finish, so each
                // redirect toggles it again.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    viewModel.onEvent(BugReportEvent.ShowLoading)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    viewModel.onEvent(BugReportEvent.HideLoading)
                    super.onPageFinished(view, url)
                }

                // Any reported load error shows a message and navigates up, closing the screen.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    binding.root.showSnackbar(messageRes = R.string.webview_error)
                    activityInterface.navigateUp()
                }

            }
        }
    }

    private fun registerEvents() {
        // Tied to the view's lifecycleScope. Generic events with any other identifier are
        // ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.Generic -> {
                        if (event.identifier == viewModel.startWebPageLoadingGenericUiEventIdentifier)
                            loadWebPage()
                    }
                    else -> {}
                }
            }
        }
    }

}
