/*
 * Shows a course's sections in a list. Each time the view is created, it inflates the data-bound
 * layout, hands it the view model and sends OnStart with the course id converted from the
 * navigation argument. After that it sets the toolbar title and records a screen view, using the
 * course id read back from the view model state. It then collects the view model's UI events while
 * the view exists. Those events rebuild the list adapter, show errors, ask the user to log in
 * again, or navigate.
 */
package ir.pririvik.learn.presentation.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.SectionsFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.navigate
import unnamed.showSnackbar
import unnamed.toUuid

/**
 * Screen showing the sections of a course.
 */
@AndroidEntryPoint
class SectionsFragment : Hilt_SectionsFragment<SectionsViewModel, SectionsFragmentBinding>() {

    override val viewModel: SectionsViewModel by viewModels()

    override var _binding: SectionsFragmentBinding? = null

    private val args: SectionsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SectionsFragmentBinding.inflate(
            layoutInflater,
        ).apply {
            // Tying data binding to the view's lifecycle stops layout expressions from updating a
            // view that has been destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SectionsFragment.viewModel
        }
        val courseId = args.courseId.toUuid()
        // This runs again whenever the view is recreated, for example on returning from a
        // back-stack entry, so OnStart can arrive more than once.
        viewModel.onEvent(SectionsEvent.OnStart(courseId, args.courseTitle))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(binding.sectionsRecyclerView, binding.sectionListSwipeRefreshLayout)
        setToolbarTitle(getString(R.string.section_list_general_title))
        // The id is read from state, not from args, so the tracked route uses the value the view
        // model holds after OnStart.
        val courseId = viewModel.state.value.courseId
        val courseTitle = args.courseTitle
        viewModel.trackScreen("SectionsList", "SectionsList?courseId=$courseId&courseTitle=$courseTitle")
        registerEvents()
    }

    private fun registerEvents() {
        // The collector is cancelled in onDestroyView, so no event can reach a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.ContentLoaded -> {
                        // The adapter is built from a snapshot of the sections at this moment. A
                        // list change that comes without a new ContentLoaded event does not reach
                        // the screen.
                        binding.sectionsRecyclerView.adapter = SectionsAdapter(
                            viewModel.state.value.sections,
                        ) { section ->
                            viewModel.onEvent(SectionsEvent.OnSectionClick(section))
                        }
                    }
                    is UiEvent.ScreenTitle -> setToolbarTitle(event.title.resolve(requireContext()))
                    is UiEvent.ShowError -> {
                        // The snackbar is attached to the layout root, and the message is resolved
                        // against the current context.
                        binding.root.showSnackbar(event.message.resolve(requireContext()))
                    }
                    is UiEvent.Unauthorized -> {
                        // An unauthorized response only shows a message dialog here. Any later
                        // action is left to the activity.
                        activityInterface.showDialog(
                            message = getString(R.string.login_again_message),
                        )
                    }
                    is UiEvent.Navigate -> activityInterface.navigate(event.destination!!)
                    is UiEvent.NavigateUp -> {
                        activityInterface.navigateUp()
                    }
                    else -> Unit
                }
            }
        }
    }
}
