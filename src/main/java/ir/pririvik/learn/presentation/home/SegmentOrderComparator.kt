/*
 * Sorts home page segments in ascending order of their order field, using compareValues.
 */
package ir.pririvik.learn.presentation.home

import ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel

class SegmentOrderComparator : Comparator<HomePageSegmentModel> {
    override fun compare(o1: HomePageSegmentModel, o2: HomePageSegmentModel): Int {
        return compareValues(o1.order, o2.order)
    }
}
