/*
 * Shows the decision screen by inflating its data-bound layout with the view model attached, then
 * passes the view model's navigation requests to the host activity. Collection starts once the
 * view exists and runs in the view's lifecycle scope, so it is cancelled when the view is
 * destroyed; events other than navigation are ignored.
 */
package ir.pririvik.presentation.decision

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.presentation.databinding.DecisionFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.navigate

@AndroidEntryPoint
class DecisionFragment :
    Hilt_DecisionFragment<DecisionViewModel, DecisionFragmentBinding>() {

    override val viewModel: DecisionViewModel by viewModels()

    override var _binding: DecisionFragmentBinding? = null

    private fun registerEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.Navigate -> event.destination?.let { activityInterface.navigate(it) }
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
        _binding = DecisionFragmentBinding.inflate(layoutInflater)
        // Data binding needs the view lifecycle owner so that observable fields in the layout
        // update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration waits until the view exists because the view lifecycle owner is not
        // available before onCreateView returns.
        registerEvents()
    }

}
