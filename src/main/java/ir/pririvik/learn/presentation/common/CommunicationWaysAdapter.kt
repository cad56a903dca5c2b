/*
 * Shows a fixed list of communication ways as RecyclerView rows, one per model, with a click on a
 * row passed to the optional onClick callback. Each bind sets the model on the data binding and
 * flushes it. It then sets the title and icon by hand: the title falls back to a string resource
 * chosen by the type, and only Phone icons get a tint.
 */
package ir.pririvik.learn.presentation.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import ir.pririvik.learn.domain.model.teacher.CommunicationType
import ir.pririvik.learn.domain.model.teacher.CommunicationWayModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.CommunicationWaysListItemBinding

class CommunicationWaysAdapter(
    private val items: List<CommunicationWayModel>,
    val onClick: ((model: CommunicationWayModel) -> Unit)? = null
) : RecyclerView.Adapter<CommunicationWaysAdapter.CommunicationWayViewHolder>() {

    /**
     * Item ids are the row positions, so an id names a slot in the list rather than a particular
     * model.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CommunicationWayViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.binding.communicationWay = items[position]
        // Pending bindings are flushed now, so the title and icon set below are applied after the
        // binding's update, not before it.
        holder.binding.executePendingBindings()
        // A null or whitespace-only title, such as "  ", is replaced by the string resource for
        // the type.
        holder.binding.communicationWayTitle.text =
            if (items[position].title.isNullOrBlank()) context.getString(
                CommunicationType.stringRes(items[position].type)
            ) else items[position].title
        holder.binding.communicationWayIcon.setImageResource(CommunicationType.icon(items[position].type))
        if (items[position].type == CommunicationType.Phone) {
            holder.binding.communicationWayIcon.setColorFilter(getColor(context, R.color.colorText))
        } else {
            holder.binding.communicationWayIcon.clearColorFilter()
        }

        // The listener captures this bind's position; with no onClick set, a click does nothing.
        holder.binding.clickListener = View.OnClickListener {
            onClick?.let { it(items[position]) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommunicationWayViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        return CommunicationWayViewHolder(
            CommunicationWaysListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class CommunicationWayViewHolder(val binding: CommunicationWaysListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
