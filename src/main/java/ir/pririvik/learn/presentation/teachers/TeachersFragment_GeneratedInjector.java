package ir.pririvik.learn.presentation.teachers;

public interface TeachersFragment_GeneratedInjector {
  /**
   * Method by which the Hilt component injects a TeachersFragment.
   */
  void injectTeachersFragment(TeachersFragment teachersFragment);
}
