/*
 * Login screen for sending a one-time code. When the view is created it shows and logs any
 * redirect message passed as an argument, prefills the phone number, and records a screen view. It
 * then collects the view model's one-off UI events and turns them into snackbars or navigation.
 * The binding must be inflated in onCreateView before onViewCreated reads it.
 */
package ir.pririvik.auth.presentation.sendOtp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.auth.presentation.R
import ir.pririvik.auth.presentation.databinding.SendOtpFragmentBinding
import kotlinx.coroutines.launch
import unnamed.SendOtpUiEvent
import unnamed.showSnackbar

@AndroidEntryPoint
class SendOtpFragment :
    Hilt_SendOtpFragment<SendOtpViewModel, SendOtpFragmentBinding>() {

    override var _binding: SendOtpFragmentBinding? = null
    private val args: SendOtpFragmentArgs by navArgs()
    override val viewModel: SendOtpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SendOtpFragmentBinding.inflate(layoutInflater)
        // Lets the layout's data-binding expressions follow LiveData or flows tied to the view's
        // lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        val title = getString(R.string.login_title)
        setToolbarTitle(title)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A redirect message arrives only when another screen sends the user back here; blank
        // strings are treated as absent.
        if (!args.message.isNullOrBlank()) {
            // The non-null assertion holds because the blank check above already excluded null.
            binding.root.showSnackbar(
                message = args.message!!
            )
            viewModel.trackEvent(
                category = "Authentication",
                action = "SendOtpRedirect",
                name = args.message!!
            )

        }
        if (!args.phoneNumber.isNullOrBlank()) {
            // Prefills the input by writing into the current state value in place, only when a
            // non-blank number was passed.
            viewModel.state.value.phoneNumber = args.phoneNumber!!
        }
        viewModel.trackScreen("SendOtp", "SendOtp")
        registerEvents()
    }

    private fun registerEvents() {
        // The collector is bound to the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                handleUiEvent(event)
            }
        }
    }

    private suspend fun handleUiEvent(event: SendOtpUiEvent) {
        when (event) {
            is SendOtpUiEvent.ShowMessage -> {
                // Text is resolved against the context at display time.
                binding.loginParentLayout.showSnackbar(
                    message = event.message.resolve(requireContext())
                )

            }

            is SendOtpUiEvent.Navigate -> {
                // The event supplies its own directions, so the view model decides the
                // destination.
                activityInterface.navigate(event.directions)
            }

            is SendOtpUiEvent.NavigateToDestination -> {
                // The destination here is fixed to the privacy policy screen whatever the event
                // carries.
                activityInterface.navigate(ActionOnlyNavDirections(R.id.privacyPolicyFragment))
            }

            else -> {}
        }
    }
}
