/*
 * Interleaves ad slots with a list of items in a RecyclerView. When built with an ad spacing,
 * every adDelta-th adapter position is an ad. getItemCount, getRealPosition and
 * getItemInListPosition keep item indices and adapter positions in step. The view type carries
 * either the plain position or an encoded ad type, and onCreateViewHolder and onBindViewHolder
 * read it to choose an ad holder or an item holder. An optional scrollToId is scrolled to when the
 * adapter is attached and highlighted once when its row is bound.
 */
package ir.pririvik.learn.presentation.contracts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import java.util.UUID
import unnamed.AdType
import unnamed.AndroidVersion
import unnamed.UpdatePayload
import unnamed.isNilUuid

abstract class AdapterBase<VH : ViewHolderBase<T>, T>(items: List<T>, scrollToId: UUID? = null) :
    RecyclerView.Adapter<VH>() {
    private var adDistribution: AdDistributionModel? = null
    private var adDelta: Int = 0
    private val mutableItems: MutableList<T>
    val items: List<T>
        get() = mutableItems

    private var adCount: Int
    var recyclerView: RecyclerView? = null
    private var materializedAds: HashMap<Int, AdType>
    private var scrollToId: UUID? = null

    /**
     * Runs after the init block, so the values set here replace its zeros. With fewer items than
     * adDelta, the spacing becomes size + 1 so one ad lands right after the last item, e.g. 3
     * items and adDelta 10 give adDelta 4 and an ad at position 3.
     */
    constructor(items: List<T>, adDelta: Int, adDistribution: AdDistributionModel?, scrollToId: UUID? = null) : this(items, scrollToId) {
        this.adDelta = adDelta
        this.adDistribution = adDistribution
        if (items.size < adDelta) {
            this.adDelta = items.size + 1
        }
    }

    init {
        this.adCount = 0
        this.materializedAds = hashMapOf()
        this.mutableItems = items.toMutableList()
        // Zero spacing means no ads when only the primary constructor runs; the secondary
        // constructor sets the spacing afterwards.
        this.adDelta = 0
        this.scrollToId = scrollToId
    }

    fun setItems(list: List<T>?) {
        mutableItems.clear()
        // A null list throws here, after the old items have already been cleared.
        this.mutableItems.addAll(list!!)
        notifyDataSetChanged()
    }

    private fun getRealPosition(position: Int): Int {
        if (adDelta <= 1) {
            return position
        }

        // Subtracts the ads placed before this position, e.g. with adDelta 5, position 7 maps to
        // item 6.
        return position - position / adDelta
    }

    override fun getItemId(position: Int): Long {
        // Ids are adapter positions, so an id follows the slot rather than the item.
        return position.toLong()
    }

    /**
     * Also refreshes adCount, which getItemViewType passes to the ad distribution. A full list
     * gets one ad per adDelta - 1 items, e.g. 8 items with adDelta 5 give 2 ads at positions 4 and
     * 9, for 10 rows.
     */
    override fun getItemCount(): Int {
        // Number of ad slots interleaved with the items
        adCount = if (mutableItems.size > 0 && adDelta > 1 && mutableItems.size >= adDelta) {
            (mutableItems.size / (adDelta - 1))
        } else if (mutableItems.isEmpty() || mutableItems.size >= adDelta) {
            0
        } else {
            // A non-empty list shorter than adDelta still gets one trailing ad.
            1
        }

        return mutableItems.size + adCount
    }

    override fun getItemViewType(position: Int): Int {
        if (adDelta <= 1) {
            return position
        }

        // Only positions one short of a multiple of adDelta are ads; position 0 never is.
        if (position <= 0 || position % adDelta != adDelta - 1) {
            return position

        }

        // Ad slots carry their ad type encoded in the view type
        return (position * -1) + adDistribution!!.determinePositionAdType(position, adCount, materializedAds).typeInterval()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val type = AdType.fromValue(viewType)

        // The view type is turned back into an AdType; the three ad types get an ad holder and
        // every other value gets an item holder.
        if (type == AdType.TapsellAd || type == AdType.AdiveryAd || type == AdType.LearniaAd) {
            return this.onCreateAdView(parent, viewType)
        }

        return this.onCreateView(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // With payloads, only the UpdatePayload entries reach holder.update and the row is not
        // fully rebound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.update(payloads.filterIsInstance<UpdatePayload>().toMutableList())
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (position != -1) {
            val type = AdType.fromValue(getItemViewType(position))
            if (type == AdType.TapsellAd || type == AdType.AdiveryAd || type == AdType.LearniaAd) {
                holder.bindAd(position, materializedAds, adDistribution!!)
            } else {
                holder.bind(getDataAtPosition(position), position)
            }
        }

        // The highlight runs at most once, because scrollToId is cleared after the first matching
        // row.
        if (!scrollToId.isNilUuid() && scrollToId == this.getItemIdOfPosition(position)) {
            holder.highlight()
            scrollToId = null
        }
    }

    fun getDataAtPosition(position: Int) : T
    {
        return mutableItems[this.getRealPosition(position)]
    }

    fun getItemInListPosition(position: Int) : Int {
        if (adDelta <= 1) {
            return position
        }

        // Inverse of getRealPosition: adds one ad for every adDelta - 1 earlier items, e.g. with
        // adDelta 5, item 4 sits at position 5 and item 8 at position 10.
        return position + position / (adDelta - 1)
    }

    open fun getItemIdOfPosition(position: Int): UUID {
        return AndroidVersion.generateUuid()
    }

    abstract fun onCreateView(parent: ViewGroup, viewType: Int): VH

    open fun onCreateAdView(parent: ViewGroup, viewType: Int): VH {
        // Subclasses that enable ads must override this; ad view types reach it from
        // onCreateViewHolder.
        throw Exception("OnCreateAdView not implemented")
    }

    open fun getAdapterItemPosition(id: UUID): Int {
        return -1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        // Scrolling needs the recyclerView reference set just above, so it happens here and not in
        // the constructor.
        if (!scrollToId.isNilUuid()) {
            this.scrollToItem(scrollToId!!)
        }
    }

    fun addItems(newItems: List<T>) {
        for (i in 0 until newItems.size) {
            mutableItems.add(mutableItems.size, newItems[i])
        }

        notifyDataSetChanged()
    }

    fun scrollToItem(itemId: UUID) {
        val position = getAdapterItemPosition(itemId)
        recyclerView?.layoutManager?.scrollToPosition(position)
        // Rebinding the row lets onBindViewHolder highlight it when its id matches scrollToId.
        this.notifyItemChanged(position)
    }
}
