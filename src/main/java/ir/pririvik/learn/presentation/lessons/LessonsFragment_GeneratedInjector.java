/*
 * Declares the one method by which the Hilt component injects a LessonsFragment.
 */
package ir.pririvik.learn.presentation.lessons;

public interface LessonsFragment_GeneratedInjector {
  void injectLessonsFragment(LessonsFragment lessonsFragment);
}
