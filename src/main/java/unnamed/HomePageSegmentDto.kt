/*
 * Gson data holder for one home-page segment: its id, type, orientation, optional title, ordering
 * number, and optional course and banner lists. Equality covers all seven fields, and hashCode is
 * built from the same fields, so equal segments hash equally.
 */
package unnamed

import ir.pririvik.learn.domain.model.homePage.HomePageSegmentDisplayOrientation
import ir.pririvik.learn.domain.model.homePage.HomePageSegmentType
import com.google.gson.annotations.SerializedName
import java.util.UUID

class HomePageSegmentDto(
    id: UUID,
    segmentType: HomePageSegmentType,
    displayOrientation: HomePageSegmentDisplayOrientation,
    title: String?,
    order: Int,
    courses: List<CourseDto>?,
    banners: List<BannerDto>?
) {
    @SerializedName("id")
    internal val id: UUID = id

    @SerializedName("segmentType")
    internal val segmentType: HomePageSegmentType = segmentType

    @SerializedName("displayOrientation")
    internal val displayOrientation: HomePageSegmentDisplayOrientation = displayOrientation

    @SerializedName("title")
    internal val title: String? = title


    @SerializedName("order")
    internal val order: Int = order

    @SerializedName("courses")
    internal val courses: List<CourseDto>? = courses

    @SerializedName("banners")
    internal val banners: List<BannerDto>? = banners

    /**
     * Compares fields in declaration order and returns at the first mismatch. Lists compare
     * through their own equals, so two lists with the same items in a different order make the
     * segments unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePageSegmentDto) return false

        if (id != other.id) return false
        if (segmentType != other.segmentType) return false
        if (displayOrientation != other.displayOrientation) return false
        if (title != other.title) return false
        if (order != other.order) return false
        if (courses != other.courses) return false
        if (banners != other.banners) return false

        return true
    }

    /**
     * Folds the fields with a multiplier of 31, and overflow wraps silently. A null title, courses
     * or banners adds 0. An Int order hashes to itself, so order 3 adds 3 at its step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (segmentType.hashCode())
        result = 31 * result + (displayOrientation.hashCode())
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (order.hashCode())
        result = 31 * result + (courses?.hashCode() ?: 0)
        result = 31 * result + (banners?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested courses and banners print through their own toString, so the output can grow long.
     */
    override fun toString(): String {
        return "HomePageSegmentDto(id=$id, segmentType=$segmentType, displayOrientation=$displayOrientation, title=$title, order=$order, courses=$courses, banners=$banners)"
    }


}
