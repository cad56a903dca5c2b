/*
 * Wraps the list of segments that make up a home page.
 */
package ir.pririvik.learn.domain.model.homePage

data class HomePageModel(
    val segments: List<HomePageSegmentModel>
)
