package ir.pririvik.profile.presentation.profileChangePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UiEvent
import unnamed.showSnackbar
import ir.pririvik.profile.presentation.R
import ir.pririvik.profile.presentation.databinding.ProfileChangePasswordFragmentBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileChangePasswordFragment : Hilt_ProfileChangePasswordFragment<ProfileChangePasswordViewModel, ProfileChangePasswordFragmentBinding>() {

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    override val viewModel: ProfileChangePasswordViewModel by viewModels()
    override var _binding: ProfileChangePasswordFragmentBinding? = null
    private fun registerEvents() {
        // The scope belongs to the fragment's view rather than the fragment, and collection runs on the main
        // thread until that scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect{
                when(it){
                    is UiEvent.ShowSnackbar -> binding.root.showSnackbar(
                        message = it.message.resolve(requireContext()))
                    is UiEvent.NavigateUp -> activityInterface.navigateUp()
                    is UiEvent.Unauthorized -> activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_auth_flow))
                    else -> {}
                }
            }
        }
    }

    /**
     * The onCreateView method is called if the Fragment does not provide a layout in the constructor
     * It is recommended to only inflate the layout in this method and move logic that operates on the returned View to onViewCreated(View, Bundle).
     * If you return a View from here, you will later be called in onDestroyView() when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the view is not attached to a parent here.
        _binding = ProfileChangePasswordFragmentBinding.inflate(layoutInflater)
        // Binding observers follow the view lifecycle, so they stop when the view is destroyed
        // even if the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
        setToolbarTitle(getString(R.string.profile_title))
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding from onCreateView is already set.
        registerEvents()
    }

}
