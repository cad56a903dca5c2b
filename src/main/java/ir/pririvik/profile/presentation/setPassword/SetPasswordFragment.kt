/*
 * Shows a set-password screen. It inflates a data-bound layout tied to a Hilt-supplied view model,
 * then collects the view model's one-off UI events and turns each one into a snackbar or a
 * navigation call on the host activity interface. The binding is created in onCreateView before
 * events are collected in onViewCreated, because the event handlers read binding.root.
 */
package ir.pririvik.profile.presentation.setPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.profile.presentation.R
import ir.pririvik.profile.presentation.databinding.SetPasswordFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.showSnackbar

@AndroidEntryPoint
class SetPasswordFragment : Hilt_SetPasswordFragment<SetPasswordViewModel, SetPasswordFragmentBinding>() {

    override val viewModel: SetPasswordViewModel by viewModels()
    override var _binding: SetPasswordFragmentBinding? = null

    private fun registerEvents() {
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed rather than outliving the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.ShowError -> {
                        binding.root.showSnackbar(
                            message = event.message.resolve(requireContext()),
                        )
                    }

                    is UiEvent.ShowDialog -> {
                        // A null message gives an empty snackbar text. Navigation to the home flow
                        // follows straight after.
                        binding.root.showSnackbar(message = event.message?.resolve(requireContext()).orEmpty())
                        activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_home_flow))
                    }

                    is UiEvent.NavigateUp -> {
                        activityInterface.navigateUp()
                    }

                    is UiEvent.Navigate -> {
                        // A Navigate event with null directions does nothing.
                        event.directions?.let { activityInterface.navigate(it) }
                    }

                    is UiEvent.Unauthorized -> {
                        activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_auth_flow))
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SetPasswordFragmentBinding.inflate(layoutInflater)
        // The layout's bound expressions follow the view lifecycle, so they stop updating once the
        // view is gone.
        binding.lifecycleOwner = viewLifecycleOwner
        setToolbarTitle(getString(R.string.set_password_title))
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEvents()
    }

}
