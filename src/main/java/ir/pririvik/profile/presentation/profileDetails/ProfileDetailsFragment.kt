/*
 * Displays the profile account details through data binding to ProfileDetailsViewModel. Each time
 * its view is created, it binds the layout, sets the toolbar title, asks the view model to load
 * the profile and starts collecting one-shot UI events. Those events become snackbars, back
 * navigation or a jump to the auth flow.
 */
package ir.pririvik.profile.presentation.profileDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.profile.presentation.R
import ir.pririvik.profile.presentation.databinding.ProfileAccountDetailsFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.showSnackbar

@AndroidEntryPoint
class ProfileDetailsFragment :
    Hilt_ProfileDetailsFragment<ProfileDetailsViewModel, ProfileAccountDetailsFragmentBinding>() {

    /**
     * Nullable backing field for the binding, set in onCreateView.
     */
    override var _binding: ProfileAccountDetailsFragmentBinding? = null

    override val viewModel: ProfileDetailsViewModel by viewModels()

    private fun registerEvents() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.ShowMessage -> {
                        // The message is resolved against the fragment context at display time.
                        binding.root.showSnackbar(
                            message = event.message.resolve(requireContext()),
                        )
                    }

                    is UiEvent.NavigateUp -> activityInterface.navigateUp()
                    is UiEvent.Unauthorized -> activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_auth_flow))

                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileAccountDetailsFragmentBinding.inflate(layoutInflater)
        // Lets the layout's bindings follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        setToolbarTitle(getString(R.string.profile_title))

        // Provide ViewModel to binding
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Because this runs on every view creation, returning to the fragment from the back stack
     * loads the profile again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load profile when fragment is created
        viewModel.onEvent(ProfileDetailsEvent.LoadProfile)

        registerEvents()
    }
}
