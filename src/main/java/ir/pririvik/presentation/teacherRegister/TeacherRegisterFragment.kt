/*
 * Shows the teacher registration page in a WebView, with the phone number from the view model
 * state placed in the link. loadWebPage loads the page. registerEvents calls it when the view
 * model sends a Generic UI event carrying its start-loading identifier, and onViewCreated calls it
 * directly when a phone number is already present. The WebViewClient reports page start and finish
 * to the view model as loading events and keeps followed links in the WebView. On an error it
 * shows a snackbar and navigates up.
 */
package ir.pririvik.presentation.teacherRegister

import android.annotation.SuppressLint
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
import ir.pririvik.presentation.databinding.TeacherRegisterFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.showSnackbar

@AndroidEntryPoint
class TeacherRegisterFragment :
    Hilt_TeacherRegisterFragment<TeacherRegisterViewModel, TeacherRegisterFragmentBinding>() {
    // Attributes
    override val viewModel: TeacherRegisterViewModel by viewModels()
    override var _binding: TeacherRegisterFragmentBinding? = null

    // Helpers
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage() {
        binding.teacherRegisterWebView.settings.javaScriptEnabled = true
        // String.format fills the link template's placeholder with the phone number. For example,
        // a template with one %s and the phone number 123 gives the template with 123 in place of
        // %s.
        val url = String.format(getString(R.string.teacher_register_link), viewModel.state.value.phoneNumber)
        binding.teacherRegisterWebView.loadUrl(url)

        binding.teacherRegisterWebView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                binding.root.showSnackbar(messageRes = R.string.webview_error)
                activityInterface.navigateUp()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewModel.onEvent(TeacherRegisterEvent.LoadingStarted)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.onEvent(TeacherRegisterEvent.LoadingFinished)
                super.onPageFinished(view, url)
            }
        }
    }

    // Events
    private fun registerEvents() {
        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. It starts again on the next onViewCreated, which calls registerEvents each
        // time.
        viewLifecycleOwner.lifecycleScope.launch {

            // load url
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.Generic -> {
                        // Generic events with any other identifier, and every other event kind,
                        // are ignored here.
                        if (event.identifier == viewModel.startWebPageLoadingGenericUiEventIdentifier) {
                            loadWebPage()
                        }
                    }
                    else -> {}
                }
            }

        }
    }

    // Overriding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The start event comes once per view model; a new view of a screen that already has the
        // phone number (the activity made anew) loads the page itself.
        if (viewModel.state.value.phoneNumber.isNotEmpty()) loadWebPage()
        registerEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = TeacherRegisterFragmentBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        setToolbarTitle(getString(R.string.teacher_register_title))
        return binding.root
    }
}
