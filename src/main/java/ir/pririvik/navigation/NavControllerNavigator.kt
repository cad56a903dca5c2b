/*
 * Adapts a NavController to the NavigationCallbacks interface by turning three kinds of request
 * into navigation calls. Ready-made directions pass straight through. Deep links go to
 * NavigationDeepLinks together with the controller. Each NavigationFlow case is mapped to a global
 * action built by NavigationDirections, and the case's fields are copied into that action's
 * arguments. The class keeps no state besides the controller it is given, so every call acts on
 * that controller's current destination and back stack.
 */
package ir.pririvik.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import unnamed.NavigationCallbacks
import unnamed.NavigationDeepLink
import unnamed.NavigationDeepLinks
import unnamed.NavigationFlow

class NavControllerNavigator(private val navController: NavController) : NavigationCallbacks {
    /**
     * NavController looks up the action id from the current destination and throws
     * IllegalArgumentException if no such action is reachable there.
     */
    override fun navigate(navigationDirection: NavDirections) {
        navController.navigate(navigationDirection)
    }

    override fun handleState(navigationDeepLink: NavigationDeepLink) {
        NavigationDeepLinks.navigate(navController, navigationDeepLink)
    }

    override fun handleEffect(navigationFlow: NavigationFlow) {
        // Each branch builds new directions. The factory methods take positional parameters, so
        // argument order matters: for example, Lesson must pass courseId, courseTitle, sectionId
        // and lessonToScrollTo in exactly that sequence.
        when (navigationFlow) {
            is NavigationFlow.Base -> {
                navController.navigate(NavigationDirections.baseFlow())
            }
            is NavigationFlow.Home -> {
                navController.navigate(NavigationDirections.homeFlow())
            }
            is NavigationFlow.Profile -> {
                navController.navigate(NavigationDirections.profileFlow())
            }

            is NavigationFlow.Auth -> {
                navController.navigate(
                    NavigationDirections.authFlow(navigationFlow.msg)
                )
            }

            is NavigationFlow.Section -> {
                navController.navigate(
                    NavigationDirections.sectionFlow(
                        navigationFlow.courseId,
                        navigationFlow.courseTitle
                    )
                )
            }
            is NavigationFlow.Lesson -> {
                navController.navigate(
                    NavigationDirections.lessonFlow(
                        navigationFlow.courseId,
                        navigationFlow.courseTitle,
                        navigationFlow.sectionId,
                        navigationFlow.lessonToScrollTo
                    )
                )
            }

            is NavigationFlow.TeacherDetails -> {
                navController.navigate(
                    NavigationDirections.teacherDetailsFlow(
                        navigationFlow.teacherId,
                        navigationFlow.teacherName
                    )
                )
            }

            is NavigationFlow.CourseDetails -> {
                navController.navigate(
                    NavigationDirections.courseDetailsFlow(
                        navigationFlow.courseId
                    )
                )
            }

            is NavigationFlow.Teachers -> {
                navController.navigate(NavigationDirections.teachersFlow())
            }
        }
    }
}
