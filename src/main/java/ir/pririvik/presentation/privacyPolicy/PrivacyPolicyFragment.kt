/*
 * Shows the privacy policy page in a WebView inside an injected fragment, with the toolbar title
 * taken from resources. Page start and finish callbacks are forwarded to PrivacyPolicyViewModel,
 * which is also bound to the layout. A load error shows a snackbar and then navigates up.
 */
package ir.pririvik.presentation.privacyPolicy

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
import ir.pririvik.presentation.databinding.PrivacyPolicyFragmentBinding
import unnamed.showSnackbar

@AndroidEntryPoint
class PrivacyPolicyFragment : Hilt_PrivacyPolicyFragment<PrivacyPolicyViewModel, PrivacyPolicyFragmentBinding>() {
    override val viewModel: PrivacyPolicyViewModel by viewModels()
    override var _binding: PrivacyPolicyFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrivacyPolicyFragmentBinding.inflate(layoutInflater)
        // Using the view lifecycle ties the layout's observation of the view model to this view's
        // lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        setToolbarTitle(getString(R.string.privacy_policy_title))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.privacyPolicyWebView.settings.javaScriptEnabled = true
        binding.privacyPolicyWebView.loadUrl(getString(R.string.privacy_policy_link))
        binding.privacyPolicyWebView.webViewClient = object : WebViewClient() {
            // Every navigation is loaded inside this same WebView; returning true tells WebView
            // the app handled the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // A reported load error shows a snackbar first, then calls navigateUp on
            // activityInterface.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                binding.root.showSnackbar(messageRes = R.string.webview_error)
                activityInterface.navigateUp()
            }

            // Loading and Loaded events bracket each page load, so the view model's isLoading flag
            // follows it.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewModel.onEvent(PrivacyPolicyEvent.Loading)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.onEvent(PrivacyPolicyEvent.Loaded)
                super.onPageFinished(view, url)
            }
        }
    }
}
