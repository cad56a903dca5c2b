/*
 * Base view holder that binds either an item or an ad row. It picks an ad unit for an ad position
 * and briefly highlights its card with a fading stroke.
 */
package ir.pririvik.learn.presentation.contracts

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import ir.pririvik.learn.domain.model.adDistribution.AdNetwork
import ir.pririvik.learn.presentation.R
import unnamed.AdType
import unnamed.UpdatePayload
import unnamed.getColor

abstract class ViewHolderBase<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T, position: Int)

    open fun bindAd(
        position: Int,
        materializedAds: HashMap<Int, AdType>,
        adDistribution: AdDistributionModel
    ) {
    }

    open fun update(payload: List<UpdatePayload>) {}

    fun findAdUnitId(
        position: Int,
        materializedAds: HashMap<Int, AdType>,
        adUnits: List<String>,
        adNetwork: AdNetwork
    ): String {
        // Index of this position among the ads of the same network
        var adIndex = 0
        // Walks the entries of this network's type in the map's iteration order and keeps the
        // index of the one at this position. A position that is not in the map gives index 0.
        materializedAds
            .filter { it.value == adNetwork.toListItemType() }
            .entries
            .forEachIndexed { index, entry ->
                if (entry.key == position) {
                    adIndex = index
                }
            }

        // Ad units are reused cyclically, e.g. index 3 with two units picks unit 1; an empty unit
        // list throws on the modulo.
        return adUnits[adIndex % adUnits.size]
    }

    fun highlight() {
        val context = this.itemView.context
        val colorFrom = context.getColor(R.color.colorPrimary)
        val colorTo = 0x00000000
        // The item view must be a MaterialCardView, or this cast throws.
        val card = itemView as MaterialCardView
        card.strokeColor = colorFrom
        card.strokeWidth = 7
        card.invalidate()

        // The stroke fades from the primary color to colorTo over 2500 ms, while its width stays
        // 7.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        animator.duration = 2500;
        animator.addUpdateListener { animation -> // set the animated color value on your view
            card.strokeColor = animation.getAnimatedValue() as Int
            card.invalidate()
        }
        animator.start()
    }
}
