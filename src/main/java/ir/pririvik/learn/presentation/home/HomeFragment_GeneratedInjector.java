/*
 * The fragment component implements this to inject HomeFragment.
 */
package ir.pririvik.learn.presentation.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
