/*
 * Shows the OTP login screen and connects it to OtpLoginViewModel. Creating the view binds the
 * view model into the layout. Once the view exists, the navigation arguments are copied into the
 * shared OtpLoginState, the screen is tracked, and the SMS consent helper is tied to the view
 * lifecycle. After that, UI events from the view model drive snackbars, navigation and the SMS
 * listener. A code read from an SMS is written into the state before a Verified event is sent.
 */
package ir.pririvik.auth.presentation.otpLogin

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
import ir.pririvik.auth.presentation.databinding.OtpLoginFragmentBinding
import kotlinx.coroutines.launch
import unnamed.OtpLoginState
import unnamed.UiEvent
import unnamed.showSnackbar

@AndroidEntryPoint
class OtpLoginFragment : Hilt_OtpLoginFragment<OtpLoginViewModel, OtpLoginFragmentBinding>() {

    override var _binding: OtpLoginFragmentBinding? = null


    private val args: OtpLoginFragmentArgs by navArgs()

    override val viewModel: OtpLoginViewModel by viewModels()

    // Puts the code received by SMS into the input and passes it on to the view model
    val smsUserConsent = SmsUserConsent(this){
        binding.otpLoginOtpCodeInput.setText(it)
        (viewModel.state.value as OtpLoginState).otpCode = it.toInt()
        // Verified is sent only after the code is stored in the state, so the view model sees the
        // new code when it handles the event.
        viewModel.onEvent(OtpLoginEvent.Verified)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OtpLoginFragmentBinding.inflate(layoutInflater)
        // Using the view's lifecycle lets layout observers stop when the view is destroyed, even
        // while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner


        val title = getString(R.string.login_title)
        setToolbarTitle(title)

        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val message = args.message
        // A null or blank message is skipped, so the !! below never sees null.
        if (message.isNullOrBlank().not()) {
            binding.root.showSnackbar(message!!)
            viewModel.trackEvent("Authentication", "OtpLoginRedirect", message)
        }

        val phoneNumber = args.phoneNumber
        if (phoneNumber.isNullOrBlank().not()) {

            (viewModel.state.value as OtpLoginState).phoneNumber = phoneNumber!!
        }

        // Zero is the argument's default, so it means no code was passed and the state keeps its
        // own value.
        if (args.otpCode != 0) {
            (viewModel.state.value as OtpLoginState).otpCode = args.otpCode
        }

        viewModel.trackScreen("OtpLogin","OtpLogin")

        smsUserConsent.observeLifecycle(viewLifecycleOwner)
        registerEvents()
    }

    private fun registerEvents() {
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect {
                when (it) {

                    is UiEvent.ShowMessage -> {
                        binding.root.showSnackbar(
                            message = it.message.resolve(requireContext()),
                            actionText = it.actionText?.resolve(requireContext()),
                            action = it.actionOnUiEvent
                        )
                    }

                    is UiEvent.NavigateToHome -> {
                        activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_home_flow))
                    }

                    is UiEvent.NavigateUp, is UiEvent.NavigateToSendOtp -> {
                        // Returning to the send-OTP screen is done by popping this one, the same
                        // as plain up navigation.
                        activityInterface.navigateUp()
                    }

                    is UiEvent.Navigate ->{
                        it.directions?.let { directions -> activityInterface.navigate(directions) }
                    }

                    is UiEvent.ListenForOtp ->{
                        // Only requests tagged with this view model's identifier start the SMS
                        // listener; the rest are ignored.
                        if (it.identifier == viewModel.listenForOtpSmsGenericUiEventIdentifier){
                            smsUserConsent.startSmsListener()
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
