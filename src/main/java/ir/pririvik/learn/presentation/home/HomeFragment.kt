/*
 * Builds the home screen at runtime by inflating one view per segment of the view model's
 * HomeUiState into a vertical container. Each banner and course click is tracked and then sent to
 * the view model as a HomePageEvent. Rendering is driven by UiEvent.Success, which the collector
 * started in onViewCreated receives after onCreateView has sent RefreshClick. Scroll state is
 * written to viewModel.savedScrollPosition when the view is destroyed or the configuration
 * changes. That state is the child anchoring the viewport, an offset into that child, and the
 * layout states of horizontal course lists, and the next populateUi applies it once.
 */
package ir.pririvik.learn.presentation.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.framework.ui.ImageLoader
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.homePage.HomePageSegmentDisplayOrientation
import ir.pririvik.learn.domain.model.homePage.HomePageSegmentType
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.HomeFragmentBinding
import ir.pririvik.learn.presentation.databinding.HomePageBannerLayoutBinding
import ir.pririvik.learn.presentation.databinding.HomePageCourseListLayoutBinding
import ir.pririvik.learn.presentation.databinding.HomePageHorizontalBannerListLayoutBinding
import ir.pririvik.learn.presentation.databinding.HomePageHorizontalBannerListSliderLayoutBinding
import ir.pririvik.learn.presentation.databinding.HomePageVerticalBannerListLayoutBinding
import kotlinx.coroutines.launch
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import unnamed.navigate
import unnamed.HomeUiState
import unnamed.ScrollPosition
import unnamed.UiEvent
import unnamed.otgExist
import unnamed.showCourseOptions
import unnamed.showSnackbar
import unnamed.startActivitySafely

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeViewModel, HomeFragmentBinding>() {
    /**
     * Assigned in onCreateView; onConfigurationChanged checks it for null before touching the view
     * hierarchy.
     */
    override var _binding: HomeFragmentBinding?=null
    override val viewModel: HomeViewModel by viewModels()

    /**
     * Requires the state to be a HomeUiState with non-null segments. Each segment is placed at
     * index order - 1 in homePageContainer, so orders are 1-based and must arrive in a sequence
     * where order - 1 never exceeds the current child count. For example, orders 1, 2, 3 in list
     * order give indices 0, 1, 2.
     */
    fun populateUi() {
        val segmentsCount = (viewModel.state.value as HomeUiState).segments?.count()
        Log.d("HomeRotationDebug", "populateUi: segments=$segmentsCount isAdded=$isAdded")
        val segments = (viewModel.state.value as HomeUiState).segments
        for (segment in segments!!) {
            when (segment.segmentType) {
                HomePageSegmentType.Banner -> {
                    // Inflated without a parent; the LayoutParams passed to addView below supply
                    // the width and height instead.
                    val itemBinding = HomePageBannerLayoutBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.segment = segment
                    // A single-banner segment shows only its first banner.
                    val banner = (segment.banners!![0])
                    ImageLoader.loadImage(itemBinding.homePageBannerImage, banner.imageUrl)
                    // Records the click, then sends BannerClick with the segment course whose id
                    // equals the banner id, or null if none matches.
                    val onClickListener:(View)->Unit = {
                        viewModel.trackEvent(
                            "HomePage",
                            "BannerItemClick",
                            "Banner-${segment.order} clickUrl:${banner.clickUrl}"
                        )
                        viewModel.onEvent(HomePageEvent.BannerClick(banner,segment.courses?.firstOrNull { c-> c.id == banner.id }))
                    }
                    itemBinding.homePageBannerImage.setOnClickListener(onClickListener)
                    // ViewGroup.addView throws IndexOutOfBoundsException when the index is greater
                    // than childCount, which is why the segment-order rule above matters.
                    binding.homePageContainer.addView(itemBinding.root, segment.order - 1, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ))
                }
                HomePageSegmentType.BannerList -> {
                    if (segment.displayOrientation == HomePageSegmentDisplayOrientation.Horizontal) {
                        val itemBinding = HomePageHorizontalBannerListLayoutBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        itemBinding.segment = segment
                        // carouselItems and segment.banners share positions, so the bind callback
                        // can index both with the same position.
                        val carouselItems = segment.banners!!.map { CarouselItem(it.imageUrl) }
                        // Ties the carousel to the view lifecycle rather than the fragment's, so
                        // it stops with the destroyed view.
                        itemBinding.homePageBannerList.registerLifecycle(viewLifecycleOwner)
                        itemBinding.homePageBannerList.setData(carouselItems)
                        itemBinding.homePageBannerList.setIndicator(itemBinding.homePageBannerListSliderIndicator)
                        itemBinding.homePageBannerList.carouselListener = object : CarouselListener {
                            // The binding arriving here is the one built in onCreateViewHolder, so
                            // the cast to the slider binding holds.
                            override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {
                                super.onBindViewHolder(binding, item, position)
                                val bannerBinding = binding as HomePageHorizontalBannerListSliderLayoutBinding
                                ImageLoader.loadImage(bannerBinding.sliderImage, carouselItems[position].imageUrl)
                                bannerBinding.sliderImage.setOnClickListener{ view ->
                                    viewModel.trackEvent(
                                        "HomePage",
                                        "BannerItemClick",
                                        "Horizontal-${segment.order}-${position} clickUrl:${(segment.banners!![position].clickUrl)}"
                                    )
                                    viewModel.onEvent(
                                        HomePageEvent.BannerClick(
                                            segment.banners!![position],segment.courses?.firstOrNull { c-> c.id == segment.banners!![position].id }
                                        )
                                    )
                                }
                            }

                            // Inflated against the parent for correct layout params, but
                            // attachToParent is false because the carousel adds the view itself.
                            override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
                                return HomePageHorizontalBannerListSliderLayoutBinding.inflate(LayoutInflater.from(requireActivity()),parent,false)
                            }
                        }
                        binding.homePageContainer.addView(itemBinding.root, segment.order - 1, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                    }else {
                        val itemBinding = HomePageVerticalBannerListLayoutBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        itemBinding.segment = segment
                        // Vertical banner lists use a two-column grid.
                        itemBinding.homePageBannerListRecyclerView.layoutManager = GridLayoutManager(requireContext(),2)
                        // The adapter gets a mutable copy of the banners plus the segment's
                        // courses, and calls back with the banner, its matched course and the item
                        // index.
                        itemBinding.homePageBannerListRecyclerView.adapter = HomePageVerticalBannerListAdapter(segment.banners!!.toMutableList(), segment.courses) { banner,course, i ->
                            viewModel.trackEvent(
                                "HomePage",
                                "BannerItemClick",
                                "Vertical-${segment.order}-$i clickUrl:${banner.clickUrl}"
                            )
                            viewModel.onEvent(HomePageEvent.BannerClick(banner,course))
                        }
                        binding.homePageContainer.addView(itemBinding.root, segment.order - 1, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                    }
                }
                HomePageSegmentType.CourseList -> {
                    val itemBinding = HomePageCourseListLayoutBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.segment = segment
                    // The container index comes from segment.order alone, so adding the view
                    // before the RecyclerView is configured does not change its position.
                    binding.homePageContainer.addView(itemBinding.root, segment.order - 1, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ))
                    if (segment.displayOrientation == HomePageSegmentDisplayOrientation.Horizontal) {
                        // Only horizontal course lists use a plain LinearLayoutManager with
                        // HORIZONTAL orientation, which is the case saveScrollPosition captures.
                        itemBinding.homePageCourseListRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                        itemBinding.homePageCourseListRecyclerView.adapter = HomePageHorizontalCourseListAdapter(segment.courses!!.toMutableList(), { course,i ->
                            viewModel.trackEvent(
                                "HomePage",
                                "CourseItemClick",
                                "Horizontal-${segment.order}-${i} courseId:${course.id}"
                            )
                            viewModel.onEvent(
                                HomePageEvent.CourseClick(course)
                            )
                        },{t->
                            viewModel.onEvent(
                                HomePageEvent.CourseTeacherClick(t)
                            )
                        },{course->
                            viewModel.onEvent(
                                HomePageEvent.CourseMoreClick(course)
                            )
                        })
                    }else {
                        // GridLayoutManager extends LinearLayoutManager but is vertical, so the
                        // orientation check in saveScrollPosition excludes these lists.
                        itemBinding.homePageCourseListRecyclerView.layoutManager = GridLayoutManager(requireContext(),2)
                        itemBinding.homePageCourseListRecyclerView.adapter = HomePageVerticalCourseListAdapter(segment.courses!!, { course,i ->
                            viewModel.trackEvent(
                                "HomePage",
                                "CourseItemClick",
                                "Vertical-${segment.order}-${i} courseId:${course.id}"
                            )
                            viewModel.onEvent(
                                HomePageEvent.CourseClick(course)
                            )
                        },{t->
                            viewModel.onEvent(
                                HomePageEvent.CourseTeacherClick(t)
                            )
                        },{course->
                            viewModel.onEvent(
                                HomePageEvent.CourseMoreClick(course)
                            )
                        })
                    }
                }
                else -> {
                }
            }
        }
        // Runs after every segment view is added, so the saved anchor and child indices can
        // resolve against the rebuilt container.
        restoreScrollPosition()
        viewModel.onEvent(HomePageEvent.DismissClick)
        // Requests storage permission first; the OTG permission is requested inside that callback
        // and only when otgExist reports a device.
        activityInterface.handleStoragePermission(null) {
            if (requireContext().otgExist()) {
                activityInterface.handleOTGPermission { }
            }
        }
    }
    /**
     * The collector lives in the view lifecycle scope and is cancelled with the view. Because
     * onViewCreated calls this method for each new view, every view gets its own collector and
     * none outlives it.
     */
    private fun registerEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { it ->
                Log.d("HomeRotationDebug", "registerEvents: received $it")
                // Success rebuilds the segment views through populateUi; Navigate requires a
                // non-null destination.
                when (it) {
                    is UiEvent.ShowError->{
                        binding.root.showSnackbar(it.message.resolve(requireContext()))
                    }
                    is UiEvent.NavigateUp -> activityInterface.navigateUp()
                    is UiEvent.Success -> populateUi()
                    is UiEvent.Navigate -> activityInterface.navigate(it.destination!!)
                    is UiEvent.OpenUrl -> { requireContext().startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(it.url))) }
                    is UiEvent.ShowDialog -> {
                        // Only the course-menu dialog identifier is handled, and its extraData
                        // must be the CourseModel whose options are shown.
                        if (it.identifier == viewModel.courseMenuDialogIdentifier)
                            showCourseOptions(viewModel, it.extraData as CourseModel)
                    }
                    is UiEvent.Unauthorized->{
                        activityInterface.showDialog(message = getString(R.string.login_again_message))
                    }
                    is UiEvent.GenericUiEvent->{
                        // Clears all segment views so a following populateUi can insert from index
                        // 0 again without duplicating children.
                        if (it.identifier==viewModel.removeAllViewsGenericUiEvent){
                            binding.homePageContainer.removeAllViews()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
    /**
     * Consumes viewModel.savedScrollPosition and returns at once when it is null. It first
     * restores each horizontal course list's layout state by child index, then scrolls to the
     * anchor child's current top plus the saved offset. For example, if the anchor's top is now
     * 800 and the offset is 150, the view scrolls to 950.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun restoreScrollPosition() {
        val sp = viewModel.savedScrollPosition ?: return
        // Cleared before use, so a later populateUi without a new save does not jump back to this
        // position.
        viewModel.savedScrollPosition = null
        val container = binding.homePageContainer
        val scrollView = binding.homePageScrollView
        // findViewById returns null for children without a course-list RecyclerView, and
        // getChildAt returns null for indices no longer present, so such entries are skipped.
        sp.horizontalScrollPositions.forEach { (childIndex, state) ->
            container.getChildAt(childIndex)?.findViewById<RecyclerView>(R.id.home_page_course_list_recycler_view)?.layoutManager?.onRestoreInstanceState(state)
        }
        fun scrollToTarget() {
            // Skips the scroll when the rebuilt container has fewer children than the saved anchor
            // index.
            val anchor = container.getChildAt(sp.anchorIndex) ?: return
            scrollView.scrollTo(0, anchor.top + sp.verticalOffset)
        }
        // Re-apply the saved offset on every layout pass until the user touches the list or 1.5 s have passed.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scrollToTarget()
        }
        // Detaches both the layout listener and the touch listener, so re-applying the scroll
        // stops for good.
        fun cleanup() {
            container.removeOnLayoutChangeListener(listener)
            scrollView.setOnTouchListener(null)
        }
        container.addOnLayoutChangeListener(listener)
        // Returning false leaves the touch unconsumed, so the user's first gesture still scrolls
        // normally while it ends the re-apply loop.
        scrollView.setOnTouchListener { _, _ -> cleanup(); false }
        scrollView.postDelayed({ cleanup() }, 1500L)
        // Posted so the first scroll runs after the pending layout pass has given the children
        // their positions.
        scrollView.post { scrollToTarget() }
    }
    /**
     * The anchor is the first child whose bottom lies below scrollY, that is, the topmost child
     * still at least partly visible. Suppose child bottoms are 400, 900 and 1300 and scrollY is
     * 500. Then the anchor is child 1 (top 400), and the stored offset is 100. If scrollY is past
     * every bottom, the last child is used.
     */
    private fun saveScrollPosition() {
        val container = binding.homePageContainer
        // With no children there is nothing to anchor to, and any earlier saved position stays as
        // it is.
        if (container.childCount == 0) return
        val scrollY = binding.homePageScrollView.scrollY
        val anchorIndex = (0 until container.childCount)
            .firstOrNull { container.getChildAt(it).bottom > scrollY }
            ?: (container.childCount - 1)
        val horizontalStates = (0 until container.childCount)
            .mapNotNull { index ->
                val recyclerView = container.getChildAt(index)
                    .findViewById<RecyclerView>(R.id.home_page_course_list_recycler_view)
                    ?: return@mapNotNull null
                // Views with a non-linear layout manager or none at all are left out of the map.
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return@mapNotNull null
                // Grid-based course lists reach this check as LinearLayoutManager subclasses and
                // are dropped because they are vertical.
                if (lm.orientation != RecyclerView.HORIZONTAL) return@mapNotNull null
                // The map keys are container child indices, which restoreScrollPosition reuses
                // against the rebuilt container.
                val state = lm.onSaveInstanceState() ?: return@mapNotNull null
                index to state
            }
            .toMap()
        // The offset is measured from the anchor's top, so it still applies when the rebuilt
        // children above the anchor have different heights.
        viewModel.savedScrollPosition = ScrollPosition(
            anchorIndex = anchorIndex,
            verticalOffset = scrollY - container.getChildAt(anchorIndex).top,
            horizontalScrollPositions = horizontalStates
        )
    }

    /**
     * The fragment view is not recreated here, so the position is saved explicitly before
     * RetryClick is sent. The next populateUi then consumes that saved position.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Skips saving when no binding has been created.
        if (_binding!=null)
            saveScrollPosition()
        viewModel.onEvent(HomePageEvent.RetryClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("HomeRotationDebug", "onCreateView: this=$this viewModel=$viewModel")
        // Uses the fragment's own layoutInflater and no parent; the given container is not used.
        _binding= HomeFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Sent before onViewCreated starts the uiEvent collector, so any Success it leads to must
        // still be delivered to that collector.
        viewModel.onEvent(HomePageEvent.RefreshClick)
        Log.d("HomeRotationDebug", "onCreateView: OnStart dispatched")
        return binding.root
    }
    override fun onDestroyView() {
        // Saves before super.onDestroyView while the binding and its child views are still
        // reachable.
        saveScrollPosition()
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.learnia_app_title))
        viewModel.trackScreen(
            title = "HomePage",
            path = "HomePage"
        )
        // Attaches the event collector last, after the toolbar title and screen tracking are set.
        registerEvents()
        Log.d("HomeRotationDebug", "onViewCreated: registerEvents attached")
    }

}
