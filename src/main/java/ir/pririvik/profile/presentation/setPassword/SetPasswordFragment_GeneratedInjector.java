/*
 * Hilt_SetPasswordFragment.inject casts its component to this type to fill the fragment's fields.
 */
package ir.pririvik.profile.presentation.setPassword;

public interface SetPasswordFragment_GeneratedInjector {
  void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment);
}
