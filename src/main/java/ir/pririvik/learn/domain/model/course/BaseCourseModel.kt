package ir.pririvik.learn.domain.model.course

import androidx.annotation.Keep
import ir.pririvik.framework.storage.StorageType
import java.util.UUID

/**
 * Kotlin form of BaseCourseModel.java, whose getters CourseModel and CourseDetailsModel override
 * as properties.
 */
@Keep
abstract class BaseCourseModel {
    abstract val canBePlayedOnDevice: Boolean
    abstract val id: UUID
    abstract var storageType: StorageType
    abstract val title: String
    abstract val isFree: Boolean
    abstract val price: Int?
    abstract val priceWithDiscount: Int?

    /**
     * Counts as discounted only when the course is paid and both prices are present. The
     * discounted price is never compared with the regular price.
     */
    val isDiscounted: Boolean
        get() = !isFree && price != null && priceWithDiscount != null
}
