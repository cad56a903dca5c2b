package ir.pririvik.learn.presentation.sections;

public interface SectionsFragment_GeneratedInjector {
  /**
   * Entry point through which the Hilt component injects a SectionsFragment.
   */
  void injectSectionsFragment(SectionsFragment sectionsFragment);
}
