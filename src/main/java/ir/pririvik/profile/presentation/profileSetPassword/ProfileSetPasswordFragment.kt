/*
 * Runs the set-password screen. It inflates the data-binding layout, gives that layout the view
 * model, and sets the toolbar title. Once the view exists, it collects the view model's one-shot
 * events and turns each one into a snackbar, a jump to the auth flow, or a step back up the
 * navigation stack.
 */
package ir.pririvik.profile.presentation.profileSetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.profile.presentation.R
import ir.pririvik.profile.presentation.databinding.ProfileSetPasswordFragmentBinding
import kotlinx.coroutines.launch
import unnamed.ProfileSetPasswordUiEvent
import unnamed.showSnackbar

@AndroidEntryPoint
internal class ProfileSetPasswordFragment :
    Hilt_ProfileSetPasswordFragment<ProfileSetPasswordViewModel, ProfileSetPasswordFragmentBinding>() {

    override var _binding: ProfileSetPasswordFragmentBinding? = null

    override val viewModel: ProfileSetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated from the fragment's own layoutInflater with no parent, so the
        // inflater and container arguments go unused.
        _binding = ProfileSetPasswordFragmentBinding.inflate(layoutInflater)
        // Without a lifecycle owner, the layout's bound expressions would not refresh when
        // observable state changes; using the view lifecycle stops those updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        setToolbarTitle(getString(R.string.set_password_title))

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        registerEvents()
    }

    private fun registerEvents() {
        // Collecting in the view lifecycle scope cancels collection when the view is destroyed and
        // starts it again on the next onViewCreated. Any other event type falls to the empty
        // branch and is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is ProfileSetPasswordUiEvent.Snackbar -> {
                        binding.root.showSnackbar(
                            event.message.resolve(requireContext()),
                        )
                    }

                    is ProfileSetPasswordUiEvent.Unauthorized -> {
                        activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_auth_flow))
                    }

                    is ProfileSetPasswordUiEvent.NavigateUp -> {
                        activityInterface.navigateUp()
                    }

                    else -> {}
                }
            }
        }
    }
}
