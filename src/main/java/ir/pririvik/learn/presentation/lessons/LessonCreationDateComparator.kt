/*
 * Orders lessons by ascending creationDate using compareValues, which places a null date before
 * any non-null one.
 */
package ir.pririvik.learn.presentation.lessons

import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.util.Comparator

class LessonCreationDateComparator : Comparator<LessonModel> {
    override fun compare(o1: LessonModel, o2: LessonModel): Int {
        return compareValues(o1.creationDate, o2.creationDate)
    }
}
