package ir.pririvik.learn.presentation.teacher;

public interface TeacherDetailsFragment_GeneratedInjector {
  /**
   * Method by which the Hilt component injects a TeacherDetailsFragment.
   */
  void injectTeacherDetailsFragment(TeacherDetailsFragment teacherDetailsFragment);
}
