/*
 * Supplies course rows for a horizontal list through AdapterBase, which gets the course list and
 * the holders made here. Each holder sets up its click, long-click and more listeners once, when
 * it is created. bind only swaps the course on the binding, so the listeners always report
 * whichever course the holder currently shows.
 */
package ir.pririvik.learn.presentation.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.presentation.contracts.AdapterBase
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.HorizontalCourseListItemBinding

class HorizontalCoursesAdapter(
    courses: List<CourseModel>,
    val onClick: ((model: CourseModel) -> Unit)? = null,
    val onLongClick: ((model: CourseModel) -> Unit)? = null,
    val onMoreClick: ((model: CourseModel) -> Unit)? = null
) :
    AdapterBase<HorizontalCoursesAdapter.HorizontalCourseViewHolder, CourseModel>(courses) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): HorizontalCourseViewHolder {
        return HorizontalCourseViewHolder(
            HorizontalCourseListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class HorizontalCourseViewHolder(private val binding: HorizontalCourseListItemBinding) :
        ViewHolderBase<CourseModel>(binding.root) {
        /**
         * The binding is flushed right away so the row shows the new course before it is drawn.
         */
        override fun bind(model: CourseModel, position: Int) {
            binding.course = model
            binding.executePendingBindings()
        }

        /**
         * The listeners read binding.course instead of a captured position, so they rely on bind
         * having set a course before any click.
         */
        init {
            binding.clickListener = View.OnClickListener {
                onClick?.let { it(binding.course!!) }
            }
            binding.longClickListener = View.OnLongClickListener {
                onLongClick?.let { it(binding.course!!) }
                // Returning true consumes the long press, even when onLongClick is null, so no
                // ordinary click follows it.
                true
            }
            binding.moreClickListener = View.OnClickListener {
                onMoreClick?.let { it(binding.course!!) }
            }
        }
    }
}
