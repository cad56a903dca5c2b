/*
 * Shows CourseModel items as data-bound rows on top of AdapterBase, which also receives an
 * optional UUID of an item to focus. Each row's click, long press, more button and teacher area
 * are passed to optional callbacks. Item ids are the courses' UUIDs, so positions can be found by
 * id.
 */
package ir.pririvik.learn.presentation.attendedCourses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.contracts.AdapterBase
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.AttendedCourseListItemBinding
import java.util.UUID

internal class AttendedCoursesAdapter(
    courses: List<CourseModel>,
    focusedItemId: UUID? = null,
    val onClick: ((CourseModel) -> Unit)? = null,
    val onMoreClick: ((CourseModel) -> Unit)? = null,
    val onTeacherClick: ((TeacherModel) -> Unit)? = null,
) : AdapterBase<AttendedCoursesAdapter.AttendedCourseViewHolder, CourseModel>(
    courses,
    focusedItemId
) {

    override fun onCreateView(
        parent: ViewGroup,
        viewType: Int
    ): AttendedCourseViewHolder =
        AttendedCourseViewHolder(
            AttendedCourseListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class AttendedCourseViewHolder(private val binding: AttendedCourseListItemBinding) :
        ViewHolderBase<CourseModel>(binding.root) {

        init {
            binding.apply {
                // Listeners are set once per holder and read binding.course only when tapped, so
                // they act on whichever course was bound last; they rely on bind having set course
                // first.
                clickListener = View.OnClickListener {
                    onClick?.invoke(course!!)
                }
                // A long press opens the same menu as the "more" button
                longClickListener = View.OnLongClickListener {
                    onMoreClick?.invoke(course!!)
                    // Returning true consumes the long press, so no ordinary click follows it.
                    true
                }
                moreClickListener = View.OnClickListener {
                    onMoreClick?.invoke(course!!)
                }
                teacherClickListener = View.OnClickListener {
                    onTeacherClick?.invoke(course!!.teacher)
                }
            }
        }

        override fun bind(model: CourseModel, position: Int) {
            binding.apply {
                course = model
                // Applies the new course to the views now rather than on the next frame, so a
                // recycled row never briefly shows the previous course.
                executePendingBindings()
            }
        }
    }

    override fun getItemIdOfPosition(position: Int): UUID =
        getDataAtPosition(position).id

    /**
     * Linear scan where the first course with a matching id wins. Its index is mapped through
     * getItemInListPosition, and -1 means no course has that id.
     */
    override fun getAdapterItemPosition(id: UUID): Int {
        for (i in items.indices) {
            if (items[i].id == id) {
                return getItemInListPosition(i)
            }
        }
        return -1
    }
}
