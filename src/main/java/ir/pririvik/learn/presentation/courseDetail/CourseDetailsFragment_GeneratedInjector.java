/*
 * The fragment component implements this to inject CourseDetailsFragment.
 */
package ir.pririvik.learn.presentation.courseDetail;

public interface CourseDetailsFragment_GeneratedInjector {
  void injectCourseDetailsFragment(CourseDetailsFragment courseDetailsFragment);
}
