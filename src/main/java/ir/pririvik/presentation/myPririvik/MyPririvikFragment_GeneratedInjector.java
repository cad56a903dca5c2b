/*
 * Implemented by the component so Hilt_MyPririvikFragment can inject a MyPririvikFragment.
 */
package ir.pririvik.presentation.myPririvik;

public interface MyPririvikFragment_GeneratedInjector {
  void injectMyPririvikFragment(MyPririvikFragment myPririvikFragment);
}
