/*
 * Hilt-injected fragment that inflates a data-bound layout, hands it the view model and the view
 * lifecycle owner, and turns the view model's UI events into snackbars, navigation or an update
 * check. Event collection starts in onViewCreated on the view lifecycle scope, so it stops when
 * the view is destroyed and starts again for each new view.
 */
package ir.pririvik.presentation.myPririvik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections

import dagger.hilt.android.AndroidEntryPoint

import ir.pririvik.presentation.R
import ir.pririvik.presentation.databinding.MyPririvikFragmentBinding

import kotlinx.coroutines.launch
import unnamed.MyPririvikUiEvent
import unnamed.NavTarget
import unnamed.showSnackbar

@AndroidEntryPoint
class MyPririvikFragment : Hilt_MyPririvikFragment<MyPririvikViewModel, MyPririvikFragmentBinding>() {
    override val viewModel: MyPririvikViewModel by viewModels()
    override var _binding: MyPririvikFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The single-argument inflate attaches nothing to the container; the root returned at the
        // end is what the fragment shows.
        _binding = MyPririvikFragmentBinding.inflate(layoutInflater)
        binding.apply {
            // Binding to the view lifecycle rather than the fragment keeps lifecycle-aware
            // bindings from updating a destroyed view, since the fragment can outlive its view.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MyPririvikFragment.viewModel
        }
        setToolbarTitle(getString(R.string.my_pririvik_fragment_title))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEvents()
    }

    private fun registerEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any event the when does not match falls to the empty else branch and is dropped
            // without notice.
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is MyPririvikUiEvent.Snackbar -> binding.root.showSnackbar(
                        message = event.message.resolve(requireContext())
                    )
                    is MyPririvikUiEvent.Navigate -> activityInterface.navigate(ActionOnlyNavDirections(event.route))
                    is MyPririvikUiEvent.NavigateDirections -> activityInterface.navigate(event.directions)
                    is MyPririvikUiEvent.LoginRequested -> activityInterface.navigate(ActionOnlyNavDirections(NavTarget.Login.destination))
                    is MyPririvikUiEvent.Generic -> if (event.identifier == viewModel.checkForUpdateGenericUiEventIdentifier) {
                        // A Generic event starts an update check only when its identifier equals
                        // the view model's update-check identifier, and that check always counts
                        // as user-requested.
                        activityInterface.checkForUpdate(byUser = true)
                    }
                    else -> {}
                }
            }
        }
    }
}
