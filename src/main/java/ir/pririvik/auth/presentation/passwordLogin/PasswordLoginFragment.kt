/*
 * Hosts the password login screen by inflating a data-bound layout wired to
 * PasswordLoginViewModel, then applying optional navigation arguments before it listens for
 * view-model events. A non-blank message is shown as a snackbar and tracked, and a non-blank phone
 * number and password are written into the view model's current state. Each event from uiEvent
 * becomes a snackbar, a navigation call through activityInterface, a step up, or a jump to the
 * home flow.
 */
package ir.pririvik.auth.presentation.passwordLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ir.pririvik.auth.presentation.R
import ir.pririvik.auth.presentation.databinding.PasswordLoginFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import unnamed.NavigationOptions
import unnamed.showSnackbar

@AndroidEntryPoint
class PasswordLoginFragment :
    Hilt_PasswordLoginFragment<PasswordLoginViewModel, PasswordLoginFragmentBinding>() {

    /**
     * Assigned in onCreateView, before any use of binding in this class.
     */
    override var _binding: PasswordLoginFragmentBinding? = null

    override val viewModel: PasswordLoginViewModel by viewModels()

    private val args: PasswordLoginFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PasswordLoginFragmentBinding.inflate(layoutInflater)
        // Using the view lifecycle owner lets layout bindings observe view-model data only while
        // this view exists.
        binding.lifecycleOwner = this.viewLifecycleOwner
        setToolbarTitle(getString(R.string.login_title))
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = args.message
        // A missing or blank message skips both the snackbar and the tracking call.
        if (!message.isNullOrBlank()) {
            binding.root.showSnackbar(message)
            viewModel.trackEvent("Authentication", "PasswordLoginRedirect", message)
        }
        val phoneNumber = args.phoneNumber
        if (!phoneNumber.isNullOrBlank()) {
            // Written in place on the current state object, and only when non-blank, so an empty
            // argument never clears a value already there.
            viewModel.state.value.phoneNumber = phoneNumber
        }
        val password = args.password
        if (!password.isNullOrBlank()) {
            viewModel.state.value.password = password
        }
        viewModel.trackScreen("PasswordLogin", "PasswordLogin")
        // Runs on every view creation; the previous collector ended with the old view's lifecycle
        // scope.
        registerEvents()
    }

    private fun registerEvents() {
        // Collection is tied to the view lifecycle's scope. Texts are resolved against the
        // current context only when an event arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.ShowMessage -> {
                        binding.root.showSnackbar(
                            event.message.resolve(requireContext()),
                            actionText = event.actionText?.resolve(requireContext()),
                            action = event.actionOnUiEvent
                        )
                    }
                    is UiEvent.Navigate -> {
                        // Directions and the PrivacyPolicy option are checked independently, so an
                        // event carrying both navigates twice, directions first.
                        event.directions?.let { activityInterface.navigate(it) }
                        if (event.options is NavigationOptions.PrivacyPolicy) {
                            activityInterface.navigate(ActionOnlyNavDirections(R.id.privacyPolicyFragment))
                        }
                    }
                    is UiEvent.NavigateUp -> activityInterface.navigateUp()
                    is UiEvent.NavigateToHome -> {
                        // Navigates by the global home-flow action id; any UiEvent type not listed
                        // falls to the else branch and is ignored.
                        activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_home_flow))
                    }
                    else -> Unit
                }
            }
        }
    }
}
