/*
 * Shows home page banners in a list. When one is tapped, it passes the banner, any matching course
 * and the tapped position to an optional callback. The courses list is fixed at construction and
 * searched by id on each tap, not at bind time.
 */
package ir.pririvik.learn.presentation.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.homePage.HomePageBannerModel
import ir.pririvik.learn.presentation.contracts.AdapterBase
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.HomePageVerticalBannerListItemBinding

class HomePageVerticalBannerListAdapter(
    banners: MutableList<HomePageBannerModel>,
    val courses: List<CourseModel>?,
    val onClick: ((HomePageBannerModel, CourseModel?, Int) -> Unit)? = null,
) :
    AdapterBase<HomePageVerticalBannerListAdapter.HomePageVerticalBannerViewHolder, HomePageBannerModel>(
        banners
    ) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): HomePageVerticalBannerViewHolder {
        return HomePageVerticalBannerViewHolder(
            HomePageVerticalBannerListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class HomePageVerticalBannerViewHolder(private val binding: HomePageVerticalBannerListItemBinding) :
        ViewHolderBase<HomePageBannerModel>(
            binding.root
        ) {
        init {
            binding.clickListener = View.OnClickListener {
                val item = binding.banner!!
                // A course matches when its id equals the banner's id. With a null courses list or
                // no match the callback gets null, and with duplicate ids find returns the first.
                val course = courses?.find { it.id == item.id }
                onClick?.invoke(item, course, bindingAdapterPosition)
            }
        }

        override fun bind(model: HomePageBannerModel, position: Int) {
            binding.banner = model
            binding.executePendingBindings()
        }
    }
}
