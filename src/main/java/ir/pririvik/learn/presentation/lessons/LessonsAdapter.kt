/*
 * Shows a course's lessons, with item creation split between lesson rows and native ad rows; the
 * ad interval, distribution and placement are handed to AdapterBase. Conversions between lesson
 * ids and positions go through base helpers, so positions here are list positions rather than
 * indexes into lessons. Lesson rows bind through data binding and report taps via onClick, while
 * ad rows receive the activity and the tracking and ad-display callbacks.
 */
package ir.pririvik.learn.presentation.lessons

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.presentation.common.NativeBannerAdLessonViewHolder
import ir.pririvik.learn.presentation.contracts.AdapterBase
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.LessonListItemBinding
import ir.pririvik.learn.presentation.databinding.NativeAdListItemBinding
import java.util.UUID

class LessonsAdapter(
    private val lessons: List<LessonModel>,
    adInterval: Int,
    adDistributions: AdDistributionModel?,
    placementId: UUID? = null,
    private val activity: Activity,
    val onClick: ((LessonModel) -> Unit)? = null,
    private val onTrackEvent: ((String, String, String?) -> Unit),
    private val onShowLearniaAd: (Context, UUID?, ViewGroup, Int, () -> Unit, () -> Unit) -> Unit,
) :
    AdapterBase<ViewHolderBase<LessonModel>, LessonModel>(lessons, adInterval, adDistributions, placementId) {
    /**
     * Scans the data items in order and converts the first matching id's data index to a list
     * position, so duplicate ids resolve to the earliest lesson and an unknown id gives -1.
     */
    override fun getAdapterItemPosition(id: UUID): Int {
        for (i in items.indices) {
            if (items[i].id == id)
                return getItemInListPosition(i)
        }
        return -1
    }

    override fun getItemIdOfPosition(position: Int): UUID {
        return getDataAtPosition(position).id
    }

    override fun onCreateView(
        parent: ViewGroup,
        viewType: Int,
    ): LessonViewHolder {
        return LessonViewHolder(
            LessonListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onCreateAdView(parent: ViewGroup, viewType: Int): NativeBannerAdLessonViewHolder {
        // The ad row is tagged with the first lesson's courseId, which is null when the list is
        // empty, and viewType is passed through unchanged.
        return NativeBannerAdLessonViewHolder(
            NativeAdListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewType,
            activity,
            lessons.firstOrNull()?.courseId,
            onTrackEvent,
            onShowLearniaAd
        )
    }

    inner class LessonViewHolder(private val binding: LessonListItemBinding) :
        ViewHolderBase<LessonModel>(binding.root) {

        override fun bind(model: LessonModel, position: Int) {
            binding.lesson = model
            binding.executePendingBindings()
        }

        init {
            binding.setClickListener {
                onClick?.invoke(binding.lesson!!)
            }
        }
    }
}
