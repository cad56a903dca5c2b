/*
 * Lists internal, SD card and OTG storage as choices for where one course's files live, and writes
 * the picked type into that course object. Each bind checks whether the SD card and OTG device
 * exist and whether OTG has a usable URI. It greys out missing options, shows total and free space
 * where possible, and highlights the course's current type. A tap runs setCourseStorage, which
 * updates the course, fires the optional callbacks and rebinds all rows. Tapping an OTG device
 * that is present but has no access first goes through onOtgClick.
 */
package ir.pririvik.learn.presentation.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.StorageListItemBinding
import unnamed.getOtgStorageUri
import unnamed.otgExist
import unnamed.sdCardExist

/**
 * All three callbacks are optional; with none supplied, a tap still changes course.storageType and
 * refreshes the rows.
 */
class StorageAdapter<T : BaseCourseModel>(
    private val course: T,
    val changeStorage: ((type: StorageType) -> Unit)? = null,
    val onOtgClick: ((sd: Boolean, onOtg: () -> Unit) -> Unit)? = null,
    val onDone: (() -> Unit)? = null
) : RecyclerView.Adapter<StorageAdapter<T>.StorageViewHolder>() {

    /**
     * Row positions index straight into this list, so its order fixes which row is which storage.
     */
    private val items = listOf(StorageType.INTERNAL, StorageType.SDCARD, StorageType.OTG)

    /**
     * Sets course storage type and updates UI indicators.
     */
    private fun setCourseStorage(
        context: Context,
        view: View,
        type: StorageType,
        onStorageChanged: ((type: StorageType) -> Unit)?,
        onComplete: (() -> Unit)?
    ) {
        // The course instance passed to the constructor is mutated in place, so the caller sees
        // the new type without a return value.
        course.storageType = type

        val iconView = view.findViewById<ImageView>(R.id.storage_icon)
        val titleView = view.findViewById<TextView>(R.id.storage_title)
        
        // The tapped row is tinted at once, before the rebinds posted by notifyItemChanged
        // recolour every row from course.storageType.
        iconView.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        
        onStorageChanged?.invoke(type)

        // Notify all items to update UI indicators
        repeat(items.size) { notifyItemChanged(it) }
        
        // onComplete runs after changeStorage and after the rebinds are requested, so a caller
        // that dismisses the list here still sees the updated course.
        onComplete?.invoke()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids equal positions, which stays consistent because the item list never changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: StorageViewHolder, position: Int) {
        val context = holder.itemView.context
        // Availability is read at bind time and captured by the click listener below, so a device
        // inserted after binding keeps its greyed, unclickable state until the row is rebound.
        val isSdCardAvailable = context.sdCardExist()
        val isOtgAvailable = context.otgExist()
        // Example: an OTG device that is attached but has a blank storage URI gives isOtgAvailable
        // true and isOtgAccessible false. The row is not greyed, shows the no-access text and asks
        // for access when tapped.
        val isOtgAccessible = isOtgAvailable && !context.getOtgStorageUri().isBlank()

        // Reset tints left over from an earlier bind of this holder
        holder.binding.storageIcon.clearColorFilter()
        // The default ColorStateLists saved when the holder was created undo grey or primary tints
        // from an earlier bind of this holder.
        holder.binding.storageTitle.setTextColor(holder.defaultTitleColors)
        holder.binding.storageSpace.setTextColor(holder.defaultSpaceColors)

        // Bind storage icon and title
        holder.binding.storageIcon.setImageResource(StorageType.getIconRes(items[position]))
        holder.binding.storageTitle.text = context.getString(StorageType.getLabelRes(items[position]))

        // Configure storage space display based on storage type and availability
        when {
            // Internal storage is never greyed and is always clickable.
            items[position] == StorageType.INTERNAL -> {
                holder.binding.storageSpace.text = String.format(
                    context.getString(R.string.used_space_text),
                    StorageType.formatTotalSpace(items[position], context),
                    StorageType.formatFreeSpace(items[position], context)
                )
            }
            items[position] == StorageType.SDCARD -> {
                if (!isSdCardAvailable) {
                    // Grey out SD card if not available
                    holder.binding.storageIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorGray))
                    holder.binding.storageTitle.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
                    holder.binding.storageSpace.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
                    holder.binding.storageSpace.text = context.getString(R.string.no_sdcard_available)
                } else {
                    holder.binding.storageSpace.text = String.format(
                        context.getString(R.string.used_space_text),
                        StorageType.formatTotalSpace(items[position], context),
                        StorageType.formatFreeSpace(items[position], context)
                    )
                }
            }
            items[position] == StorageType.OTG -> {
                when {
                    // A missing device takes precedence, so the no-access text appears only when
                    // the device exists.
                    !isOtgAvailable -> {
                        // Grey out OTG if not available
                        holder.binding.storageIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorGray))
                        holder.binding.storageTitle.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
                        holder.binding.storageSpace.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
                        holder.binding.storageSpace.text = context.getString(R.string.no_otg_available)
                    }
                    !isOtgAccessible -> {
                        holder.binding.storageSpace.text = context.getString(R.string.no_otg_access)
                    }
                    else -> {
                        holder.binding.storageSpace.text = String.format(
                            context.getString(R.string.used_space_text),
                            StorageType.formatTotalSpace(items[position], context),
                            StorageType.formatFreeSpace(items[position], context)
                        )
                    }
                }
            }
        }

        // Highlight currently selected storage type
        if (course.storageType == items[position]) {
            // This runs after the availability branches, so a selected SD card that is now missing
            // gets a primary icon and title while its space text stays grey.
            holder.binding.storageIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.binding.storageTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        // Handle storage selection
        holder.binding.root.setOnClickListener { view ->
            // Prevent selection of unavailable storage types
            val isClickable = when {
                // These checks mirror the greyed-out cases above, so only options shown in grey
                // ignore taps.
                items[position] == StorageType.SDCARD && !isSdCardAvailable -> false
                items[position] == StorageType.OTG && !isOtgAvailable -> false
                else -> true
            }
            
            if (!isClickable) return@setOnClickListener

            // Ask for OTG access before selecting it
            if (items[position] == StorageType.OTG && !isOtgAccessible) {
                // isOtgAvailable, always true on this branch, is passed as the first argument. The
                // selection happens only if the caller invokes the supplied lambda, for example
                // after access is granted.
                onOtgClick?.invoke(isOtgAvailable) {
                    setCourseStorage(context, view, items[position], changeStorage, onDone)
                }
            } else {
                setCourseStorage(context, view, items[position], changeStorage, onDone)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorageViewHolder {
        val binding = StorageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StorageViewHolder(binding)
    }

    inner class StorageViewHolder(val binding: StorageListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once at creation, before any tint is applied, so onBindViewHolder can restore
         * the layout's original text colours.
         */
        val defaultTitleColors = binding.storageTitle.textColors
        val defaultSpaceColors = binding.storageSpace.textColors
    }
}
