/*
 * Shows teachers in a list through AdapterBase, which receives the initial list, inflating one
 * data-bound row per item and passing row taps to an optional callback.
 */
package ir.pririvik.learn.presentation.teachers

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.contracts.AdapterBase
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.TeacherListItemBinding

class TeachersAdapter(
    teachers: List<TeacherModel>,
    val onClick: ((TeacherModel) -> Unit)? = null
) : AdapterBase<TeachersAdapter.TeacherViewHolder, TeacherModel>(teachers) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): TeacherViewHolder {
        val binding = TeacherListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeacherViewHolder(binding)
    }

    /**
     * Inner so the click listener can reach the adapter's onClick; the listener is set once per
     * holder in init, not in every bind.
     */
    inner class TeacherViewHolder(private val binding: TeacherListItemBinding) : ViewHolderBase<TeacherModel>(binding.root) {
        init {
            binding.setClickListener {
                // The non-null assertion relies on bind having set teacher before the row can be
                // tapped.
                onClick?.invoke(binding.teacher!!)
            }
        }

        override fun bind(model: TeacherModel, position: Int) {
            binding.teacher = model
            // Applies the new teacher at once, so a recycled row never briefly shows the previous
            // item.
            binding.executePendingBindings()
        }

    }
}
