/*
 * Orders map entries ascending by their value read as a Long; a null or non-Long value compares as
 * 0.
 */
package ir.pririvik.presentation.push.service

import java.util.Comparator

class EntryValueComparator : Comparator<Map.Entry<*, *>> {
    override fun compare(left: Map.Entry<*, *>, right: Map.Entry<*, *>): Int {
        val leftTime = left.value as? Long ?: 0L
        val rightTime = right.value as? Long ?: 0L
        return leftTime.compareTo(rightTime)
    }
}
