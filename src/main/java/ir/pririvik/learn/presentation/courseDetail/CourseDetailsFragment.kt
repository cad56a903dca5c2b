/*
 * Shows the details of one course. onCreateView inflates the data-bound layout, gives it the view
 * model and sends OnStart with the course id from the navigation arguments, turned into a UUID.
 * onViewCreated then sets the toolbar title and starts collecting the view model's UI events. Each
 * event goes to a UiEventCollector, which changes the screen through detailsBinding.
 */
package ir.pririvik.learn.presentation.courseDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.CourseDetailsFragmentBinding
import kotlinx.coroutines.launch
import unnamed.toUuid

@AndroidEntryPoint
class CourseDetailsFragment : Hilt_CourseDetailsFragment<CourseDetailsViewModel, CourseDetailsFragmentBinding>() {
    
    override val viewModel: CourseDetailsViewModel by viewModels()
    
    override var _binding: CourseDetailsFragmentBinding? = null
    
    private val args: CourseDetailsFragmentArgs by navArgs()

    // Gives UiEventCollector access to the protected binding
    internal val detailsBinding: CourseDetailsFragmentBinding
        get() = binding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // This is the starting title. A ShowMessage event later replaces it through
        // UiEventCollector.
        setToolbarTitle(getString(R.string.course_details_title))

        registerEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Initialize binding and set up lifecycle owner
        _binding = CourseDetailsFragmentBinding.inflate(layoutInflater)
        // Data-bound expressions follow the view's lifecycle, not the fragment's, so they stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        
        // This runs every time the view is created, including when the fragment comes back from
        // the back stack, so the view model gets OnStart again each time.
        viewModel.onEvent(CourseDetailsEvent.OnStart(args.courseId.toUuid()))

        return binding.root
    }

    /**
     * Each new view gets its own collection and collector, tied to that view's binding.
     */
    private fun registerEvents() {
        // Collect UI events using lifecycleScope
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs until the view's lifecycleScope is cancelled; every event goes through a
            // UiEventCollector bound to this fragment.
            viewModel.uiEvent.collect(UiEventCollector(this@CourseDetailsFragment))
        }
    }
}
