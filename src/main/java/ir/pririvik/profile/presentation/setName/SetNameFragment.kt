/*
 * Shows the name-setting screen: it inflates a data-bound layout tied to SetNameViewModel, asks
 * the model to load once the view exists, and then collects the model's one-time UI events. Each
 * event becomes a snackbar, a navigation call through the activity interface, or both. The binding
 * lives in the nullable _binding field and is read through binding.
 */
package ir.pririvik.profile.presentation.setName

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.profile.presentation.R
import ir.pririvik.profile.presentation.databinding.SetNameFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.showSnackbar

@AndroidEntryPoint
internal class SetNameFragment :
    Hilt_SetNameFragment<SetNameViewModel, SetNameFragmentBinding>() {

    /**
     * Assigned in onCreateView, so every read of binding in this class runs after that call.
     */
    override var _binding: SetNameFragmentBinding? = null

    override val viewModel: SetNameViewModel by viewModels()

    private fun registerEvents() {
        // Collection is tied to the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            // Handles the one-time UI events sent by the view model.
            viewModel.uiEvent.collect { event ->
                when (event) {

                    is UiEvent.NavigateUp -> activityInterface.navigateUp()
                    is UiEvent.ShowDialog -> {
                        // A null message becomes an empty snackbar text through orEmpty, and the
                        // app then jumps straight to the global home flow.
                        binding.root.showSnackbar(event.message?.resolve(requireContext()).orEmpty())
                        activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_home_flow))
                    }
                    is UiEvent.ShowMessage -> binding.root.showSnackbar(event.message.resolve(requireContext()))
                    is UiEvent.ShowError -> binding.root.showSnackbar(event.message.resolve(requireContext()))
                    is UiEvent.Navigate -> event.directions?.let { activityInterface.navigate(it) }
                    is UiEvent.Unauthorized -> activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_auth_flow))
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SetNameFragmentBinding.inflate(layoutInflater)
        // Binding expressions in the layout then follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        setToolbarTitle(getString(ir.pririvik.profile.presentation.R.string.login_title))
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load request is sent before registerEvents starts collecting uiEvent.
        viewModel.onEvent(SetNameEvent.LoadEvent)
        registerEvents()
    }
}
