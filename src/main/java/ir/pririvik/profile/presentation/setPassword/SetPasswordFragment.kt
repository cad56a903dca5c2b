package ir.pririvik.profile.presentation.setPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.profile.presentation.R
import ir.pririvik.profile.presentation.databinding.SetPasswordFragmentBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SetPasswordFragment : Hilt_SetPasswordFragment<SetPasswordViewModel, SetPasswordFragmentBinding>() {

    override val viewModel: SetPasswordViewModel by viewModels()
    override var _binding: SetPasswordFragmentBinding? = null

    private fun registerEvents() {
        lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.Snackbar -> {
                        // The snackbar attaches to this fragment's root view.
                        binding.root.showSnackbar(
                            message = event.message.resolve(requireContext()),
                            actionText = event.actionText?.resolve(requireContext()),
                            undoEvent = event.action,
                        )
                    }

                    is UiEvent.Dialog -> {
                        activityInterface.show(dialog = event.dialog, showDialog = event.showDialog)
                    }

                    is UiEvent.NavigateUp -> {
                        activityInterface.navigateUp()
                    }

                    is UiEvent.Toast -> {
                        activityInterface.show(event.message)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SetPasswordFragmentBinding.inflate(layoutInflater)
        // Ties the layout's data-binding observers to the view's lifecycle rather than the
        // fragment's, so they update while the view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        setToolbarTitle(getString(R.string.set_password_title))
        // Exposes the view model to the layout's binding expressions.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected only once the view exists, because the snackbar handler needs
        // binding.root and requireContext().
        registerEvents()
    }

}
