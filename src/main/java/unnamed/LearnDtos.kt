package unnamed

import com.google.gson.annotations.SerializedName
import ir.pririvik.learn.domain.model.DeviceModel
import ir.pririvik.learn.domain.model.course.CourseDetailsModel
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.homePage.HomePageBannerModel
import ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel

// The course, banner and device replies carry the domain models' own keys, so Gson reads them into the models.
typealias CourseDto = CourseModel
typealias Course = CourseModel
typealias CourseDetail = CourseDetailsModel
typealias BannerDto = HomePageBannerModel
typealias AttendanceDevice = DeviceModel

class HomeResponseDto(@SerializedName("segments") val segments: List<HomePageSegmentDto>)

fun HomePageSegmentDto.toModel() = HomePageSegmentModel(id, segmentType, displayOrientation, title ?: "", order, courses, banners)
