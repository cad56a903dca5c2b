/*
 * Shows the help page in a WebView and reports its loading to the view model. The layout is bound
 * to HelpViewModel, so the WebViewClient's page-start and page-finish callbacks drive what the
 * layout shows through isLoading, after being turned into HelpEvent Loading and Loaded. A load
 * error shows a message and leaves the screen. The binding must be set up in onCreateView before
 * onViewCreated touches the WebView.
 */
package ir.pririvik.presentation.help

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
import ir.pririvik.presentation.databinding.HelpFragmentBinding
import unnamed.showSnackbar

@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment<HelpViewModel, HelpFragmentBinding>() {
    override val viewModel: HelpViewModel by viewModels()
    override var _binding: HelpFragmentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HelpFragmentBinding.inflate(layoutInflater)
        // Lets bound layout expressions follow the view model's state for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        setToolbarTitle(getString(R.string.help_title))
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.helpWebView.settings.javaScriptEnabled = true
        binding.helpWebView.loadUrl(getString(R.string.help_link))
        binding.helpWebView.webViewClient = object : WebViewClient() {
            // Loading the URL in the same view and returning true keeps link navigation inside
            // this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                binding.root.showSnackbar(messageRes = R.string.webview_error)
                activityInterface.navigateUp()
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Every page start, including followed links, sets isLoading until the matching
                // finish clears it.
                viewModel.onEvent(HelpEvent.Loading)
                super.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.onEvent(HelpEvent.Loaded)
                super.onPageFinished(view, url)
            }
        }
    }
}
