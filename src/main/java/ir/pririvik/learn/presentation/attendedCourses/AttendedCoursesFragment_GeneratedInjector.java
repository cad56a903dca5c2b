/*
 * The fragment component implements this to inject AttendedCoursesFragment.
 */
package ir.pririvik.learn.presentation.attendedCourses;

public interface AttendedCoursesFragment_GeneratedInjector {
  void injectAttendedCoursesFragment(AttendedCoursesFragment attendedCoursesFragment);
}
