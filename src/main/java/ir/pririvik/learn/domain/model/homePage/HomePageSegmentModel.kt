/*
 * One home page section with a type, display orientation, title and order value; its course and
 * banner lists are both nullable.
 */
package ir.pririvik.learn.domain.model.homePage

import ir.pririvik.learn.domain.model.course.CourseModel
import java.util.UUID

data class HomePageSegmentModel(
    val id: UUID,
    val segmentType: HomePageSegmentType,
    val displayOrientation: HomePageSegmentDisplayOrientation,
    val title: String,
    val order: Int,
    val courses: List<CourseModel>?,
    val banners: List<HomePageBannerModel>?
)
