/*
 * Displays courses in a vertical list, with each row filled from a data-bound item layout and taps
 * reported through optional callbacks. Each holder wires its click listeners once, when it is
 * built, and each listener reads the course stored in the binding at tap time, so a recycled row
 * reports the model it was last bound to.
 */
package ir.pririvik.learn.presentation.home

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.contracts.AdapterBase
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.HomePageVerticalCourseListItemBinding

class HomePageVerticalCourseListAdapter(
    courses: List<CourseModel>,
    val onClick: ((CourseModel, Int) -> Unit)? = null,
    val onTeacherClick: ((TeacherModel) -> Unit)? = null,
    val onMoreClick: ((CourseModel) -> Unit)? = null,
) : AdapterBase<HomePageVerticalCourseListAdapter.HomePageVerticalCourseViewHolder, CourseModel>(
    courses
) {

    override fun onCreateView(
        parent: ViewGroup,
        viewType: Int,
    ): HomePageVerticalCourseViewHolder {
        return HomePageVerticalCourseViewHolder(
            HomePageVerticalCourseListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class HomePageVerticalCourseViewHolder(private val binding: HomePageVerticalCourseListItemBinding) :
        ViewHolderBase<CourseModel>(binding.root) {

        override fun bind(model: CourseModel, position: Int) {
            // Running the pending bindings at once lets the row show the new course immediately
            // instead of briefly showing the previous one.
            binding.course = model
            binding.executePendingBindings()
        }

        init {
            binding.setClickListener {
                // The non-null assertion relies on bind having run before any tap, and a null
                // callback makes the tap do nothing.
                onClick?.invoke(binding.course!!, bindingAdapterPosition)
            }
            binding.setMoreClickListener {
                onMoreClick?.invoke(binding.course!!)
            }
            binding.setTeacherClickListener {
                onTeacherClick?.invoke(binding.course!!.teacher)
            }
        }
    }
}
