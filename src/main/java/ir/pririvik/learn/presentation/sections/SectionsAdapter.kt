/*
 * Shows a list of SectionModel items in data-bound rows and hands a tapped row's section to an
 * optional callback. onCreateView builds each holder by inflating SectionListItemBinding without
 * attaching it to the parent.
 */
package ir.pririvik.learn.presentation.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.course.SectionModel
import ir.pririvik.learn.presentation.contracts.AdapterBase
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.SectionListItemBinding

class SectionsAdapter(sections: List<SectionModel>, val onClick: ((section: SectionModel) -> Unit)? = null) : AdapterBase<SectionsAdapter.SectionViewHolder, SectionModel>(sections) {

    inner class SectionViewHolder(private val binding: SectionListItemBinding) : ViewHolderBase<SectionModel>(binding.root){

        init {
            binding.setClickListener {
                // The listener is set once per holder and reads whichever section bind stored
                // last, so a reused row reports its current item; with no onClick, taps do
                // nothing.
                onClick?.let {  it(binding.section!!) }
            }
        }

        override fun bind(model: SectionModel, position: Int) {
            binding.section = model
            // Applies the new section at once instead of on the next frame, so a reused row never
            // briefly shows its previous section.
            binding.executePendingBindings()
        }
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(SectionListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

}
