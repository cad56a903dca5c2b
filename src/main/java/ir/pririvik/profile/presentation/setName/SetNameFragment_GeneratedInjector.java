/*
 * Hilt component method that fills a SetNameFragment, reached from Hilt_SetNameFragment.inject.
 */
package ir.pririvik.profile.presentation.setName;

public interface SetNameFragment_GeneratedInjector {
  void injectSetNameFragment(SetNameFragment setNameFragment);
}
