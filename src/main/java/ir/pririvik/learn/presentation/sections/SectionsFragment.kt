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
import unnamed.DialogType.DialogModel
import unnamed.UiEvent
import unnamed.showSnackbar
import unnamed.toUuid

/**
 * Screen showing the sections of a course.
 */
@AndroidEntryPoint
class SectionsFragment : Hilt_SectionsFragment<SectionsViewModel, SectionsFragmentBinding>() {

    /**
     * Hilt supplies this ViewModel's dependencies; the instance survives configuration changes.
     */
    override val viewModel: SectionsViewModel by viewModels()

    override var _binding: SectionsFragmentBinding? = null

    private val args: SectionsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding observes state through viewLifecycleOwner, so updates stop when the view is
        // destroyed even though the fragment lives on.
        _binding = SectionsFragmentBinding.inflate(
            layoutInflater,
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SectionsFragment.viewModel
        }
        // StartEvent is sent before onViewCreated, which reads courseId and courseTitle back from
        // the state for screen tracking.
        val courseId = toUuid(args.courseId)
        viewModel.onEvent(SectionsEvent.StartEvent(courseId, args.courseTitle))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(binding.sectionsRecyclerView, binding.sectionListSwipeRefreshLayout)
        setToolbarTitle(getString(R.string.section_list_general_title))
        val courseId = viewModel.state.value.courseId
        val courseTitle = viewModel.state.value.courseTitle
        viewModel.trackScreen("SectionsList", "SectionsList?courseId=$courseId&courseTitle=$courseTitle")
        registerEvents()
    }

    private fun registerEvents() {
        lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.SectionsLoaded -> {
                        // Assumes the state holds a non-null sections list whenever SectionsLoaded
                        // arrives; a null list throws here.
                        binding.sectionsRecyclerView.adapter = SectionsAdapter(
                            viewModel.state.value.sections!!,
                        ) { section ->
                            viewModel.onEvent(SectionsEvent.SectionClickEvent(section))
                        }
                    }
                    is UiEvent.ShowError -> {
                        val title = event.title.resolve(requireContext())
                        // The subtitle is optional; when it is null the snackbar shows only the
                        // title.
                        val subtitle = event.subtitle?.resolve(requireContext())
                        binding.root.showSnackbar(title, content = subtitle, duration = event.duration)
                    }
                    is UiEvent.LoginRequired -> {
                        activityInterface.show(
                            dialogModel = DialogModel(
                                text = getString(R.string.login_again_message),
                            ),
                        )
                    }
                    is UiEvent.ShowDialog -> {
                        activityInterface.show(list = event.list, dialogModel = event.dialogModel)
                    }
                    is UiEvent.NavigateUp -> {
                        activityInterface.navigateUp()
                    }
                    is UiEvent.ShowToast -> {
                        activityInterface.show(toast = event.toast)
                    }
                    else -> Unit
                }
            }
        }
    }
}
