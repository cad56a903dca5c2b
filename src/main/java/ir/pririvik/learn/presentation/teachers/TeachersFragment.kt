/*
 * Drives the teachers list screen: it creates the binding, hands it the view model and asks for a
 * reload, then collects the view model's UI events on the view lifecycle. When teachers arrive, a
 * new TeachersAdapter is built from the view model's current state, and row clicks are sent back
 * to the view model as events. Other events become a snackbar, a login dialog or navigation
 * through activityInterface.
 */
package ir.pririvik.learn.presentation.teachers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.TeachersFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.navigate
import unnamed.showSnackbar

@AndroidEntryPoint
class TeachersFragment : Hilt_TeachersFragment<TeachersViewModel, TeachersFragmentBinding>() {

    override var _binding: TeachersFragmentBinding? = null

    override val viewModel: TeachersViewModel by viewModels()

    private fun registerEvents() {
        // The coroutine is tied to the view's lifecycle, so collection stops when the view is
        // destroyed while the fragment itself may survive.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.TeachersLoaded -> {
                        // The list comes from the view model's state, not the event, and the
                        // assertion expects teachers to be set before TeachersLoaded is emitted;
                        // each such event replaces the whole adapter.
                        binding.sectionsRecyclerView.adapter = TeachersAdapter(
                            viewModel.state.value.teachers!! as List<TeacherModel>,
                            onClick = { teacher -> viewModel.onEvent(TeachersEvent.OnTeacherClick(teacher)) }
                        )
                    }

                    is UiEvent.ShowMessage -> binding.root.showSnackbar(event.message.resolve(requireContext()))

                    is UiEvent.Unauthorized -> activityInterface.showDialog(
                        message = getString(R.string.login_again_message)
                    )

                    is UiEvent.Navigate -> activityInterface.navigate(event.destination!!)
                    is UiEvent.NavigateUp -> activityInterface.navigateUp()
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater with no container, so the inflater and container
        // parameters go unused.
        _binding = TeachersFragmentBinding.inflate(layoutInflater)
        // Without a lifecycle owner, the layout's bindings to the view model would not update when
        // its observable data changes.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Runs every time the view is recreated, so each return to this screen asks for fresh
        // data.
        viewModel.onEvent(TeachersEvent.Reload)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize(binding.sectionsRecyclerView, binding.sectionListSwipeRefreshLayout)
        setToolbarTitle(getString(R.string.teachers_list))

        viewModel.trackScreen("TeachersList", "TeachersList")

        // Called after initialize, so the recycler view is set up before any adapter is assigned.
        registerEvents()

    }
}
