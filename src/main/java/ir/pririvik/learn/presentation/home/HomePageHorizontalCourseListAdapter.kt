/*
 * Shows courses in a home page list and inflates one data-bound item view per holder. Taps on the
 * card, its more button or its teacher are forwarded to optional callbacks. The holder stores the
 * bound course in the binding, and each listener reads it back at tap time. Callbacks therefore
 * get the course shown now, not the one present when the holder was created.
 */
package ir.pririvik.learn.presentation.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.contracts.AdapterBase
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.HomePageHorizontalCourseListItemBinding

class HomePageHorizontalCourseListAdapter(
    courses: MutableList<CourseModel>,
    val onClick: ((CourseModel, Int) -> Unit)? = null,
    val onTeacherClick: ((TeacherModel) -> Unit)? = null,
    val onMoreClick: ((CourseModel) -> Unit)? = null,
) :
    AdapterBase<HomePageHorizontalCourseListAdapter.HomePageHorizontalCourseViewHolder, CourseModel>(
        courses
    ) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): HomePageHorizontalCourseViewHolder {
        return HomePageHorizontalCourseViewHolder(
            HomePageHorizontalCourseListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class HomePageHorizontalCourseViewHolder(private val binding: HomePageHorizontalCourseListItemBinding) :
        ViewHolderBase<CourseModel>(
            binding.root
        ) {
        init {
            // bindingAdapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1) if
            // the item has been removed. The course!! assumes bind has already run.
            binding.clickListener = View.OnClickListener {
                onClick?.invoke(binding.course!!, bindingAdapterPosition)
            }
            binding.moreClickListener = View.OnClickListener {
                onMoreClick?.invoke(binding.course!!)
            }
            binding.teacherClickListener = View.OnClickListener {
                onTeacherClick?.invoke(binding.course!!.teacher)
            }
        }

        /**
         * executePendingBindings applies the new course at once rather than on the next frame, so
         * a recycled view never briefly shows the previous course.
         */
        override fun bind(model: CourseModel, position: Int) {
            binding.course = model
            binding.executePendingBindings()
        }
    }
}
