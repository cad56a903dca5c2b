/*
 * Builds the NavDirections objects for the app's global navigation actions. A companion factory,
 * called as NavigationDirections.baseFlow() and so on, returns a plain ActionOnlyNavDirections for
 * actions without arguments and one of the nested data classes for actions with arguments. Each
 * data class keeps its values in private properties and fixes its action id. Whenever arguments is
 * read, it packs those values into a Bundle under fixed string keys, so the receiving destination
 * must read the same keys.
 */
package ir.pririvik.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationDirections {

    companion object DirectionsFactory {

        fun baseFlow(): NavDirections {
            // ActionOnlyNavDirections supplies an empty arguments Bundle, so the destination
            // receives no values.
            return ActionOnlyNavDirections(R.id.action_global_base_flow)
        }

        fun homeFlow(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_home_flow)
        }

        fun profileFlow(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_profile_flow)
        }


        fun sectionFlow(courseId: String, courseTitle: String?): NavDirections {
            return ActionGlobalSectionFlow(courseId, courseTitle)
        }

        fun lessonFlow(
            courseId: String,
            courseTitle: String?,
            sectionId: String?,
            lessonToScrollTo: String?
        ): NavDirections {
            return ActionGlobalLessonFlow(courseId, courseTitle, sectionId, lessonToScrollTo)
        }

        fun teacherDetailsFlow(teacherId: String, teacherName: String?): NavDirections {
            return ActionGlobalTeacherDetailsFlow(teacherId, teacherName)
        }

        fun courseDetailsFlow(courseId: String): NavDirections {
            return ActionGlobalCourseDetailsFlow(courseId)
        }

        fun teachersFlow(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_teachers_flow)
        }

        fun authFlow(msg: String): NavDirections{
            return ActionGlobalAuthFlow(msg)
        }

    }

    data class ActionGlobalSectionFlow(
        private val courseId: String,
        private val courseTitle: String?
    ) : NavDirections {
        /**
         * Because this is a data class, two instances with the same course id and title compare
         * equal, even though the properties are private.
         */
        override val actionId: Int = R.id.action_global_section_flow

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes made to a returned
                // Bundle never reach later reads.
                return Bundle().apply {
                    putString("courseId", courseId)
                    // putString stores a null title as a null value, so the key is present but
                    // reading it yields null.
                    putString("courseTitle", courseTitle)
                }
            }

    }

    data class ActionGlobalLessonFlow(
        private val courseId: String,
        private val courseTitle: String?,
        private val sectionId: String?,
        private val lessonToScrollTo: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_lesson_flow

        override val arguments: Bundle
            get() {
                // All four keys are always written, and the three nullable ones may hold null; for
                // example, a lesson opened without a section gives sectionId null.
                return Bundle().apply {
                    putString("courseId", courseId)
                    putString("courseTitle", courseTitle)
                    putString("sectionId", sectionId)
                    putString("lessonToScrollTo", lessonToScrollTo)

                }
            }

    }

    data class ActionGlobalTeacherDetailsFlow(
        private val teacherId: String,
        private val teacherName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_teacher_details_flow

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("teacherId", teacherId)
                    putString("teacherName", teacherName)

                }
            }

    }

    data class ActionGlobalCourseDetailsFlow(private val courseId: String) : NavDirections {
        override val actionId: Int = R.id.action_global_course_details_flow

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("courseId", courseId)
                }
            }
    }

    data class ActionGlobalAuthFlow(private val msg: String) : NavDirections {
        override val actionId: Int = R.id.action_global_auth_flow

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("msg", msg)
                }
            }

    }

}
